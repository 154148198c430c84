/*
 * Typed handle for the play-list screen layout. The static inflate and bind factories hand the
 * layout id to the data binding runtime, which builds the concrete subclass and fills the final
 * view fields once in the constructor. Callers assign a PlayListViewModel through setPlayListVM.
 * The subclass's version of that setter records the change and schedules a rebind, while
 * getPlayListVM simply returns the stored field.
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
import fm.pelnofen.wear.play.PlayListViewModel;

public abstract class ActivityPlayListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setPlayListVM; it is null until one is set, and the subclass reads it
   * back when it rebinds.
   */
  @Bindable
  protected PlayListViewModel mPlayListVM;

  protected ActivityPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete subclass can both store the value and mark it dirty for the next
   * rebind.
   */
  public abstract void setPlayListVM(@Nullable PlayListViewModel playListVM);

  @Nullable
  public PlayListViewModel getPlayListVM() {
    return mPlayListVM;
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added to any parent, so
    // the caller must attach it.
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, null, false, component);
  }

  @NonNull
  public static ActivityPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by layout id, so this cast holds only for a view
    // inflated from the play-list layout.
    return (ActivityPlayListBinding)bind(component, view, R.layout.activity_play_list);
  }
}
