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
 * Base binding for the level table's column titles; nothing is bound.
 */
public abstract class ItemLevelHeaderBinding extends ViewDataBinding {
    /**
     * Subclasses pass zero observable slots, since this layout has no variables.
     */
    protected ItemLevelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the header is not added to
     * it.
     */
    @NonNull
    public static ItemLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelHeaderBinding>inflateInternal(inflater, R.layout.item_level_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the header itself.
     */
    @NonNull
    public static ItemLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelHeaderBinding>inflateInternal(inflater, R.layout.item_level_header, null, false, component);
    }

    /**
     * The view must be the root of an item_level_header layout.
     */
    @NonNull
    public static ItemLevelHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLevelHeaderBinding) bind(component, view, R.layout.item_level_header);
    }
}
