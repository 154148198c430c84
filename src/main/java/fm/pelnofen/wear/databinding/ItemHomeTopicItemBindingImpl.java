/*
 * Binds the home topic-item layout: mapBindings fills two slots, slot 0 is kept as the root
 * LinearLayout and slot 1 becomes the base class's ivCover. mDirtyFlags is shared state guarded by
 * the instance lock: invalidateAll sets it to 0x2, executeBindings zeroes it and
 * hasPendingBindings reports whether it is non-zero. setVariable and setItemVM only store the item
 * bean.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.entity.HotpageItemBean;
import fm.pelnofen.widget.UltraImageView;

import pelnofen.fm.wear.framwork.BR;

public class ItemHomeTopicItemBindingImpl extends ItemHomeTopicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHomeTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the root at 0 and iv_cover at 1, which is the only id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UltraImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can then link this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and requests a rebind, so the new binding
        // reports pending work.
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
        // Any id other than BR.itemVM returns false with nothing stored; a non-null value of the
        // wrong class fails the cast.
        if (BR.itemVM == variableId) {
            setItemVM((HotpageItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable HotpageItemBean ItemVM) {
        // Only the reference is kept; mDirtyFlags stays as it was.
        this.mItemVM = ItemVM;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the same lock as invalidateAll, after which
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
