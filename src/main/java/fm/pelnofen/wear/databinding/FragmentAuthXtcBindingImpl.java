/*
 * Binds an XtcAuthVM to a root LinearLayout, an icon ImageView, a name TextView and an auth
 * TextView. Setting the VM, or a change reported by one of its three observables (userIcon,
 * nickName, authed), ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the observables whose masks match, moves the
 * change listeners onto them, and pushes the values into the views. The root's visibility depends
 * only on FlavorsKt.isFlavorXTC() and is read only on a full rebind (0x10). The constructor must
 * map every view before calling invalidateAll, so that the first pass covers them all.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fm.pelnofen.wear.ExtensionsKt;
import fm.pelnofen.wear.FlavorsKt;
import fm.pelnofen.wear.R;
import fm.pelnofen.wear.xtc.XtcAuthVM;

import pelnofen.fm.wear.framwork.BR;
import pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt;

public class FragmentAuthXtcBindingImpl extends FragmentAuthXtcBinding  {

    /**
     * No entries here: all four views are taken from the mapBindings array by index, and none is
     * looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on first use in executeBindings and then reused; each pass points it at the current
     * VM through setValue.
     */
    @Nullable
    private OnClickListenerImpl mAuthAuthClickListener;

    public FragmentAuthXtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 is the root layout, 1 the icon, 2 the name
        // and 3 the auth text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAuthXtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange (0
        // userIcon, 1 nickName, 2 authed).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views have been mapped, so the views no longer carry the
        // binding markers.
        this.ivXtc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuth.setTag(null);
        this.tvXtcName.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings runs after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings
                // (0x19, 0x1c, 0x1a, 0x10), so all views and the flavor are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported back as not set.
        if (BR.authVM == variableId) {
            setAuthVM((XtcAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the VM reference is stored here; its three observables are registered later, in
     * executeBindings. Bit 0x8 falls inside all three masks 0x19, 0x1c and 0x1a, so a new VM
     * refreshes the icon, the name and the auth button.
     */
    public void setAuthVM(@Nullable XtcAuthVM AuthVM) {
        this.mAuthVM = AuthVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.authVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. A true result means the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthVMUserIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAuthVMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAuthVMAuthed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which an observable sends when its value is set, marks the icon bit 0x1; any
     * other id returns false and changes nothing.
     */
    private boolean onChangeAuthVMUserIcon(androidx.databinding.ObservableField<java.lang.String> AuthVMUserIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthVMNickName(androidx.databinding.ObservableField<java.lang.String> AuthVMNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthVMAuthed(androidx.databinding.ObservableBoolean AuthVMAuthed, int fieldId) {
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
        // Taking the flags and zeroing them in one locked step means that a change arriving during
        // this pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean authVMAuthedGet = false;
        java.lang.String authVMUserIconGet = null;
        java.lang.String tvAuthAndroidStringText = null;
        int tvAuthAndroidColorWhiteTvAuthAndroidColorTextVip = 0;
        java.lang.String authVMNickNameGet = null;
        androidx.databinding.ObservableBoolean authVMAuthed = null;
        XtcAuthVM authVM = mAuthVM;
        android.graphics.drawable.Drawable authVMAuthedGetTvAuthAndroidDrawableBgBtnDisableTvAuthAndroidDrawableBgBtnVip = null;
        androidx.databinding.ObservableField<java.lang.String> authVMUserIcon = null;
        boolean isFlavorXTC = false;
        androidx.databinding.ObservableField<java.lang.String> authVMNickName = null;
        OnClickListenerImpl authVMOnClickAuthListener = null;

        if ((dirtyFlags & 0x10L) != 0) {
            // read FlavorsKt.isFlavorXTC()
            isFlavorXTC = FlavorsKt.isFlavorXTC();
        }
        // 0x1f is the union of every bit; when none is set, no VM data is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is userIcon 0x1, VM 0x8 and full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (authVM != null) {
                        // read AuthVM.userIcon
                        authVMUserIcon = authVM.getUserIcon();
                    }
                    // When the VM is null this registers null in slot 0, which drops the listener
                    // left on the previous VM's field.
                    updateRegistration(0, authVMUserIcon);


                    if (authVMUserIcon != null) {
                        // read AuthVM.userIcon.get()
                        authVMUserIconGet = authVMUserIcon.get();
                    }
            }
            // 0x1c is authed 0x4, VM 0x8 and full 0x10. The click listener is rebuilt here too, so
            // with a null VM it stays null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (authVM != null) {
                        // read AuthVM::onClickAuth
                        authVMOnClickAuthListener = (((mAuthAuthClickListener == null) ? (mAuthAuthClickListener = new OnClickListenerImpl()) : mAuthAuthClickListener)).setValue(authVM);
                        // read AuthVM.authed
                        authVMAuthed = authVM.getAuthed();
                    }
                    updateRegistration(2, authVMAuthed);


                    if (authVMAuthed != null) {
                        // read AuthVM.authed.get()
                        authVMAuthedGet = authVMAuthed.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(authVMAuthedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read AuthVM.authed.get() ? @drawable/bg_btn_disable : @drawable/bg_btn_vip
                    authVMAuthedGetTvAuthAndroidDrawableBgBtnDisableTvAuthAndroidDrawableBgBtnVip = ((authVMAuthedGet) ? (getDrawableFromResource(tvAuth, R.drawable.bg_btn_disable)) : (getDrawableFromResource(tvAuth, R.drawable.bg_btn_vip)));

                if((dirtyFlags & 0x1cL) != 0) {
                    if(authVMAuthedGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // label text, prefixed when AuthVM.authed.get() is true
                    tvAuthAndroidStringText = ((authVMAuthedGet) ? ("\u5df2") : ("")) + "\u6388\u6743";

                    // read AuthVM.authed.get() ? @color/white : @color/text_vip
                    tvAuthAndroidColorWhiteTvAuthAndroidColorTextVip = ((authVMAuthedGet) ? (getColorFromResource(tvAuth, R.color.white)) : (getColorFromResource(tvAuth, R.color.text_vip)));
            }
            // 0x1a is nickName 0x2, VM 0x8 and full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (authVM != null) {
                        // read AuthVM.nickName
                        authVMNickName = authVM.getNickName();
                    }
                    updateRegistration(1, authVMNickName);


                    if (authVMNickName != null) {
                        // read AuthVM.nickName.get()
                        authVMNickNameGet = authVMNickName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The view receives the icon URL together with the logo_xtc drawable and null; a null
            // VM or a null field sends a null URL.
            ExtensionsKt.imageUrl(this.ivXtc, authVMUserIconGet, getDrawableFromResource(ivXtc, R.drawable.logo_xtc), null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.mboundView0, isFlavorXTC);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAuth, authVMAuthedGetTvAuthAndroidDrawableBgBtnDisableTvAuthAndroidDrawableBgBtnVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuth, tvAuthAndroidStringText);
            this.tvAuth.setTextColor(tvAuthAndroidColorWhiteTvAuthAndroidColorTextVip);
            // The third argument makes the button clickable only while not authed. For example,
            // authed true gives bg_btn_disable, white text and a view that cannot be clicked,
            // while false gives bg_btn_vip, text_vip color and an active onClickAuth.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvAuth, authVMOnClickAuthListener, !authVMAuthedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXtcName, authVMNickNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current VM; it is only ever set to a non-null value, because executeBindings calls
         * setValue only when authVM is not null.
         */
        private XtcAuthVM value;
        public OnClickListenerImpl setValue(XtcAuthVM value) {
            this.value = value;
            // Returning null for a null VM leaves the view with no listener instead of one that
            // has nothing to call.
            return  this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAuth(arg0); 
        }
    }
    // dirty flag
    // bits: 0x1 AuthVM.userIcon, 0x2 AuthVM.nickName, 0x4 AuthVM.authed, 0x8 AuthVM, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
