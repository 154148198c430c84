package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.main.HomeViewModel;

import pelnofen.fm.wear.framwork.viewmodel.PageStatus;

/**
 * Binding for the home layout: the included title bar, the list and two bindable variables, the
 * view model and the page status.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ItemHomeTitleBarBinding homeTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned only through setVm, which also marks the binding dirty.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Page status drives the status layers and whether the list shows.
   */
  @Bindable
  protected PageStatus mPageStatus;

  /**
   * The local field count is how many observable fields the binding watches.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHomeTitleBarBinding homeTitleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleBar = homeTitleBar;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value and schedules a rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setPageStatus(@Nullable PageStatus pageStatus);

  @Nullable
  public PageStatus getPageStatus() {
    return mPageStatus;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is always activity_home.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_home layout, or the cast fails.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
