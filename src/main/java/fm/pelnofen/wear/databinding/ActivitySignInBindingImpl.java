/*
 * Binds a sign-in screen layout to an observable sign-in model and a click listener, turning model
 * fields into text, visibility, padding and margins on its views. Setters and model-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the model getters the bits call for, and then
 * pushes each result to the views whose mask matches. Bit 0x800 stands for a full refresh and is
 * part of every mask, so the first pass after construction writes every view.
 */
package fm.pelnofen.wear.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

/**
 * The views passed to the superclass are the ones the layout exposes publicly; the three views
 * kept here have bound expressions but no public field.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 6 to 8, after slots 0 to 5 used by bound
        // views, which is why the public constructor asks mapBindings for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.grid_sign, 7);
        sViewsWithIds.put(R.id.iv_anim, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll narrows
     * it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by slot index; the private
        // constructor then casts each slot to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, which setModel registers
        // as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.gridlayout.widget.GridLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.animLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.t2.setTag(null);
        this.tipsSign.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view later
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x800L;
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
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not applied; a value of the wrong type fails the cast and throws.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((fm.pelnofen.wear.pet.SignInModel) variable);
        }
        else if (BR.onClickBtn == variableId) {
            setOnClickBtn((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable fm.pelnofen.wear.pet.SignInModel Model) {
        // Registers the model as observed field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 alone is enough here, because it belongs to every model-derived mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setOnClickBtn(@Nullable android.view.View.OnClickListener OnClickBtn) {
        this.mOnClickBtn = OnClickBtn;
        synchronized(this) {
            // The listener is not observed; this bit feeds only the 0x802 mask, so only the
            // button's click handler is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickBtn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((fm.pelnofen.wear.pet.SignInModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed model property id to its own dirty bit, so only the views that depend on that
     * property are rewritten. BR._all means every property changed and sets bit 0, as a new model
     * does. Unknown ids return false, and then no rebind is requested.
     */
    private boolean onChangeModel(fm.pelnofen.wear.pet.SignInModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textSignInDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.tipsY) {
            synchronized(this) {
                    // tipsY sets bit 3 and tipsX sets bit 4; both bits are in the 0x819 mask, so a
                    // change to either re-reads both coordinates for the single margin call.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.tipsX) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.tipsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.daysSignIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.animX) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.animY) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.signIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.textBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.pelnofen.wear.pet.SignInModel Model = mModel;
        android.view.View.OnClickListener OnClickBtn = mOnClickBtn;
        // These defaults are what the views receive when the model is null: null text, zero
        // offsets and false visibility.
        java.lang.String textBtn = null;
        float tipsY = 0;
        int daysSignIn = 0;
        int daysSignInDoubled = 0;
        java.lang.String javaLangStringFormat = null;
        float tipsX = 0;
        boolean signIn = false;
        float animY = 0;
        boolean tipsVisible = false;
        java.lang.String textSignInDays = null;
        boolean daysSignInGe1 = false;
        float animX = 0;
        boolean daysSignInLe7 = false;
        boolean daysSignInGe1AndLe7 = false;

        // 0xffd covers every bit from 0 to 11 except bit 1, because a change to the click listener
        // alone needs no model reads.
        if ((dirtyFlags & 0xffdL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (Model != null) {
                        // read model.textBtn
                        textBtn = Model.getTextBtn();
                    }
            }
            if ((dirtyFlags & 0x819L) != 0) {

                    if (Model != null) {
                        // read model.tipsY
                        tipsY = Model.getTipsY();
                        // read model.tipsX
                        tipsX = Model.getTipsX();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (Model != null) {
                        // read model.signIn
                        signIn = Model.getSignIn();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (Model != null) {
                        // read model.textSignInDays
                        textSignInDays = Model.getTextSignInDays();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (Model != null) {
                        // read model.animY
                        animY = Model.getAnimY();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (Model != null) {
                        // read model.animX
                        animX = Model.getAnimX();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (Model != null) {
                        // read model.tipsVisible
                        tipsVisible = Model.getTipsVisible();
                    }
            }
            // Example: daysSignIn 3 gives a doubled value of 6, the format string with 6 in place
            // of %d, and daysSignInGe1 true. With a null model, daysSignIn stays 0 and the text
            // shows 0. Doubling by a shift wraps around for values of 2^30 and above.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (Model != null) {
                        // read model.daysSignIn
                        daysSignIn = Model.getDaysSignIn();
                    }


                    // read daysSignIn << 1
                    daysSignInDoubled = (daysSignIn) << (1);


                    // read java.lang.String.format("恭喜获得能量+%d", daysSignIn << 1)
                    javaLangStringFormat = java.lang.String.format("恭喜获得能量+%d", daysSignInDoubled);
                    // read model.daysSignIn>=1
                    daysSignInGe1 = (daysSignIn) >= (1);
                // Bits 12 and 13 are set only on the local copy, to record which branch of the
                // conditional applies; bit 13 gates the upper-bound check below.
                if((dirtyFlags & 0x841L) != 0) {
                    if(daysSignInGe1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: 3 sets bit 13 and makes daysSignInLe7 true, so the animation layout is
                // shown. 8 sets bit 13 but daysSignInLe7 is false. 0 sets bit 12, daysSignInLe7
                // keeps its false default, and the layout is hidden. The layout is therefore
                // visible only for 1 to 7.
                if((dirtyFlags & 0x2000L) != 0) {

                        // read model.daysSignIn<=7
                        daysSignInLe7 = (daysSignIn) <= (7);
                }

                    // read model.daysSignIn>=1 ? model.daysSignIn<=7 : false
                    daysSignInGe1AndLe7 = daysSignInGe1 ? daysSignInLe7 : false;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x841L) != 0) {

            // The animation layout's visibility and the reward text both depend only on
            // daysSignIn, so they share one mask.
            pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.animLayout, daysSignInGe1AndLe7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFormat);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // animX and animY are applied as the left and top padding of the animation layout,
            // each under its own bit, so a change to one does not rewrite the other.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.animLayout, animX);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.animLayout, animY);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // The reward text's visibility follows signIn, while its content follows daysSignIn
            // under a different mask.
            pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.mboundView4, signIn);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // A null listener leaves the button with no click handler.
            this.mboundView5.setOnClickListener(OnClickBtn);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textBtn);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            fm.pelnofen.wear.ExtensionsKt.htmlText(this.t2, textSignInDays);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only on a full refresh, because it uses a resource dimension and a fixed ARGB
            // color rather than model data.
            fm.pelnofen.wear.ExtensionsKt.bgCornerRadius(this.t2, this.t2.getResources().getDimension(R.dimen.dp_10), Color.parseColor("#FF67BC3B"), 0.0F, null);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.tipsSign, tipsVisible);
        }
        if ((dirtyFlags & 0x819L) != 0) {

            // tipsX goes in the first margin argument and tipsY in the last.
            fm.pelnofen.wear.ExtensionsKt.margin(this.tipsSign, tipsX, null, null, tipsY);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onClickBtn
        flag 2 (0x4L): model.textSignInDays
        flag 3 (0x8L), flag 4 (0x10L): model.tipsX, model.tipsY
        flag 5 (0x20L): model.tipsVisible
        flag 6 (0x40L): model.daysSignIn
        flag 7 (0x80L): model.animX
        flag 8 (0x100L): model.animY
        flag 9 (0x200L): model.signIn
        flag 10 (0x400L): model.textBtn
        flag 11 (0x800L): null
        flag 12 (0x1000L): !model.daysSignIn>=1
        flag 13 (0x2000L): model.daysSignIn>=1
    flag mapping end*/
}
