package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.user.UserVipModel;

/**
 * Base binding for activity_open_vip: the prompt text and the payment QR image, which refreshes the
 * code when tapped.
 */
public abstract class ActivityOpenVipBinding extends ViewDataBinding {
  /**
   * The binding owns this view's click listener. Every pass that sees vipVM changed replaces it,
   * so a listener set by hand is overwritten.
   */
  @NonNull
  public final ImageView ivVipIcon;

  @Bindable
  protected UserVipModel mVipVM;

  @Bindable
  protected String mDesc;

  protected ActivityOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipIcon = ivVipIcon;
  }

  public abstract void setVipVM(@Nullable UserVipModel vipVM);

  @Nullable
  public UserVipModel getVipVM() {
    return mVipVM;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the view is not added to it.
    return ViewDataBinding.<ActivityOpenVipBinding>inflateInternal(inflater, R.layout.activity_open_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's own root element are not applied.
    return ViewDataBinding.<ActivityOpenVipBinding>inflateInternal(inflater, R.layout.activity_open_vip, null, false, component);
  }

  public static ActivityOpenVipBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_open_vip layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenVipBinding)bind(component, view, R.layout.activity_open_vip);
  }
}
