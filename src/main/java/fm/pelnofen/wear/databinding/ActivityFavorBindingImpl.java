/*
 * Implements the favorites binding. A static table places two included layouts and the title view
 * into slots, and the constructor takes the views out of the mapped array. executeBindings applies
 * the view model and the page status to the status container, the recycler view and the refresh
 * layout. Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and uses a separate mask for each view, so a view
 * is touched only when an input it depends on has changed. The two included bindings get the same
 * invalidate, pending-check, lifecycle and execute calls as this binding.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.pelnofen.wear.ExtensionsKt;
import fm.pelnofen.wear.R;
import fm.pelnofen.wear.adapter.AlbumAdapter;
import fm.pelnofen.wear.user.UserDataViewModel;

import kotlin.jvm.functions.Function1;

import pelnofen.fm.wear.framwork.BR;
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapterKt;
import pelnofen.fm.wear.framwork.viewmodel.PageStatus;

public class ActivityFavorBindingImpl extends ActivityFavorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The status bar is included in the root at slot 0 and bound in
        // slot 4, the page status view is included in the RelativeLayout at slot 1 and bound in
        // slot 5, and tv_title is found by its id in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {4},
            new int[] {R.layout.comm_status_bar});
        sIncludes.setIncludes(1, 
            new String[] {"widget_page_status_view"},
            new int[] {5},
            new int[] {R.layout.widget_page_status_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final CommStatusBarBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final WidgetPageStatusViewBinding mboundView11;

    public ActivityFavorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFavorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no field is observed on its own, which is why
        // onFieldChange always returns false; changes arrive only through the two setters.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (CommStatusBarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (WidgetPageStatusViewBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies inside every mask used below (0x7, 0x5 and
                // 0x6), so all three view updates run.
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and sets nothing.
        if (BR.vm == variableId) {
            setVm((UserDataViewModel) variable);
        }
        else if (BR.pageStatus == variableId) {
            setPageStatus((PageStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPageStatus(@Nullable PageStatus PageStatus) {
        this.mPageStatus = PageStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageStatus);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumAdapter adapterFavor = null;
        Function1 onRefresh = null;
        UserDataViewModel vm = mVm;
        PageStatus pageStatus = mPageStatus;

        // onRefresh is read under 0x7, and not only when vm changed, because the pageStatus call
        // below needs it whenever the page status changes as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.onRefresh
                    onRefresh = vm.getOnRefresh();
                }
        }
        // The adapter depends only on vm, so mask 0x5 covers vm and a full refresh; after
        // setPageStatus alone the flags are 0x2, and 0x2 & 0x5 = 0, so the adapter is not rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.adapterFavor
                    adapterFavor = vm.getAdapterFavor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ExtensionsKt.pageStatus(this.mboundView1, pageStatus, onRefresh);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            RecyclerBindingAdapterKt.bindAdapter(this.recyclerView, adapterFavor);
        }
        // 0x6 covers the page status and a full refresh, so replacing only vm (0x1 & 0x6 = 0)
        // leaves the refresh layout's content status untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            ExtensionsKt.contentStatus(this.refreshLayout, pageStatus);
        }
        executeBindingsOn(mboundView0);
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
