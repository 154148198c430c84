/*
 * Abstract binding for the header_intro_level layout. It holds one bindable IntroLevelModel and
 * exposes three step TextViews. setModel is abstract, so registering the model and scheduling the
 * rebind are left to the concrete binding. The static inflate and bind methods go through
 * ViewDataBinding and return the binding made for this layout.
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
import fm.pelnofen.wear.pet.IntroLevelModel;

public abstract class HeaderIntroLevelBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected IntroLevelModel mModel;
    @NonNull
    public final android.widget.TextView step1;

    @NonNull
    public final android.widget.TextView step2;

    @NonNull
    public final android.widget.TextView step3;


    /**
     * localFieldCount is the number of observable slots the subclass uses, and is passed through
     * to the base class.
     */
    protected HeaderIntroLevelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView step1
        , android.widget.TextView step2
        , android.widget.TextView step3
        ) {
        super(bindingComponent, root, localFieldCount);
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
    }

    /**
     * Implementations register the model for change events and request a rebind, so mModel must
     * not be assigned directly.
     */
    public abstract void setModel(@Nullable IntroLevelModel model);

    public IntroLevelModel getModel() {
        return mModel;
    }

    @NonNull
    public static HeaderIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root provides layout params and is a parent only when attachToRoot is true.
        return ViewDataBinding.<HeaderIntroLevelBinding>inflateInternal(inflater, R.layout.header_intro_level, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderIntroLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderIntroLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere.
        return ViewDataBinding.<HeaderIntroLevelBinding>inflateInternal(inflater, R.layout.header_intro_level, null, false, bindingComponent);
    }
    public static HeaderIntroLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderIntroLevelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from header_intro_level.
        return (HeaderIntroLevelBinding)bind(bindingComponent, view, R.layout.header_intro_level);
    }
}
