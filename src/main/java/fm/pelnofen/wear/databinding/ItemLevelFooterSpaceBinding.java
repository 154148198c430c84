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
 * Base binding for the space under the level table; nothing is bound.
 */
public abstract class ItemLevelFooterSpaceBinding extends ViewDataBinding {
    /**
     * Subclasses pass zero observable slots, since this layout has no variables.
     */
    protected ItemLevelFooterSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the spacer is not added to
     * it.
     */
    @NonNull
    public static ItemLevelFooterSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelFooterSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelFooterSpaceBinding>inflateInternal(inflater, R.layout.item_level_footer_space, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the spacer itself.
     */
    @NonNull
    public static ItemLevelFooterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelFooterSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelFooterSpaceBinding>inflateInternal(inflater, R.layout.item_level_footer_space, null, false, component);
    }

    /**
     * The view must be the root of an item_level_footer_space layout.
     */
    @NonNull
    public static ItemLevelFooterSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelFooterSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLevelFooterSpaceBinding) bind(component, view, R.layout.item_level_footer_space);
    }
}
