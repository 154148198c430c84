/*
 * Abstract binding for the VIP alert layout: it exposes six views and two bindable variables, a
 * day count and a button click listener. Its static methods inflate or bind that layout. The
 * subclass implements the setters so they store the value and schedule a rebind, and the getters
 * here return the stored values. The variants without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class ActivityVipAlertBinding extends ViewDataBinding {
    public final TextView btnOk;
    public final ImageView ivEffect;
    public final ImageView ivVip;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvTips;

    /**
     * A primitive int, so it reads 0 until setDays is called.
     */
    @Bindable
    protected int mDays;
    /**
     * Null until setOnClickBtn is called.
     */
    @Bindable
    protected View.OnClickListener mOnClickBtn;

    /**
     * The subclass constructor locates the views in its bindings array and passes them in here.
     */
    protected ActivityVipAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk, ImageView ivEffect,
                                      ImageView ivVip, TextView tv1, TextView tv2, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivEffect = ivEffect;
        this.ivVip = ivVip;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvTips = tvTips;
    }

    /**
     * Implementations store the value and mark it dirty so the next bind writes the text that
     * depends on it.
     */
    public abstract void setDays(int days);

    public int getDays() {
        return mDays;
    }

    public abstract void setOnClickBtn(@Nullable View.OnClickListener onClickBtn);

    public View.OnClickListener getOnClickBtn() {
        return mOnClickBtn;
    }

    @NonNull
    public static ActivityVipAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_vip_alert and creates its binding; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<ActivityVipAlertBinding>inflateInternal(inflater, R.layout.activity_vip_alert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipAlertBinding>inflateInternal(inflater, R.layout.activity_vip_alert, null, false, component);
    }

    @NonNull
    public static ActivityVipAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of the activity_vip_alert layout.
        return (ActivityVipAlertBinding) bind(component, view, R.layout.activity_vip_alert);
    }
}
