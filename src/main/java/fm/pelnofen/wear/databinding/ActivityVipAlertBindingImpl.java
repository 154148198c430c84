/*
 * Binds the VIP alert layout: the day count becomes the text of tv2 and the listener goes on
 * btnOk. The setters set bit 0x1 for days and bit 0x2 for the listener, and bit 0x4 marks a full
 * refresh. executeBindings applies each view under a mask that joins its own bit with 0x4. No
 * fields are observed, so only setter calls trigger a rebind.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

public class ActivityVipAlertBindingImpl extends ActivityVipAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 3 to 6, after bound slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.iv_effect, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit starts set, so a binding is pending until invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVipAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.btnOk.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so one full refresh writes both views.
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
        if (BR.days == variableId) {
            // The cast unboxes an Integer, so a null value or a value of another type throws
            // instead of setting days.
            setDays((int) variable);
        } else if (BR.onClickBtn == variableId) {
            setOnClickBtn((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDays(int days) {
        this.mDays = days;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }

    public void setOnClickBtn(@Nullable android.view.View.OnClickListener OnClickBtn) {
        this.mOnClickBtn = OnClickBtn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickBtn);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during the bind schedules a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int days = mDays;
        android.view.View.OnClickListener onClickBtn = mOnClickBtn;
        java.lang.String stringValueOfDaysStringValue = null;

        // Example: days 30 yields "30" followed by the fixed suffix; before any setDays call, days
        // is 0 and yields "0" with the suffix.
        if ((dirtyFlags & 0x5L) != 0) {


            // read String.valueOf(days.stringValue()+"天超级会员")
            stringValueOfDaysStringValue = java.lang.String.valueOf(days + "天超级会员");
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener leaves the button with no click handler.
            this.btnOk.setOnClickListener(onClickBtn);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, stringValueOfDaysStringValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed (the local field count is 0).
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): days
        flag 1 (0x2L): onClickBtn
    flag mapping end*/
}
