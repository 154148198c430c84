package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

/**
 * Binding for item_search_header, the first row of the search list; it has no variables, the
 * adapter fills the views itself.
 */
public abstract class ItemSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearchNoresult;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Parameters follow field order (flSearchNoresult, tvHint, tvSearchResult), not the slot order
   * 2, 3, 1 used by ItemSearchHeaderBindingImpl.
   */
  protected ItemSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearchNoresult, TextView tvHint, TextView tvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearchNoresult = flSearchNoresult;
    this.tvHint = tvHint;
    this.tvSearchResult = tvSearchResult;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHeaderBinding>inflateInternal(inflater, R.layout.item_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the header's layout parameters stay unresolved until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHeaderBinding>inflateInternal(inflater, R.layout.item_search_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_search_header; the result is cast to this type.
   */
  public static ItemSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHeaderBinding)bind(component, view, R.layout.item_search_header);
  }
}
