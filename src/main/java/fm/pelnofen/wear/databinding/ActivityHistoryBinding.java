/*
 * Declares the binding for the activity_history layout, with the same shape as the favorites
 * binding: a recycler view, a refresh layout and a title text view as final fields, plus a
 * user-data view model and a page status as bindable variables. The concrete subclass implements
 * the two abstract setters and the update logic, and the getters return whatever was last stored,
 * which is null before any set. All static inflate and bind overloads resolve to
 * R.layout.activity_history, and the short forms use DataBindingUtil's default component.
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

public abstract class ActivityHistoryBinding extends ViewDataBinding {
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
   * _localFieldCount is passed through unchanged, so the subclass decides how many observable
   * fields it tracks.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setPageStatus(@Nullable PageStatus pageStatus);

  @Nullable
  public PageStatus getPageStatus() {
    return mPageStatus;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; a null root with false
   * returns it detached.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no root argument, the hierarchy is always returned unattached, because null and false are
   * passed.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
