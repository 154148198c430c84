/*
 * Abstract base for the home title-bar layout that holds its player, user and VIP image views, the
 * title-bar and user containers, the name text view and the bindable HomeViewModel. The static
 * factories inflate R.layout.item_home_title_bar through ViewDataBinding.inflateInternal or bind
 * an existing view with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all six views through the protected
 * constructor and implements setVm.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.main.HomeViewModel;

public abstract class ItemHomeTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayer;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final ImageView ivUserVip;
    @NonNull
    public final LinearLayout llTitleBar;
    @NonNull
    public final RelativeLayout rlUser;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected HomeViewModel mVm;

    protected ItemHomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPlayer
        , ImageView ivUser
        , ImageView ivUserVip
        , LinearLayout llTitleBar
        , RelativeLayout rlUser
        , TextView tvName
    ) {
        // In ItemHomeTitleBarBindingImpl the llTitleBar argument is the layout root itself, so
        // that field also serves as the root reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayer = ivPlayer;
        this.ivUser = ivUser;
        this.ivUserVip = ivUserVip;
        this.llTitleBar = llTitleBar;
        this.rlUser = rlUser;
        this.tvName = tvName;
    }
    public abstract void setVm(@Nullable HomeViewModel vm);
    @Nullable
    public HomeViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent gives the inflated root its layout params; attachToRoot decides whether the
        // root is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the matching binding, cast to this
        // class through the type argument.
        return ViewDataBinding.<ItemHomeTitleBarBinding>inflateInternal(inflater, R.layout.item_home_title_bar, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply and the root stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTitleBarBinding>inflateInternal(inflater, R.layout.item_home_title_bar, null, false, component);
    }
    @NonNull
    public static ItemHomeTitleBarBinding bind(@NonNull View view) {
        // For a view inflated from item_home_title_bar; the binding for that layout id is cast to
        // this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTitleBarBinding)bind(component, view, R.layout.item_home_title_bar);
    }
}
