/*
 * Binds the home title-bar layout: mapBindings collects six slots, with the root LinearLayout at
 * slot 0 and the user container, user image, VIP image, name text and player image at 1 to 5, and
 * the private constructor hands them to the base class in its own parameter order. The root goes
 * into the inherited llTitleBar field, so this class keeps no separate root field. mDirtyFlags,
 * guarded by the instance lock, tracks pending work across invalidateAll, hasPendingBindings and
 * executeBindings, and setVariable accepts only the view model.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.kid.R;
import fm.pelnofen.wear.main.HomeViewModel;

import pelnofen.fm.wear.framwork.BR;

public class ItemHomeTitleBarBindingImpl extends ItemHomeTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R here is fm.pelnofen.wear.kid.R, not the fm.pelnofen.wear.R that the base class uses.
        // The ids must resolve to the same views in the inflated layout.
        sViewsWithIds.put(R.id.rl_user, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.iv_user_vip, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_player, 5);
    }

    public ItemHomeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 through 5 for the ids mapped above; iv_player at index 5
        // needs at least six.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not the slot order: ivPlayer is slot 5,
        // ivUser 2, ivUserVip 3, llTitleBar 0, rlUser 1 and tvName 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The root tag is cleared through the inherited llTitleBar field, which holds slot 0, the
        // root.
        this.llTitleBar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones initial value and requests a rebind
        // before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted; any other id returns false. Null passes the cast, and an object
        // that is not a HomeViewModel throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HomeViewModel Vm) {
        // Keeps the view model reference; no dirty bit changes here.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so hasPendingBindings sees zero once this
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so there is nothing observed to report and the
        // answer is always false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
