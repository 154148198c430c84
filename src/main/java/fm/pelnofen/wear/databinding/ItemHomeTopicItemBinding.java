/*
 * Abstract base for the home topic-item layout that holds one cover image view and the bindable
 * item bean. Static inflate factories create the view from R.layout.item_home_topic_item through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view; the overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). A subclass passes the image view into
 * the protected constructor and implements setItemVM.
 */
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
import fm.pelnofen.wear.entity.HotpageItemBean;
import fm.pelnofen.widget.UltraImageView;

public abstract class ItemHomeTopicItemBinding extends ViewDataBinding {
    @NonNull
    public final UltraImageView ivCover;
    @Bindable
    protected HotpageItemBean mItemVM;

    protected ItemHomeTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UltraImageView ivCover
    ) {
        // The local field count is forwarded as given; ItemHomeTopicItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }
    public abstract void setItemVM(@Nullable HotpageItemBean itemVM);
    @Nullable
    public HotpageItemBean getItemVM() {
        return mItemVM;
    }
    @NonNull
    public static ItemHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means the parent only contributes layout params and the root is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTopicItemBinding>inflateInternal(inflater, R.layout.item_home_topic_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTopicItemBinding>inflateInternal(inflater, R.layout.item_home_topic_item, null, false, component);
    }
    @NonNull
    public static ItemHomeTopicItemBinding bind(@NonNull View view) {
        // The view must have been inflated from item_home_topic_item; the binding found for it is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTopicItemBinding)bind(component, view, R.layout.item_home_topic_item);
    }
}
