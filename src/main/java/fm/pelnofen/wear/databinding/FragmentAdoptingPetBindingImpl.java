package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import pelnofen.fm.wear.framwork.BR;

/**
 * Binds fragment_adopting_pet: the adopted-count LiveData to the text and the listener to the
 * adopt button.
 */
public class FragmentAdoptingPetBindingImpl extends FragmentAdoptingPetBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdoptingPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at 0, the count text at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAdoptingPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot (0): adoptingDesc.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to no variable. It falls inside both masks, 0x5 and 0x6, so one pass
            // refreshes the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adoptingDesc == variableId) {
            setAdoptingDesc((MutableLiveData<String>) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdoptingDesc(@Nullable MutableLiveData<String> AdoptingDesc) {
        // Swaps the observed LiveData in slot 0 before storing the new one. After that, changes to
        // the old LiveData no longer mark this binding dirty.
        updateLiveDataRegistration(0, AdoptingDesc);
        this.mAdoptingDesc = AdoptingDesc;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adoptingDesc);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field. Any other slot reports no change.
                return onChangeAdoptingDesc((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdoptingDesc(MutableLiveData<String> AdoptingDesc, int fieldId) {
        // A LiveData change arrives as BR._all. Any other id returns false and schedules no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during the pass sets a
        // new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> adoptingDesc = mAdoptingDesc;
        java.lang.String adoptingDescGetValue = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is adoptingDesc (0x1) plus full refresh (0x4). For example, after only
        // setClickListener the flags are 0x2, and 0x2 & 0x5 = 0, so the text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no LiveData, or a LiveData holding null, the text is set to null.
            if (adoptingDesc != null) {
                // read adoptingDesc.getValue()
                adoptingDescGetValue = adoptingDesc.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adoptingDescGetValue);
        }
        // 0x6 is clickListener (0x2) plus full refresh (0x4). A null listener is passed straight
        // to the button.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adoptingDesc
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
