package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

/**
 * Binding for item_play_list, one row of the program list: the title and the free tag. The row is
 * filled in by the list adapter, so the layout binds no variable.
 */
public abstract class ItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order, tag then tvTitle; ItemPlayListBindingImpl fills them
   * from slots 2 and 1.
   */
  protected ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's layout parameters stay unresolved until the adapter attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_play_list; the result is cast to this type.
   */
  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
