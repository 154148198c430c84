package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

/**
 * Binds item_sign_0: the day number, and the cell colour by whether the streak has reached it.
 */
public class ItemSign0BindingImpl extends ItemSign0Binding {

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

    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSign0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSign0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-pass bit. It lies inside both masks, 0x5 and 0x7, so a full pass
            // redoes the text and the colour.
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
        if (BR.seq == variableId) {
            // Casting an Object to int unboxes an Integer: null throws NullPointerException and
            // any other type ClassCastException.
            setSeq((int) variable);
        } else if (BR.daysSignIn == variableId) {
            setDaysSignIn((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeq(int Seq) {
        this.mSeq = Seq;
        // Bits are OR-ed, so a seq change and a daysSignIn change made before one pass are both
        // applied.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the views show it; the rebind is only requested.
        notifyPropertyChanged(BR.seq);
        super.requestRebind();
    }

    @Override
    public void setDaysSignIn(int DaysSignIn) {
        this.mDaysSignIn = DaysSignIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.daysSignIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs after this lock sets a fresh bit and gets its own pass, so no change
        // is dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int seq = mSeq;
        int daysSignIn = mDaysSignIn;
        java.lang.String stringValueOfSeq = null;
        int seqLeDaysSignInColor = 0;

        // Mask 0x5 is seq or a full pass. The text depends only on seq, so a daysSignIn change
        // alone leaves it as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read String.valueOf(seq)
            stringValueOfSeq = java.lang.String.valueOf(seq);
        }
        // Mask 0x7: the colour depends on both values. Seq 3 with daysSignIn 5 gives
        // pet_cell_done; seq 6 with daysSignIn 5 gives pet_cell_todo.
        if ((dirtyFlags & 0x7L) != 0) {
            // read seq <= daysSignIn ? @color/pet_cell_done : @color/pet_cell_todo
            seqLeDaysSignInColor = (seq <= daysSignIn)
                    ? getColorFromResource(mboundView0, R.color.pet_cell_done)
                    : getColorFromResource(mboundView0, R.color.pet_cell_todo);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The colour int is wrapped in a drawable because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(seqLeDaysSignInColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Seq 12 shows as "12"; a negative seq keeps its minus sign.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfSeq);
        }
    }
    /* flag mapping
        flag 0 (0x1L): seq
        flag 1 (0x2L): daysSignIn
        flag 2 (0x4L): null
    flag mapping end*/
}
