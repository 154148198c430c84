/*
 * Declares the typed binding for the item_home_grid_item layout. It exposes an image view
 * (ivCover) and a label (tvLabel) and holds one HotpageItemBean variable whose setter a concrete
 * subclass implements. Static inflate and bind methods create or attach the binding through
 * ViewDataBinding using that layout id.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.entity.HotpageItemBean;
import fm.pelnofen.widget.UltraImageView;

public abstract class ItemHomeGridItemBinding extends ViewDataBinding {
  @NonNull
  public final UltraImageView ivCover;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected HotpageItemBean mItemVM;

  /**
   * The views arrive already cast; _localFieldCount is the number of observable slots the subclass
   * reserves.
   */
  protected ItemHomeGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UltraImageView ivCover, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvLabel = tvLabel;
  }

  public abstract void setItemVM(@Nullable HotpageItemBean itemVM);

  @Nullable
  public HotpageItemBean getItemVM() {
    return mItemVM;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. Overloads without a component
   * use DataBindingUtil's default one.
   */
  @NonNull
  public static ItemHomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGridItemBinding>inflateInternal(inflater, R.layout.item_home_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGridItemBinding>inflateInternal(inflater, R.layout.item_home_grid_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_home_grid_item and casts the result to this
   * type.
   */
  public static ItemHomeGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeGridItemBinding)bind(component, view, R.layout.item_home_grid_item);
  }
}
