/*
 * Shows an IntroLevelModel's textLevel as HTML in one TextView of header_intro_level. setModel
 * registers the model as an observable in slot 0 and marks bit 0x1. The model's change events come
 * back through onFieldChange: BR._all marks 0x1 and BR.textLevel marks 0x2. executeBindings takes
 * and clears the bits under the lock and, if any of the three bits (including the full rebind 0x4)
 * is set, re-reads textLevel and passes it to htmlText. The three step views are only mapped and
 * exposed; this binding never writes to them.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

public class HeaderIntroLevelBindingImpl extends HeaderIntroLevelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The steps have ids but no expressions, so they are found by id and placed in slots 2 to
        // 4.
        sViewsWithIds.put(R.id.step1, 2);
        sViewsWithIds.put(R.id.step2, 3);
        sViewsWithIds.put(R.id.step3, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HeaderIntroLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root layout, 1 the text view and 2 to 4 the steps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderIntroLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7 mask, so the text is refreshed.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((fm.pelnofen.wear.pet.IntroLevelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable fm.pelnofen.wear.pet.IntroLevelModel Model) {
        // Moves the slot-0 listener from the previous model to this one; null only removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((fm.pelnofen.wear.pet.IntroLevelModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any property id other than BR._all and BR.textLevel is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeModel(fm.pelnofen.wear.pet.IntroLevelModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textLevel) {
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
        // Clearing inside the lock makes a change during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModeltextLevel = null;
        fm.pelnofen.wear.pet.IntroLevelModel Model = mModel;

        // 0x7 covers every bit, so the model, a textLevel change and a full rebind all re-read the
        // same value. A null model sends null text to htmlText.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model::textLevel
                    ModeltextLevel = Model.getTextLevel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            fm.pelnofen.wear.ExtensionsKt.htmlText(this.mboundView1, ModeltextLevel);
        }
    }
    // dirty flag
    // bits: 0x1 Model, 0x2 Model.textLevel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
