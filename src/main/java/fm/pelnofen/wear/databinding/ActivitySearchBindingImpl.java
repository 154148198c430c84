/*
 * Concrete binding for the search layout. The constructor maps an eight-slot array, keeps the two
 * included bindings (status bar and page-status view) and calls invalidateAll. setVm sets bit 0x1,
 * setPageStatus sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings clears the bits, updates only the views whose masks they hit, and then runs both
 * included bindings. Lifecycle owner and invalidation are forwarded to the included bindings so
 * they refresh along with this one.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.adapter.SearchResultAdapter;

import kotlin.jvm.functions.Function1;

import pelnofen.fm.wear.framwork.BR;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes the status bar at slot 4, and slot 1, the FrameLayout, includes
    // the page-status view at slot 5. Slots 2 and 3 hold the refresh layout and the RecyclerView,
    // and slots 6 and 7 hold the search field and voice icon, which are mapped by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {4},
            new int[] {R.layout.comm_status_bar});
    sIncludes.setIncludes(1, 
            new String[] {"widget_page_status_view"},
            new int[] {5},
            new int[] {R.layout.widget_page_status_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(fm.pelnofen.wear.kid.R.id.et_search, 6);
    sViewsWithIds.put(fm.pelnofen.wear.kid.R.id.iv_voice, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final fm.pelnofen.wear.databinding.CommStatusBarBinding mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final fm.pelnofen.wear.databinding.WidgetPageStatusViewBinding mboundView11;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the abstract constructor's order (search field, voice icon, list, refresh
    // layout), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (fm.pelnofen.wear.databinding.CommStatusBarBinding) bindings[4];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (fm.pelnofen.wear.databinding.WidgetPageStatusViewBinding) bindings[5];
    setContainedBinding(this.mboundView11);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is part of every mask used in executeBindings, so on its own it forces all three
        // view updates.
        mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    // Pending work in either included binding counts as pending for this binding too.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id leaves both variables untouched and returns false.
      if (BR.vm == variableId) {
        setVm((fm.pelnofen.wear.search.SearchViewModel) variable);
      }
      else if (BR.pageStatus == variableId) {
        setPageStatus((pelnofen.fm.wear.framwork.viewmodel.PageStatus) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setVm(@Nullable fm.pelnofen.wear.search.SearchViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setPageStatus(@Nullable pelnofen.fm.wear.framwork.viewmodel.PageStatus pageStatus) {
    this.mPageStatus = pageStatus;
    synchronized(this) {
      // When setPageStatus alone is called, the flags are 0x2. The page-status and content-status
      // updates run (masks 0x7 and 0x6), but the adapter binding (mask 0x5) is skipped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pageStatus);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a setter called during this pass sets new bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Function1 onRefresh = null;
    fm.pelnofen.wear.search.SearchViewModel vm = mVm;
    SearchResultAdapter vmAdapter = null;
    pelnofen.fm.wear.framwork.viewmodel.PageStatus pageStatus = mPageStatus;

    // onRefresh is read for any dirty bit because the page-status call below needs it even when
    // only pageStatus changed.
    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        // read vm::onRefresh
        onRefresh = vm.getOnRefresh();
      }
      // The adapter is read only when the view model bit or the full-refresh bit is dirty, which
      // matches the mask of its bindAdapter call.
      if ((dirtyFlags & 0x5L) != 0) {
        if (vm != null) {
          // read vm.adapter
          vmAdapter = vm.getAdapter();
        }
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model passes a null onRefresh here.
      fm.pelnofen.wear.ExtensionsKt.pageStatus(this.mboundView1, pageStatus, onRefresh);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapterKt.bindAdapter(this.recyclerView, vmAdapter);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Depends only on pageStatus and the full-refresh bit; a null status is passed through
      // unchanged.
      fm.pelnofen.wear.ExtensionsKt.contentStatus(this.refreshLayout, pageStatus);
    }
    executeBindingsOn(mboundView0);
    // Both included bindings run after this layout's own updates.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): pageStatus
      flag 2 (0x4L): null
    flag mapping end*/
}
