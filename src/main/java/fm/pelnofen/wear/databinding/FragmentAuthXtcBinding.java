package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.xtc.XtcAuthVM;

/**
 * Base binding for fragment_auth_xtc: the watch account's icon and name and the authorise button.
 */
public abstract class FragmentAuthXtcBinding extends ViewDataBinding {
  /**
   * Views from fragment_auth_xtc, set once in the constructor and final after that.
   */
  @NonNull
  public final ImageView ivXtc;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvXtcName;

  /**
   * Null until setAuthVM is called. The getter returns the last value stored.
   */
  @Bindable
  protected XtcAuthVM mAuthVM;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. It must cover every
   * slot index the subclass uses.
   */
  protected FragmentAuthXtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivXtc, TextView tvAuth, TextView tvXtcName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivXtc = ivXtc;
    this.tvAuth = tvAuth;
    this.tvXtcName = tvXtcName;
  }

  public abstract void setAuthVM(@Nullable XtcAuthVM authVM);

  @Nullable
  public XtcAuthVM getAuthVM() {
    return mAuthVM;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static FragmentAuthXtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthXtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthXtcBinding>inflateInternal(inflater, R.layout.fragment_auth_xtc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the view itself.
   */
  @NonNull
  public static FragmentAuthXtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthXtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthXtcBinding>inflateInternal(inflater, R.layout.fragment_auth_xtc, null, false, component);
  }

  /**
   * The view must be the root of a fragment_auth_xtc layout. The result is cast to this type.
   */
  public static FragmentAuthXtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthXtcBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAuthXtcBinding)bind(component, view, R.layout.fragment_auth_xtc);
  }
}
