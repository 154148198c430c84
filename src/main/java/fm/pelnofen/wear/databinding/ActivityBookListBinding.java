/*
 * Declares the binding for the activity_book_list layout. It exposes four views from that layout
 * as final fields and holds one bindable view-model variable, while the concrete subclass supplies
 * setBookListVM and the update logic. Every static inflate and bind method reaches ViewDataBinding
 * with R.layout.activity_book_list, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.booklist.BookListViewModel;

public abstract class ActivityBookListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flState;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BookListViewModel mBookListVM;

  /**
   * The views are assigned once here and never reassigned, so each public view field keeps the
   * instance found when the layout was mapped.
   */
  protected ActivityBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flState, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flState = flState;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because the subclass must also mark its dirty flag and request a rebind, whereas
   * getBookListVM only returns the stored field, which is null until set.
   */
  public abstract void setBookListVM(@Nullable BookListViewModel bookListVM);

  @Nullable
  public BookListViewModel getBookListVM() {
    return mBookListVM;
  }

  /**
   * The hierarchy is added to root only when attachToRoot is true; a null root with false gives a
   * detached hierarchy.
   */
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one; the view must come from
   * activity_book_list, since that layout id is what bind is given.
   */
  public static ActivityBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookListBinding)bind(component, view, R.layout.activity_book_list);
  }
}
