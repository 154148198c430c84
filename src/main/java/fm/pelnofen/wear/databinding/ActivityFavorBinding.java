/*
 * Declares the binding for the activity_favor layout. Three views from it are exposed as final
 * fields, and two bindable variables, a user-data view model and a page status, are held for the
 * concrete subclass to apply. Both setters are abstract so that the subclass can mark its dirty
 * flags and request a rebind, while the getters return the stored values, which are null until
 * set. Every static inflate and bind overload resolves to R.layout.activity_favor, and the short
 * forms pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.user.UserDataViewModel;

import pelnofen.fm.wear.framwork.viewmodel.PageStatus;

public abstract class ActivityFavorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UserDataViewModel mVm;

  @Bindable
  protected PageStatus mPageStatus;

  /**
   * Only three views are passed up here; the other views the subclass uses stay private to it.
   */
  protected ActivityFavorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable UserDataViewModel vm);

  @Nullable
  public UserDataViewModel getVm() {
    return mVm;
  }

  /**
   * The page status is kept apart from the view model, so a status change can be applied without
   * replacing vm.
   */
  public abstract void setPageStatus(@Nullable PageStatus pageStatus);

  @Nullable
  public PageStatus getPageStatus() {
    return mPageStatus;
  }

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavorBinding>inflateInternal(inflater, R.layout.activity_favor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavorBinding>inflateInternal(inflater, R.layout.activity_favor, null, false, component);
  }

  /**
   * The view must belong to an activity_favor hierarchy, because that layout id is the one passed
   * to bind.
   */
  public static ActivityFavorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavorBinding)bind(component, view, R.layout.activity_favor);
  }
}
