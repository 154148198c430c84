/*
 * Shows a HotpageItemBean's title in the banner label. The cover image view is only located and
 * exposed here and is never written by this class. setItemVM and invalidateAll mark mDirtyFlags
 * and request a rebind. executeBindings then clears the flags and sets the label from the bean,
 * passing null when the bean is null.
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

import pelnofen.fm.wear.framwork.BR;

public class ItemHomeBannerItemBindingImpl extends ItemHomeBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The cover has no binding expression, so it is found by its id and placed at index 2 of the
    // bindings array, after the root at 0 and the label at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemHomeBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemHomeBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, hence the 0 here and an onFieldChange that returns false.
    super(bindingComponent, root, 0
        , (fm.pelnofen.widget.UltraImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the expression-bound views have their tags cleared; the cover, which is matched by id,
    // is not touched.
    this.tvLabel.setTag(null);
    setRootTag(root);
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
    if (BR.itemVM == variableId) {
      setItemVM((fm.pelnofen.wear.entity.HotpageItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable fm.pelnofen.wear.entity.HotpageItemBean ItemVM) {
    this.mItemVM = ItemVM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemVMTitle = null;
    fm.pelnofen.wear.entity.HotpageItemBean itemVM = mItemVM;

    // 0x1 means a new bean and 0x2 a full invalidation; either one re-reads the title, and a null
    // bean leaves it null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (itemVM != null) {
          // read itemVM.title
          itemVMTitle = itemVM.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemVMTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
