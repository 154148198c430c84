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
 * Binding for widget_main_status_view, exposing its four state layers as fields; instances come
 * only from the static inflate and bind methods.
 */
public abstract class WidgetMainStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final View layerEmpty;

  @NonNull
  public final View layerError;

  @NonNull
  public final View layerLoading;

  @NonNull
  public final View layerNetError;

  /**
   * Each layer view must be the one the subclass maps for its id, since fields are final and
   * assigned once here.
   */
  protected WidgetMainStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layerEmpty, View layerError, View layerLoading, View layerNetError) {
    // The local field count is the number of observed fields the subclass tracks.
    // WidgetMainStatusViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layerEmpty = layerEmpty;
    this.layerError = layerError;
    this.layerLoading = layerLoading;
    this.layerNetError = layerNetError;
  }

  /**
   * Uses the default binding component; pass attachToRoot false when the caller adds the view
   * itself.
   */
  public static WidgetMainStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object. The overloads without it pass DataBindingUtil's default
   * component.
   */
  @Deprecated
  public static WidgetMainStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the inflated layout must be widget_main_status_view or the cast
    // fails.
    return ViewDataBinding.<WidgetMainStatusViewBinding>inflateInternal(inflater, R.layout.widget_main_status_view, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  public static WidgetMainStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMainStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params are not resolved against any container.
    return ViewDataBinding.<WidgetMainStatusViewBinding>inflateInternal(inflater, R.layout.widget_main_status_view, null, false, component);
  }

  /**
   * For a view already inflated from widget_main_status_view. Every layer field is set from the
   * view's children at this point.
   */
  public static WidgetMainStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is the same layout-specific subclass that inflate returns, so the layer fields are
   * filled either way.
   */
  @Deprecated
  public static WidgetMainStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a widget_main_status_view layout for this cast to hold.
    return (WidgetMainStatusViewBinding)bind(component, view, R.layout.widget_main_status_view);
  }
}
