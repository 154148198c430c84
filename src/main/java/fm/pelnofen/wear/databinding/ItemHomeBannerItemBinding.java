/*
 * Typed binding for the item_home_banner_item layout, giving access to the cover image view, the
 * label text view and a HotpageItemBean variable. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones.
 * setItemVM is left to the subclass, which stores the bean in mItemVM for getItemVM to return.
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

public abstract class ItemHomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final UltraImageView ivCover;

  @NonNull
  public final TextView tvLabel;

  /**
   * Null until setItemVM is called; the Bindable mark lets the setter announce the change by
   * property id.
   */
  @Bindable
  protected HotpageItemBean mItemVM;

  /**
   * Both views arrive already resolved from the inflated layout; the constructor only keeps them
   * as public finals.
   */
  protected ItemHomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root at once; with false,
    // root only supplies layout params.
    return ViewDataBinding.<ItemHomeBannerItemBinding>inflateInternal(inflater, R.layout.item_home_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerItemBinding>inflateInternal(inflater, R.layout.item_home_banner_item, null, false, component);
  }

  public static ItemHomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBannerItemBinding)bind(component, view, R.layout.item_home_banner_item);
  }
}
