/*
 * Implements the book-list binding. A static table maps layout slots to views, and the constructor
 * takes the views out of the mapped array. Dirty flags record which inputs changed: replacing the
 * view model or a change to its observable title sets a flag and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, re-reads the title and
 * pushes it into tvTitle. The included status bar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelnofen.fm.wear.framwork.BR;

public class ActivityBookListBindingImpl extends ActivityBookListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The status bar layout is included in the root at slot 0 and its
        // binding lands in slot 2, the three views with ids take slots 3 to 5, and tvTitle, having
        // no entry here, is found by its tag in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {2},
            new int[] {fm.pelnofen.wear.R.layout.comm_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.pelnofen.wear.R.id.refreshLayout, 3);
        sViewsWithIds.put(fm.pelnofen.wear.R.id.recycler, 4);
        sViewsWithIds.put(fm.pelnofen.wear.R.id.fl_state, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final fm.pelnofen.wear.databinding.CommStatusBarBinding mboundView0;

    public ActivityBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single title field registered
        // as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (fm.pelnofen.wear.databinding.CommStatusBarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside the 0x7 mask in executeBindings, so
                // the next pass recomputes the title even if the view model is unchanged.
                mDirtyFlags = 0x4L;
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
        if (BR.bookListVM == variableId) {
            setBookListVM((fm.pelnofen.wear.booklist.BookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookListVM(@Nullable fm.pelnofen.wear.booklist.BookListViewModel BookListVM) {
        this.mBookListVM = BookListVM;
        synchronized(this) {
            // Flag 0x2 marks the view model as replaced; the field is assigned before the flag so
            // that the pass which sees the flag reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bookListVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookListVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookListVMTitle(androidx.databinding.ObservableField<java.lang.String> BookListVMTitle, int fieldId) {
        // Only a notification for BR._all counts as a title change and sets flag 0x1; any other
        // field id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookListVMTitleGet = null;
        fm.pelnofen.wear.booklist.BookListViewModel bookListVM = mBookListVM;
        androidx.databinding.ObservableField<java.lang.String> bookListVMTitle = null;

        // Any of the three bits triggers the title read: after setBookListVM the flags are 0x2,
        // and 0x2 & 0x7 = 0x2, so the title is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (bookListVM != null) {
                    // read BookListVM.title
                    bookListVMTitle = bookListVM.getTitle();
                }
                // Registering the field as local field 0 routes its later changes to onFieldChange
                // case 0; when the view model or its title is null, bookListVMTitleGet stays null
                // and tvTitle receives null.
                updateRegistration(0, bookListVMTitle);


                if (bookListVMTitle != null) {
                    // read BookListVM.title.get()
                    bookListVMTitleGet = bookListVMTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookListVMTitleGet);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BookListVM.title
        flag 1 (0x2L): BookListVM
        flag 2 (0x4L): null
    flag mapping end*/
}
