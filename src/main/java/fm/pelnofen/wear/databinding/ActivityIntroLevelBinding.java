package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.pet.IntroLevelModel;

/**
 * Base binding for the level page: the level table list and the level model.
 */
public abstract class ActivityIntroLevelBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views. The binding sets nothing on it, so
     * adapter and layout are up to the code holding the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written only through setModel in the subclass. getModel returns the last value stored, or
     * null before any call.
     */
    @Bindable
    protected IntroLevelModel mModel;

    protected ActivityIntroLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable IntroLevelModel model);

    @Nullable
    public IntroLevelModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overload below takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityIntroLevelBinding>inflateInternal(inflater, R.layout.activity_intro_level, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's own root element are not applied.
        return ViewDataBinding.<ActivityIntroLevelBinding>inflateInternal(inflater, R.layout.activity_intro_level, null, false, component);
    }

    @NonNull
    public static ActivityIntroLevelBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_intro_level layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntroLevelBinding) bind(component, view, R.layout.activity_intro_level);
    }
}
