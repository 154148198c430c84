/*
 * Abstract binding for the user screen layout: it holds the exposed views and the user view model
 * variable. Its static methods inflate or bind that layout and return the concrete binding that
 * the data binding runtime creates. The variants without a component argument pass
 * DataBindingUtil's default component.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.user.UserViewModel;

public abstract class ActivityUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final ImageView ivUserVip;
    public final TextView tvVipAction;
    public final TextView tvVipDes;

    /**
     * Written only by the subclass's setUserVM; getUserVM returns the last value set, or null
     * before any call.
     */
    @Bindable
    protected UserViewModel mUserVM;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
     * already located by the subclass constructor.
     */
    protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUser,
                                  ImageView ivUserVip, TextView tvVipAction, TextView tvVipDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUser = ivUser;
        this.ivUserVip = ivUserVip;
        this.tvVipAction = tvVipAction;
        this.tvVipDes = tvVipDes;
    }

    /**
     * The implementation stores the value and schedules a rebind.
     */
    public abstract void setUserVM(@Nullable UserViewModel userVM);

    @Nullable
    public UserViewModel getUserVM() {
        return mUserVM;
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and creates its matching binding;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is inflated detached.
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
    }
    @NonNull
    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of the activity_user layout.
        return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
    }
}
