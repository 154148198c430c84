/*
 * Typed binding for the item_album layout. It exposes the cover image view and an ItemAlbum
 * variable, and provides inflate and bind entry points. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which pass R.layout.item_album to
 * ViewDataBinding. The subclass implements setItemVM and stores into mItemVM, which getItemVM
 * returns.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.adapter.ItemAlbum;
import fm.pelnofen.widget.UltraImageView;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final UltraImageView ivCover;

  /**
   * Null until setItemVM runs; it is Bindable so a setter can announce changes through
   * notifyPropertyChanged.
   */
  @Bindable
  protected ItemAlbum mItemVM;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UltraImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  public abstract void setItemVM(@Nullable ItemAlbum itemVM);

  @Nullable
  public ItemAlbum getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view, which the caller must add
    // itself.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which expects a view inflated from item_album.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
