/*
 * Keeps the include_bubble views in step with a BubbleVM: the container's visibility and click
 * handler, and the title and subtitle texts. setVm, invalidateAll and the three LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the affected parts of the view model, moves its
 * LiveData observations to the current objects and writes the views. The bits are 0x1 title, 0x2
 * visible, 0x4 subtitle, 0x8 the vm variable and 0x10 a full invalidation.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.pet.BubbleVM;

import pelnofen.fm.wear.framwork.BR;

public class IncludeBubbleBindingImpl extends IncludeBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mVmGetListenerOnClickAndroidViewViewOnClickListener;

  public IncludeBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views into the array: index 0 is the root LinearLayout, 1 the
    // title view and 2 the subtitle view, as the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 here is the number of LiveData slots watched: 0 title, 1 visible, 2 subtitle, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Leaves only 0x10 set, and every mask in executeBindings includes it, so the first pass reads
    // and writes all four properties.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here because each branch in executeBindings tests a mask that
        // contains 0x10.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id is rejected so the caller can try another binding.
    if (BR.vm == variableId) {
      setVm((BubbleVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable BubbleVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Only bit 0x8 is raised, and every branch mask includes it, so a new view model refreshes
      // the listener, title, visibility and subtitle together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration; true means the change
    // needs a rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeVmSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
    // Only a whole-object change (BR._all) marks the title bit 0x1; any other field id leaves the
    // flags untouched and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags raised while this pass runs are kept for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleGet = false;
    java.lang.String vmSubtitleGet = null;
    fm.pelnofen.wear.pet.BubbleVM vm = mVm;
    java.lang.String vmTitleGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
    android.view.View.OnClickListener vmGetListener = null;
    java.lang.Boolean vmVisibleGet = null;
    OnClickListenerImpl vmGetListenerOnClickAndroidViewViewOnClickListener = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmSubtitle = null;

    // 0x1f is the union of all five bits; when none is set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {
        // Example: after setVm alone the flags are 0x8, and 0x8 & 0x18 is nonzero, so the listener
        // is re-read; a title change alone gives 0x1, which misses this mask.
        if ((dirtyFlags & 0x18L) != 0) {

              if (vm != null) {
                // read Vm.listener
                vmGetListener = vm.getListener();
              }

              // With no view model or no listener, the wrapper variable stays null and the
              // container's click handler is set to null below.
              if (vmGetListener != null) {
                  // reuse the cached click wrapper
                  if (mVmGetListenerOnClickAndroidViewViewOnClickListener == null) {
                      // One wrapper is kept per binding and only its target is swapped, so
                      // rebinding does not allocate a new listener.
                      mVmGetListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                  }
                  vmGetListenerOnClickAndroidViewViewOnClickListener = mVmGetListenerOnClickAndroidViewViewOnClickListener.setValue(vmGetListener);
              }
        }
        if ((dirtyFlags & 0x19L) != 0) {

              if (vm != null) {
                // read Vm.title
                vmTitle = vm.getTitle();
              }
              // Moves slot 0's observation to the current title LiveData, or drops it when vmTitle
              // is null, so a later title change reaches onChangeVmTitle; this runs even when vm
              // is null.
              updateLiveDataRegistration(0, vmTitle);


              if (vmTitle != null) {
                // read Vm.title.getValue()
                vmTitleGet = vmTitle.getValue();
              }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

              if (vm != null) {
                // read Vm.visible
                vmVisible = vm.getVisible();
              }
              updateLiveDataRegistration(1, vmVisible);


              if (vmVisible != null) {
                // read Vm.visible.getValue()
                vmVisibleGet = vmVisible.getValue();
              }


              // read safeUnbox(Vm.visible.getValue())
              androidxDatabindingViewDataBindingSafeUnboxVmVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

              if (vm != null) {
                // read Vm.subtitle
                vmSubtitle = vm.getSubtitle();
              }
              updateLiveDataRegistration(2, vmSubtitle);


              if (vmSubtitle != null) {
                // read Vm.subtitle.getValue()
                vmSubtitleGet = vmSubtitle.getValue();
              }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {
      pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVmVisibleGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView0.setOnClickListener(vmGetListenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmSubtitleGet);
    }
    // Title and subtitle each use their own mask, so a subtitle-only change (0x4) leaves the title
    // text as it is.
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Stores the target and returns this, or returns null when the target is null.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click to whichever listener was stored last.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
