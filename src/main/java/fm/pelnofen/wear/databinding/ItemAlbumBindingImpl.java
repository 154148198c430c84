/*
 * Fills an album row from an ItemAlbum: it sets the title text and passes the item's image URL
 * together with the ic_cover_default drawable to imageUrl for the cover. setItemVM and
 * invalidateAll only mark mDirtyFlags and request a rebind. executeBindings reads and clears the
 * flags and, if any were set, re-reads both properties and writes both views. The item is read
 * once per pass and has no observed fields, so later changes inside an ItemAlbum show only after
 * setItemVM or invalidateAll.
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

import pelnofen.fm.wear.framwork.BR;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;

  public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected: index 0 is the root layout, 1 the cover and 2 the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of observable fields is 0 because nothing in this layout is watched, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (fm.pelnofen.widget.UltraImageView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.ivCover.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation and 0x1 a new item; executeBindings treats both the same
        // through its 0x3 mask.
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
      setItemVM((fm.pelnofen.wear.adapter.ItemAlbum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable fm.pelnofen.wear.adapter.ItemAlbum ItemVM) {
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
    java.lang.String itemVMImgCover = null;
    fm.pelnofen.wear.adapter.ItemAlbum itemVM = mItemVM;
    java.lang.String itemVMTitle = null;
    android.graphics.drawable.Drawable ivCoverAndroidDrawableDrawableIdRidIcCoverDefault = null;

    // Example: setItemVM(null) sets 0x1, so this block runs and both strings stay null; the title
    // is then set to null and imageUrl receives a null URL along with the default drawable.
    if ((dirtyFlags & 0x3L) != 0) {
        if (itemVM != null) {
          // read itemVM.title
          itemVMTitle = itemVM.getTitle();
          // read itemVM.imgCover
          itemVMImgCover = itemVM.getImgCover();
        }


        // read @drawable/ic_cover_default
        ivCoverAndroidDrawableDrawableIdRidIcCoverDefault = getDrawableFromResource(ivCover, R.drawable.ic_cover_default);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      fm.pelnofen.wear.ExtensionsKt.imageUrl(this.ivCover, itemVMImgCover, ivCoverAndroidDrawableDrawableIdRidIcCoverDefault, (android.graphics.drawable.Drawable) null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemVMTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
