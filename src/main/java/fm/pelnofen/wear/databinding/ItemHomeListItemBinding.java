/*
 * Abstract base for the home list-item layout that holds the cover image, description and label
 * views together with the bindable item bean. Its static inflate factories build a view from
 * R.layout.item_home_list_item through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Subclasses pass the found views into the protected constructor in the order ivCover, tvDesc,
 * tvLabel and implement setItemVM.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.entity.HotpageItemBean;
import fm.pelnofen.widget.UltraImageView;

public abstract class ItemHomeListItemBinding extends ViewDataBinding {
    @NonNull
    public final UltraImageView ivCover;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLabel;
    @Bindable
    protected HotpageItemBean mItemVM;

    protected ItemHomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UltraImageView ivCover
        , TextView tvDesc
        , TextView tvLabel
    ) {
        // The views are taken in parameter order ivCover, tvDesc, tvLabel; a subclass must pass
        // its slots in that order, not in id order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
        this.tvLabel = tvLabel;
    }
    public abstract void setItemVM(@Nullable HotpageItemBean itemVM);
    @Nullable
    public HotpageItemBean getItemVM() {
        return mItemVM;
    }
    @NonNull
    public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only provides layout params; with true the new root
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeListItemBinding>inflateInternal(inflater, R.layout.item_home_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied and nothing is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeListItemBinding>inflateInternal(inflater, R.layout.item_home_list_item, null, false, component);
    }
    @NonNull
    public static ItemHomeListItemBinding bind(@NonNull View view) {
        // The view must come from item_home_list_item; the binding returned for it is cast to this
        // class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeListItemBinding)bind(component, view, R.layout.item_home_list_item);
    }
}
