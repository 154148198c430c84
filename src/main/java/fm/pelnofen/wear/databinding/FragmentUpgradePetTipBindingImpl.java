/*
 * Binds the description text, the level text in two forms and an upgrade click listener to the
 * views of fragment_upgrade_pet_tip. Each setter stores its value, ORs its own dirty bit (desc
 * 0x1, level 0x2, listener 0x4) and requests a rebind. The two LiveData values are also observed
 * through slots 0 and 1, and a change in either one sets the same bit through onFieldChange.
 * executeBindings takes and clears the bits under the lock and, for each bit set or on a full
 * rebind (0x8), recomputes only the values that depend on it and writes them to the views.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

public class FragmentUpgradePetTipBindingImpl extends FragmentUpgradePetTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img_bling has an id but no expression, so mapBindings finds it by id and places it in
        // slot 5, after the four tagged views in slots 1 to 4.
        sViewsWithIds.put(R.id.img_bling, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private OnClickListenerImpl mUpgradeClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentUpgradePetTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root layout, 1 to 3 the text views, 4 the button and 5 imgBling.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradePetTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for desc and 1 for level. The click listener is a plain field and
        // is never observed.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xc, 0x9, 0xa), so all views are
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.upgradeClickListener == variableId) {
            setUpgradeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.level == variableId) {
            setLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradeClickListener(@Nullable android.view.View.OnClickListener UpgradeClickListener) {
        this.mUpgradeClickListener = UpgradeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.upgradeClickListener);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable MutableLiveData<String> Desc) {
        // Moves the slot-0 observer from any previous LiveData to this one before storing it;
        // passing null only removes the observer.
        updateLiveDataRegistration(0, Desc);
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable MutableLiveData<Integer> Level) {
        updateLiveDataRegistration(1, Level);
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    /**
     * A slot number maps back to the LiveData registered there: 0 desc and 1 level.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDesc((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLevel((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesc(MutableLiveData<String> Desc, int fieldId) {
        // A LiveData change is reported as BR._all, which is the only id that marks the desc bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevel(MutableLiveData<Integer> Level, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while holding the lock means that a change during this pass
            // schedules a new pass and is not lost.
            mDirtyFlags = 0;
        }
        int levelGetValueInt = 0;
        java.lang.String lvLevelText = null;
        java.lang.String descGetValue = null;
        java.lang.String levelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> level = mLevel;
        android.view.View.OnClickListener upgradeClickListenerVal = mUpgradeClickListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> desc = mDesc;
        java.lang.Integer levelGetValue = null;
        android.view.View.OnClickListener upgradeClickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0xc is the listener bit 0x4 plus the full bit 0x8. The wrapper is reused across passes,
        // and a null listener leaves the local value null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (upgradeClickListenerVal != null) {
                    // read UpgradeClickListener::onClick
                    upgradeClickListenerOnClickAndroidViewViewOnClickListener = (((mUpgradeClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mUpgradeClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUpgradeClickListenerOnClickAndroidViewViewOnClickListener)).setValue(upgradeClickListenerVal);
                }
        }
        // 0x9 is desc 0x1 plus full 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                if (desc != null) {
                    // read Desc.value
                    descGetValue = desc.getValue();
                }
        }
        // 0xa is level 0x2 plus full 0x8. Both strings come from the same LiveData value: a value
        // of 5 gives "Lv.5" and "5", while a null value is unboxed to 0 for levelText but gives
        // "Lv.null" by string concatenation.
        if ((dirtyFlags & 0xaL) != 0) {


                if (level != null) {
                    // read Level.value
                    levelGetValue = level.getValue();
                }


                // read safeUnbox(Level.value)
                levelGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(levelGetValue);


                // read ("Lv." + level.getValue())
                lvLevelText = ("Lv." + levelGetValue);


                // read String.valueOf(safeUnbox(Level.value))
                levelText = String.valueOf(levelGetValueInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lvLevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, levelText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, descGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Set directly on the button, so a null listener removes any earlier one.
            this.mboundView4.setOnClickListener(upgradeClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the button is given no wrapper around nothing.
            return  this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the listener passed to setUpgradeClickListener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    // bits: 0x1 Desc, 0x2 Level, 0x4 UpgradeClickListener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
