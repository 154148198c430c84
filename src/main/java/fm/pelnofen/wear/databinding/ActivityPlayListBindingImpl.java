/*
 * Concrete binding for the play-list layout. Construction maps the inflated tree into a five-slot
 * array, keeps the included status-bar binding and calls invalidateAll. After that, setPlayListVM
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits: it pushes the view model's adapter into the RecyclerView and then runs the
 * included binding's own pass. Bit 0x1 marks the view model and bit 0x2 marks a full refresh.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

public class ActivityPlayListBindingImpl extends ActivityPlayListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in total; slot 0, the root, includes the comm_status_bar layout, and its binding
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {2},
            new int[] {R.layout.comm_status_bar});
    sViewsWithIds = new SparseIntArray();
    // These views are found by plain view id: the title goes to slot 3 and the refresh layout to
    // slot 4. Slot 1, the RecyclerView, is filled by the mapping from the tagged views.
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final fm.pelnofen.wear.databinding.CommStatusBarBinding mboundView0;

  public ActivityPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange can return false for every call.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (fm.pelnofen.wear.databinding.CommStatusBarBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x2 on its own already forces every expression in
        // executeBindings (mask 0x3) to run.
        mDirtyFlags = 0x2L;
    }
    mboundView0.invalidateAll();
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id is rejected with false.
    if (BR.playListVM == variableId) {
      setPlayListVM((fm.pelnofen.wear.play.PlayListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPlayListVM(@Nullable fm.pelnofen.wear.play.PlayListViewModel PlayListVM) {
    this.mPlayListVM = PlayListVM;
    synchronized(this) {
      // The OR keeps any pending full-refresh bit; for example, after invalidateAll the flags are
      // 0x2, and this call makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.playListVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh bits
      // that schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    fm.pelnofen.wear.play.PlayListViewModel playListVM = mPlayListVM;
    pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapter<fm.pelnofen.wear.entity.media.AlbumProgramBean> playListVMAdapterList = null;

    // Either bit triggers this (0x1 for the view model, 0x2 for a full refresh). With a null view
    // model the adapter stays null, and null is what bindAdapter receives.
    if ((dirtyFlags & 0x3L) != 0) {
      if (playListVM != null) {
        // read playListVM.adapterList
        playListVMAdapterList = playListVM.getAdapterList();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapterKt.bindAdapter(this.recyclerView, playListVMAdapterList);
    }
    // The included status bar is bound after this layout's own views.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): playListVM
      flag 1 (0x2L): null
    flag mapping end*/
}
