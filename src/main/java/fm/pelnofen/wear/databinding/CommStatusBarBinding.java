package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

/**
 * Binding for comm_status_bar, the status bar the screens include; it has no fields
 * or variables.
 */
public abstract class CommStatusBarBinding extends ViewDataBinding {
  /**
   * Subclasses pass zero observable slots, since this layout has no variables.
   */
  protected CommStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the status bar is not added
   * to it.
   */
  @NonNull
  public static CommStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommStatusBarBinding>inflateInternal(inflater, R.layout.comm_status_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the status bar itself.
   */
  @NonNull
  public static CommStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommStatusBarBinding>inflateInternal(inflater, R.layout.comm_status_bar, null, false, component);
  }

  /**
   * The view must be the root of a comm_status_bar layout.
   */
  @NonNull
  public static CommStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommStatusBarBinding)bind(component, view, R.layout.comm_status_bar);
  }
}
