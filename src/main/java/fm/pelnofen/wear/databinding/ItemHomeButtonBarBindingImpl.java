/*
 * Binds a pet model and a home view model to three clickable layouts plus the tvPet text view.
 * Setters and model callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, picks tvPet's label from model.getTagPet() and wires three cached
 * listeners that forward clicks to the view model. Bit 0x1 stands for the model, 0x2 for the view
 * model, 0x4 for the model's tagPet property and 0x8 for invalidate-all.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelnofen.fm.wear.framwork.BR;
import pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt;

public class ItemHomeButtonBarBindingImpl extends ItemHomeButtonBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Filled from bindings[0] to bindings[3]. Layouts 1, 2 and 3 get the favor, history and pet
     * listeners; view 0 is only untagged.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // Click listeners, created once and rebound to the current view model
    private OnClickListenerImpl2 mVmOnClickFavorAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmOnClickHistoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnClicPetAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set and is replaced by 0x8 in the constructor; nonzero means a rebind
     * is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeButtonBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views; index 4 is the text view handed to the base constructor as
        // tvPet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPet.setTag(null);
        setRootTag(root);
        // Ensures the first pass computes both the label and the click wiring.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them. Since 0x8 lies in both masks 0xd and 0xa,
     * no pending group is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id is rejected with false.
        if (BR.model == variableId) {
            setModel((fm.pelnofen.wear.pet.PetModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((fm.pelnofen.wear.main.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observer slot 0 follows the newly set model, so its tagPet changes reach onFieldChange; bit
     * 0x1 marks the label for recomputing.
     */
    @Override
    public void setModel(@Nullable fm.pelnofen.wear.pet.PetModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * No observer is registered for the view model; only bit 0x2, and with it the listeners, is
     * refreshed.
     */
    @Override
    public void setVm(@Nullable fm.pelnofen.wear.main.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((fm.pelnofen.wear.pet.PetModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 and a tagPet change sets 0x4. Either one lands in mask 0xd and recomputes
     * the label. Other properties return false and leave the view alone.
     */
    private boolean onChangeModel(fm.pelnofen.wear.pet.PetModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tagPet) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change made during the pass schedules a
     * new one. A null model is read as tagPet 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.pelnofen.wear.pet.PetModel model = mModel;
        fm.pelnofen.wear.main.HomeViewModel vm = mVm;
        OnClickListenerImpl2 vmOnClickFavorAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl vmOnClickHistoryAndroidViewViewOnClickListenerValue = null;
        java.lang.String modelTagPetEquals1Text = null;
        java.lang.String tvPetText = null;
        OnClickListenerImpl1 vmOnClicPetAndroidViewViewOnClickListenerValue = null;
        boolean modelTagPetEquals0 = false;
        int modelTagPet = 0;

        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.tagPet
                modelTagPet = model.getTagPet();
            }
            // read model.tagPet == 0
            modelTagPetEquals0 = modelTagPet == 0;
            // tagPet 0 sets 0x80; anything else sets 0x40, which gates the tagPet-1 test below.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelTagPetEquals0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null view model leaves all three values null. Otherwise each listener is
                // created once and re-pointed at the current vm.
                if (vm != null) {
                    // read vm::onClickHistory
                    vmOnClickHistoryAndroidViewViewOnClickListenerValue = (((mVmOnClickHistoryAndroidViewViewOnClickListener == null) ? (mVmOnClickHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickHistoryAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClicPet
                    vmOnClicPetAndroidViewViewOnClickListenerValue = (((mVmOnClicPetAndroidViewViewOnClickListener == null) ? (mVmOnClicPetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnClicPetAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickFavor
                    vmOnClickFavorAndroidViewViewOnClickListenerValue = (((mVmOnClickFavorAndroidViewViewOnClickListener == null) ? (mVmOnClickFavorAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnClickFavorAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Example: tagPet 1 gives "能量", while 2, 7 or -1 give "宠物". tagPet 0 never enters this
        // block and shows "领养".
        if ((dirtyFlags & 0x40L) != 0) {
            // read model.tagPet == 1
            boolean modelTagPetEquals1 = modelTagPet == 1;
            if(modelTagPetEquals1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read model.tagPet == 1 ? "能量" : "宠物"
            modelTagPetEquals1Text = ((modelTagPetEquals1) ? ("能量") : ("宠物"));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read model.tagPet == 0 ? "领养" : (model.tagPet == 1 ? "能量" : "宠物")
            tvPetText = ((modelTagPetEquals0) ? ("领养") : (modelTagPetEquals1Text));
        }
        // Layout 1 gets favor, 2 history and 3 pet, with 0L passed unchanged to bindClick.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.bindClick(this.mboundView1, vmOnClickFavorAndroidViewViewOnClickListenerValue, 0L);
            BindingAdapterKt.bindClick(this.mboundView2, vmOnClickHistoryAndroidViewViewOnClickListenerValue, 0L);
            BindingAdapterKt.bindClick(this.mboundView3, vmOnClicPetAndroidViewViewOnClickListenerValue, 0L);
        }
        // Only the text is bound; this binding sets neither a background nor a text size.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPet, tvPetText);
        }
    }
    /**
     * setValue yields null for a null view model. onClick forwards the clicked view to
     * onClickHistory.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHistory(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClicPet.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl1 setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicPet(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickFavor.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl2 setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavor(arg0); 
        }
    }
}
