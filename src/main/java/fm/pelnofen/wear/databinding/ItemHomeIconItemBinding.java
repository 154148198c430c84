/*
 * Abstract base for the home icon-item layout that holds its cover image and label views and the
 * bindable item bean, and offers static factories that either inflate R.layout.item_home_icon_item
 * or bind a view that was already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass supplies the view
 * references through the protected constructor and implements setItemVM.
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

public abstract class ItemHomeIconItemBinding extends ViewDataBinding {
    @NonNull
    public final UltraImageView ivCover;
    @NonNull
    public final TextView tvLabel;
    @Bindable
    protected HotpageItemBean mItemVM;

    protected ItemHomeIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UltraImageView ivCover
        , TextView tvLabel
    ) {
        // The local field count goes to ViewDataBinding unchanged; ItemHomeIconItemBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvLabel = tvLabel;
    }
    public abstract void setItemVM(@Nullable HotpageItemBean itemVM);
    @Nullable
    public HotpageItemBean getItemVM() {
        return mItemVM;
    }
    @NonNull
    public static ItemHomeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params; with attachToRoot false the returned binding's root
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeIconItemBinding>inflateInternal(inflater, R.layout.item_home_icon_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeIconItemBinding>inflateInternal(inflater, R.layout.item_home_icon_item, null, false, component);
    }
    @NonNull
    public static ItemHomeIconItemBinding bind(@NonNull View view) {
        // Meant for a view inflated from item_home_icon_item; the binding found for it is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeIconItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeIconItemBinding)bind(component, view, R.layout.item_home_icon_item);
    }
}
