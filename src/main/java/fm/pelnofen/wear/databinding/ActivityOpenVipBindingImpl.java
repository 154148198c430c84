package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fm.pelnofen.wear.user.UserVipModel;

import pelnofen.fm.wear.framwork.BR;

/**
 * Slots: 0 is the root, 1 the prompt text bound to desc and 2 the QR image whose click calls
 * vipVM.onClickRefreshVipQR.
 */
public class ActivityOpenVipBindingImpl extends ActivityOpenVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mVipVMOnClickRefreshVipQRAndroidViewViewOnClickListener;

    public ActivityOpenVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, prompt text and QR image, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOpenVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        // Clears the lookup tag once each view is mapped.
        this.ivVipIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so bind and getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Both masks in executeBindings include it, so a
                // full pass rebinds both the text and the click.
                mDirtyFlags = 0x4L;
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
        if (BR.vipVM == variableId) {
            setVipVM((UserVipModel) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipVM(@Nullable UserVipModel VipVM) {
        this.mVipVM = VipVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views change only on the next pass, not here. The setter just marks bit 0x1 and
        // schedules a pass.
        notifyPropertyChanged(BR.vipVM);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Marks bit 0x2 only, so the next pass resets the text and leaves the click alone.
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter that runs during the pass then sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserVipModel vipVM = mVipVM;
        String desc = mDesc;
        View.OnClickListener vipVMOnClickRefreshVipQRAndroidViewViewOnClickListener = null;

        // 0x5 is vipVM (0x1) plus invalidate-all (0x4). For example, after only setVipVM the flags
        // are 0x1: 0x1 & 0x5 is 1, so the click is rebound, and 0x1 & 0x6 is 0, so the text is
        // kept.
        if ((dirtyFlags & 0x5L) != 0) {

                // One listener object is reused and repointed at the current vipVM. A null vipVM
                // leaves the local null, so the image loses its click.
                if (vipVM != null) {
                    // read (vipVM::onClickRefreshVipQR)
                    vipVMOnClickRefreshVipQRAndroidViewViewOnClickListener = (((mVipVMOnClickRefreshVipQRAndroidViewViewOnClickListener == null) ? (mVipVMOnClickRefreshVipQRAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVipVMOnClickRefreshVipQRAndroidViewViewOnClickListener).setValue(vipVM));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivVipIcon.setOnClickListener(vipVMOnClickRefreshVipQRAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, desc);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UserVipModel value;
        public OnClickListenerImpl setValue(UserVipModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only after setValue with a non-null model, since only then is this instance
            // returned and attached.
            this.value.onClickRefreshVipQR(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipVM
        flag 1 (0x2L): desc
        flag 2 (0x4L): null
    flag mapping end*/
}
