package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import kotlin.jvm.functions.Function1;

import pelnofen.fm.wear.framwork.BR;

/**
 * Concrete home binding: the page status drives the status layers (with the view model's retry
 * action) and the list's visibility.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 root, 1 app bar, 2 status frame, 3 recycler, 4 title bar include, 5 status
    // layers include.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"item_home_title_bar"},
            new int[] {4},
            new int[] {R.layout.item_home_title_bar});
    sIncludes.setIncludes(2, 
            new String[] {"widget_main_status_view"},
            new int[] {5},
            new int[] {R.layout.widget_main_status_view});
    // No view is looked up by id; every slot is found by tag or include.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout mboundView1;
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  @NonNull
  private final fm.pelnofen.wear.databinding.WidgetMainStatusViewBinding mboundView21;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 here has to match the slot count in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fm.pelnofen.wear.databinding.ItemHomeTitleBarBinding) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // The title bar is passed to the parent constructor first and is only registered here as a
    // contained binding.
    setContainedBinding(this.homeTitleBar);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (fm.pelnofen.wear.databinding.WidgetMainStatusViewBinding) bindings[5];
    setContainedBinding(this.mboundView21);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-invalidate bit; it runs both branches of executeBindings.
        mDirtyFlags = 0x4L;
    }
    homeTitleBar.invalidateAll();
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (homeTitleBar.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unknown id returns false and sets nothing.
      if (BR.vm == variableId) {
        setVm((fm.pelnofen.wear.main.HomeViewModel) variable);
      }
      else if (BR.pageStatus == variableId) {
        setPageStatus((pelnofen.fm.wear.framwork.viewmodel.PageStatus) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setVm(@Nullable fm.pelnofen.wear.main.HomeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Sets only the vm bit, so just the status branch rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setPageStatus(@Nullable pelnofen.fm.wear.framwork.viewmodel.PageStatus pageStatus) {
    this.mPageStatus = pageStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pageStatus);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    homeTitleBar.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Function1 onRefresh = null;
    fm.pelnofen.wear.main.HomeViewModel vm = mVm;
    pelnofen.fm.wear.framwork.viewmodel.PageStatus pageStatus = mPageStatus;

    // Worked example: setVm alone gives 0x1, which rebinds the status layers with the new retry
    // action; setPageStatus alone gives 0x2, which runs both branches.
    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        // read vm::onRefresh
        onRefresh = vm.getOnRefresh();
      }
      // Either argument may be null.
      fm.pelnofen.wear.ExtensionsKt.pageStatus(this.mboundView2, pageStatus, onRefresh);
    }
    // 0x6 excludes the vm bit, so changing only the view model leaves the list alone.
    if ((dirtyFlags & 0x6L) != 0) {
      fm.pelnofen.wear.ExtensionsKt.contentStatus(this.recyclerView, pageStatus);
    }
    // Included bindings run after this binding's own updates.
    executeBindingsOn(homeTitleBar);
    executeBindingsOn(mboundView21);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): pageStatus
      flag 2 (0x4L): null
    flag mapping end*/
}
