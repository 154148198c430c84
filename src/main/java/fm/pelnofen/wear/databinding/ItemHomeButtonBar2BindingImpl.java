/*
 * Binds a pet model and a home view model to a root layout, four clickable child layouts and the
 * tvPet text view. Setters and model property callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, derives tvPet's text, background and text
 * size from model.getTagPet(), and attaches four cached listeners that forward clicks to the view
 * model. Bit 0x1 stands for the model, 0x2 for the view model, 0x4 for the model's tagPet property
 * and 0x8 for invalidate-all.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;
import pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt;

public class ItemHomeButtonBar2BindingImpl extends ItemHomeButtonBar2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Filled from bindings[0] to bindings[4]. Layouts 1 to 4 receive the search, history, favor
     * and pet listeners in executeBindings; view 0 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Click listeners, created once and rebound to the current view model
    private OnClickListenerImpl1 mVmOnClicPetAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnClickFavorAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnClickHistoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmOnClickSearchAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     * executeBindings resets it to 0, so any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHomeButtonBar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 views, indexed 0 to 5, which the private constructor casts into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeButtonBar2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, id 0, which holds the model;
        // bindings[5] becomes the inherited tvPet.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPet.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass computes both the styling and the click
        // wiring.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in, which drops other pending bits. This loses nothing,
     * because 0x8 lies in both masks 0xd (0x1|0x4|0x8) and 0xa (0x2|0x8), so every group is
     * recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use.
     */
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
        // Any other id returns false so the caller knows this layout has no such variable.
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
     * updateRegistration(0, ...) points observer slot 0 at this model, so its later property
     * changes reach onFieldChange with localFieldId 0. Bit 0x1 then marks the tag-driven styling
     * for recomputing.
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
     * Registers no observer for the view model, unlike setModel; bit 0x2 only refreshes the click
     * listeners.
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
     * BR._all sets 0x1 and a tagPet change sets 0x4. Both fall under mask 0xd, so either one
     * recomputes the label, background and size. Other properties return false and leave the view
     * untouched.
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
     * Copies and clears mDirtyFlags under the lock first, so a change that arrives during the pass
     * sets fresh bits and schedules another pass. The local copy then gains extra bits that record
     * which branch each tag test took.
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
        int modelTagPet = 0;
        boolean modelTagPetNot2 = false;
        boolean modelTagPetEquals0 = false;
        boolean modelTagPetEquals1 = false;
        float tvPetTextSize = 0.0f;
        java.lang.String modelTagPetEquals1Text = null;
        java.lang.String tvPetText = null;
        android.graphics.drawable.Drawable modelTagPetEquals1Background = null;
        android.graphics.drawable.Drawable tvPetBackground = null;
        OnClickListenerImpl vmOnClickSearchAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 vmOnClicPetAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 vmOnClickHistoryAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 vmOnClickFavorAndroidViewViewOnClickListenerValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
            // A null model leaves modelTagPet at 0, so it is styled exactly like tagPet 0.
            if (model != null) {
                // read model.tagPet
                modelTagPet = model.getTagPet();
            }
            // read model.tagPet != 2
            modelTagPetNot2 = modelTagPet != 2;
            // read model.tagPet == 0
            modelTagPetEquals0 = modelTagPet == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelTagPetNot2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                // tagPet 0 sets 0x80 and 0x2000. Any other value sets 0x40 and 0x1000, which later
                // gate the tagPet-1 text and background choices.
                if(modelTagPetEquals0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read model.tagPet != 2 ? @dimen/sp_12 : @dimen/sp_10
            tvPetTextSize = this.tvPet.getResources().getDimension(modelTagPetNot2 ? R.dimen.sp_12 : R.dimen.sp_10);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null view model all four listener values stay null and null is what
                // bindClick receives. Otherwise each listener is created on first use and
                // re-pointed at the current vm.
                if (vm != null) {
                    // read vm::onClickSearch
                    vmOnClickSearchAndroidViewViewOnClickListenerValue = (((mVmOnClickSearchAndroidViewViewOnClickListener == null) ? (mVmOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickSearchAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClicPet
                    vmOnClicPetAndroidViewViewOnClickListenerValue = (((mVmOnClicPetAndroidViewViewOnClickListener == null) ? (mVmOnClicPetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnClicPetAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickHistory
                    vmOnClickHistoryAndroidViewViewOnClickListenerValue = (((mVmOnClickHistoryAndroidViewViewOnClickListener == null) ? (mVmOnClickHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnClickHistoryAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickFavor
                    vmOnClickFavorAndroidViewViewOnClickListenerValue = (((mVmOnClickFavorAndroidViewViewOnClickListener == null) ? (mVmOnClickFavorAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnClickFavorAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Runs only when tagPet is not 0; for tagPet 0 the label and background are fixed.
        if ((dirtyFlags & 0x1040L) != 0) {
            // read model.tagPet == 1
            modelTagPetEquals1 = modelTagPet == 1;
            if((dirtyFlags & 0x40L) != 0) {
                if(modelTagPetEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(modelTagPetEquals1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // read model.tagPet == 1 ? "能量" : "宠物"
                modelTagPetEquals1Text = ((modelTagPetEquals1) ? ("能量") : ("宠物"));
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                modelTagPetEquals1Background = getDrawableFromResource(this.tvPet, modelTagPetEquals1 ? R.drawable.bg_home_pet_2 : R.drawable.bg_home_pet);
            }
        }
        // Worked example: tagPet 0 gives "领养", bg_home_pet_1 and sp_12; tagPet 1 gives "能量",
        // bg_home_pet_2 and sp_12; tagPet 2 gives "宠物", bg_home_pet and sp_10. Any other value,
        // such as 5, looks like 2 except that the size stays sp_12.
        if ((dirtyFlags & 0xdL) != 0) {
            // read model.tagPet == 0 ? "领养" : (model.tagPet == 1 ? "能量" : "宠物")
            tvPetText = ((modelTagPetEquals0) ? ("领养") : (modelTagPetEquals1Text));
            tvPetBackground = ((modelTagPetEquals0) ? (getDrawableFromResource(this.tvPet, R.drawable.bg_home_pet_1)) : (modelTagPetEquals1Background));
        }
        // Layout 1 gets search, 2 history, 3 favor and 4 pet; the trailing 0L is passed unchanged
        // to bindClick.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.bindClick(this.mboundView1, vmOnClickSearchAndroidViewViewOnClickListenerValue, 0L);
            BindingAdapterKt.bindClick(this.mboundView2, vmOnClickHistoryAndroidViewViewOnClickListenerValue, 0L);
            BindingAdapterKt.bindClick(this.mboundView3, vmOnClickFavorAndroidViewViewOnClickListenerValue, 0L);
            BindingAdapterKt.bindClick(this.mboundView4, vmOnClicPetAndroidViewViewOnClickListenerValue, 0L);
        }
        // All three are applied whenever any bit in 0xd is set, even if only one value changed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPet, tvPetBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPet, tvPetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvPet, tvPetTextSize);
        }
    }
    /**
     * setValue returns null for a null view model. onClick forwards the clicked view to
     * onClickSearch.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0); 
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
     * Same pattern, forwarding to onClickHistory.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl2 setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHistory(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickFavor.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.main.HomeViewModel value;
        public OnClickListenerImpl3 setValue(fm.pelnofen.wear.main.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavor(arg0); 
        }
    }
}
