/*
 * Binds the home grid-item layout: the public constructor has mapBindings collect the layout's
 * views into a three-slot array, and the private constructor passes slots 1 and 2 to the base
 * class as the cover image and label and keeps slot 0 as the root LinearLayout. mDirtyFlags tracks
 * pending work under the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. The item bean comes in through setVariable or setItemVM and is only
 * stored.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.entity.HotpageItemBean;
import fm.pelnofen.widget.UltraImageView;

import pelnofen.fm.wear.framwork.BR;

public class ItemHomeGridItemBindingImpl extends ItemHomeGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHomeGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold index 0 for the root and indexes 1 and 2, which sViewsWithIds assigns
        // to iv_cover and tv_label; a smaller count would leave no slot for the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UltraImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag below links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial field value with 0x2 and requests a rebind, so
        // hasPendingBindings is true as soon as construction ends.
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
        // Only BR.itemVM is accepted; any other id returns false and stores nothing. A non-null
        // value of another type throws ClassCastException at the cast, while null passes and
        // clears the item.
        if (BR.itemVM == variableId) {
            setItemVM((HotpageItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable HotpageItemBean ItemVM) {
        // Only stores the reference; no dirty bit is set here.
        this.mItemVM = ItemVM;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the same lock invalidateAll uses; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no field is observed and this never asks for a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
