package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

/**
 * Base binding for a sign-in grid cell (day 3, the one-day VIP reward): its day number and the current streak.
 */
public abstract class ItemSign1Binding extends ViewDataBinding {
    /**
     * Stays 0 until setSeq runs. With both fields 0 the cell counts as reached, since 0 <= 0.
     */
    @Bindable
    protected int mSeq;
    @Bindable
    protected int mDaysSignIn;

    protected ItemSign1Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind, so the view changes
     * on the next pass, not at once.
     */
    public abstract void setSeq(int seq);

    /**
     * Returns the last stored value, which may not be on screen yet.
     */
    public int getSeq() {
        return mSeq;
    }

    public abstract void setDaysSignIn(int daysSignIn);

    public int getDaysSignIn() {
        return mDaysSignIn;
    }

    @NonNull
    public static ItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return ViewDataBinding.<ItemSign1Binding>inflateInternal(inflater, R.layout.item_sign_1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSign1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSign1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSign1Binding>inflateInternal(inflater, R.layout.item_sign_1, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_sign_1; the result is cast to this type.
     */
    @NonNull
    public static ItemSign1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSign1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSign1Binding) bind(component, view, R.layout.item_sign_1);
    }
}
