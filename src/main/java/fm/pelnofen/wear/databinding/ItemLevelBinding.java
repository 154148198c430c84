/*
 * Abstract base for the level-row layout that holds a level text view and a range text view plus
 * two bindable values, an int level and a String range. Static factories inflate
 * R.layout.item_level through ViewDataBinding.inflateInternal or bind an existing view with that
 * layout id, and the overloads without a component supply DataBindingUtil.getDefaultComponent(). A
 * subclass passes the two text views through the protected constructor and implements setLevel and
 * setRange, which are the only writers of the bindable fields.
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

public abstract class ItemLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvRange;
    @Bindable
    protected int mLevel;
    @Bindable
    protected String mRange;

    protected ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLevel
        , TextView tvRange
    ) {
        // The views are stored in parameter order, tvLevel and then tvRange, so a subclass must
        // pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLevel = tvLevel;
        this.tvRange = tvRange;
    }
    public abstract void setRange( String range);
    public String getRange() {
        return mRange;
    }
    public abstract void setLevel( int level);
    public int getLevel() {
        return mLevel;
    }
    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params; with attachToRoot false the root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the root stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, null, false, component);
    }
    @NonNull
    public static ItemLevelBinding bind(@NonNull View view) {
        // For a view inflated from item_level; the binding returned for that layout id is cast to
        // this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLevelBinding)bind(component, view, R.layout.item_level);
    }
}
