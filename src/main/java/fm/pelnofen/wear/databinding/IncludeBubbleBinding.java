/*
 * Exposes the include_bubble layout as a typed binding holding its title and subtitle text views
 * and a BubbleVM variable. Callers get an instance by inflating the layout through one of the
 * inflate overloads, or by wrapping an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.include_bubble to ViewDataBinding. The subclass implements setVm and stores the value
 * in mVm, which getVm returns.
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
import fm.pelnofen.wear.pet.BubbleVM;

public abstract class IncludeBubbleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable so that a setter can announce a change with notifyPropertyChanged; it stays null
   * until setVm runs.
   */
  @Bindable
  protected BubbleVM mVm;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches, and it goes
   * straight to ViewDataBinding; both text views arrive already resolved from the inflated layout.
   */
  protected IncludeBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable BubbleVM vm);

  @Nullable
  public BubbleVM getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBubbleBinding>inflateInternal(inflater, R.layout.include_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<IncludeBubbleBinding>inflateInternal(inflater, R.layout.include_bubble, null, false, component);
  }

  public static IncludeBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBubbleBinding)bind(component, view, R.layout.include_bubble);
  }
}
