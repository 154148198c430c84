/*
 * Binds the user screen to a user view model by turning two of its methods into click listeners,
 * one on the logout image and one on the VIP action text, and carries an included status bar
 * binding. Bit 0x1 marks a new view model and bit 0x2 a full refresh; both fall in the single 0x3
 * mask. Invalidation, pending checks, the lifecycle owner and bind execution are all forwarded to
 * the included binding, so the two stay in step. The view model is stored but not observed, so
 * only a new setUserVM call refreshes the listeners.
 */
package fm.pelnofen.wear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

import pelnofen.fm.wear.framwork.BR;

public class ActivityUserBindingImpl extends ActivityUserBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; slot 3, under root slot 0, is filled by the included status bar
        // layout rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {3},
            new int[] {R.layout.comm_status_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 4 to 6; two of these ids come from a
        // different R class.
        sViewsWithIds.put(fm.pelnofen.wear.kid.R.id.iv_user, 4);
        sViewsWithIds.put(fm.pelnofen.wear.kid.R.id.iv_user_vip, 5);
        sViewsWithIds.put(R.id.tv_vip_des, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final fm.pelnofen.wear.databinding.CommStatusBarBinding mboundView0;
    // variables
    private OnClickListenerImpl mUserVMOnClickBtnVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mUserVMOnClickLogoutLinkAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    public ActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (fm.pelnofen.wear.databinding.CommStatusBarBinding) bindings[3];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvVipAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the included binding counts as pending work for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userVM == variableId) {
            setUserVM((fm.pelnofen.wear.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration call here, so changes inside the view model are not tracked.
     */
    public void setUserVM(@Nullable fm.pelnofen.wear.user.UserViewModel UserVM) {
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.pelnofen.wear.user.UserViewModel userVM = mUserVM;
        android.view.View.OnClickListener userVMOnClickBtnVipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener userVMOnClickLogoutLinkAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both listeners stay null and the two views lose their
                // click handlers.
                if (userVM != null) {
                    // read (userVM::onClickBtnVip)
                    userVMOnClickBtnVipAndroidViewViewOnClickListener = (((mUserVMOnClickBtnVipAndroidViewViewOnClickListener == null) ? (mUserVMOnClickBtnVipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserVMOnClickBtnVipAndroidViewViewOnClickListener).setValue(userVM));
                    // read (userVM::onClickLogoutLink)
                    userVMOnClickLogoutLinkAndroidViewViewOnClickListener = (((mUserVMOnClickLogoutLinkAndroidViewViewOnClickListener == null) ? (mUserVMOnClickLogoutLinkAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mUserVMOnClickLogoutLinkAndroidViewViewOnClickListener).setValue(userVM));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setOnClickListener(userVMOnClickLogoutLinkAndroidViewViewOnClickListener);
            this.tvVipAction.setOnClickListener(userVMOnClickBtnVipAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.user.UserViewModel value;
        public OnClickListenerImpl setValue(fm.pelnofen.wear.user.UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBtnVip(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onClickLogoutLink.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.user.UserViewModel value;
        public OnClickListenerImpl1 setValue(fm.pelnofen.wear.user.UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLogoutLink(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): UserVM
        flag 1 (0x2L): null
    flag mapping end*/
}
