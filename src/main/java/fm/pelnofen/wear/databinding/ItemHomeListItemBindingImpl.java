/*
 * Binds the home list-item layout: mapBindings fills four slots, the root LinearLayout comes from
 * slot 0, and the cover, label and description views from slots 1, 2 and 3. The private
 * constructor reorders these to match the base constructor's parameter order. Dirty state is one
 * long guarded by the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it. setVariable accepts only the item bean, which is stored without
 * further work.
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

public class ItemHomeListItemBindingImpl extends ItemHomeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHomeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, then 1, 2 and 3 as listed in sViewsWithIds; tv_desc at index
        // 3 needs the count to be at least 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UltraImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag ahead of setRootTag, which links the binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from their all-ones initial value to 0x2 and requests a rebind, so a
        // pending binding is reported right away.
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
        // Only BR.itemVM is stored; other ids make this return false. Null is accepted, and a
        // non-null object of another class throws ClassCastException.
        if (BR.itemVM == variableId) {
            setItemVM((HotpageItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable HotpageItemBean ItemVM) {
        // Stores the reference; no flag is raised and no rebind is requested here.
        this.mItemVM = ItemVM;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock that invalidateAll and hasPendingBindings also take, so those
            // calls see either the old or the zeroed value.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields given to the base, no observed field exists and false is always
        // returned.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
