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
 * Binding for item_nomore, the trailing row of the album grids; it has no views with ids and no
 * variables.
 */
public abstract class ItemNomoreBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the layout watches; ItemNomoreBindingImpl
   * passes 0.
   */
  protected ItemNomoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNomoreBinding>inflateInternal(inflater, R.layout.item_nomore, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout parameters are only resolved once it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNomoreBinding>inflateInternal(inflater, R.layout.item_nomore, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_nomore; the result is cast to this type.
   */
  public static ItemNomoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNomoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNomoreBinding)bind(component, view, R.layout.item_nomore);
  }
}
