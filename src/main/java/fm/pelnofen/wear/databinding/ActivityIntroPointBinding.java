package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;

/**
 * Base binding for the static energy rules page; nothing is bound.
 */
public abstract class ActivityIntroPointBinding extends ViewDataBinding {
    protected ActivityIntroPointBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityIntroPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overload takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the view is not added to
        // it.
        return ViewDataBinding.<ActivityIntroPointBinding>inflateInternal(inflater, R.layout.activity_intro_point, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's own root element are not applied.
        return ViewDataBinding.<ActivityIntroPointBinding>inflateInternal(inflater, R.layout.activity_intro_point, null, false, component);
    }

    @NonNull
    public static ActivityIntroPointBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_intro_point layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroPointBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntroPointBinding) bind(component, view, R.layout.activity_intro_point);
    }
}
