/*
 * Binds the home icon-item layout: mapBindings fills three slots from the view tree, slot 0
 * becomes the root LinearLayout, and slots 1 and 2 go to the base class as ivCover and tvLabel.
 * Pending state is a single long, mDirtyFlags, read and written under the instance lock.
 * invalidateAll and executeBindings set and clear it, and hasPendingBindings reports whether it is
 * non-zero. An item bean passed through setVariable with BR.itemVM is kept in mItemVM.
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

public class ItemHomeIconItemBindingImpl extends ItemHomeIconItemBinding  {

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

    public ItemHomeIconItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 equals one root slot plus the two id slots 1 and 2 declared above; the
        // array index for each id must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeIconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UltraImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here so that setRootTag can then associate this binding with
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags go from all ones to 0x2 and a rebind is
        // requested before the caller gets the binding.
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
        // Returns false for every id except BR.itemVM, so callers can tell that the variable was
        // not taken; a non-null value of the wrong type fails the cast.
        if (BR.itemVM == variableId) {
            setItemVM((HotpageItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable HotpageItemBean ItemVM) {
        // Keeps the bean only; mDirtyFlags is not touched.
        this.mItemVM = ItemVM;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so after this pass
            // hasPendingBindings is false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields, since the constructor passed 0, so a change never
        // leads to a rebind from here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
