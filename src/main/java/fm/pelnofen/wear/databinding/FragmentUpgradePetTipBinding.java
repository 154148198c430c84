/*
 * Abstract binding for the fragment_upgrade_pet_tip layout. It holds three bindable variables (a
 * description LiveData, a level LiveData and a click listener) and exposes the imgBling view. The
 * setters are abstract, so storing a value and scheduling the rebind is left to the concrete
 * binding. The static inflate and bind methods go through ViewDataBinding, and each returns the
 * binding made for this layout, cast to this type.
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
import androidx.lifecycle.MutableLiveData;

import fm.pelnofen.wear.R;

public abstract class FragmentUpgradePetTipBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MutableLiveData<String> mDesc;
    @Bindable
    protected MutableLiveData<Integer> mLevel;
    @Bindable
    protected View.OnClickListener mUpgradeClickListener;
    @NonNull
    public final android.widget.ImageView imgBling;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the base class
     * sizes its listener storage from it.
     */
    protected FragmentUpgradePetTipBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView imgBling
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgBling = imgBling;
    }

    /**
     * Implementations also mark the matching dirty bit and request a rebind, so assigning mDesc
     * directly would leave the views stale.
     */
    public abstract void setDesc(@Nullable MutableLiveData<String> desc);

    public MutableLiveData<String> getDesc() {
        return mDesc;
    }

    public abstract void setLevel(@Nullable MutableLiveData<Integer> level);

    public MutableLiveData<Integer> getLevel() {
        return mLevel;
    }

    public abstract void setUpgradeClickListener(@Nullable android.view.View.OnClickListener upgradeClickListener);

    @Nullable
    public android.view.View.OnClickListener getUpgradeClickListener() {
        return mUpgradeClickListener;
    }
    @NonNull
    public static FragmentUpgradePetTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpgradePetTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root is used only to supply layout params and the inflated view
        // is not added to it.
        return ViewDataBinding.<FragmentUpgradePetTipBinding>inflateInternal(inflater, R.layout.fragment_upgrade_pet_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUpgradePetTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpgradePetTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentUpgradePetTipBinding>inflateInternal(inflater, R.layout.fragment_upgrade_pet_tip, null, false, bindingComponent);
    }
    public static FragmentUpgradePetTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUpgradePetTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast relies on the view having been inflated from
        // fragment_upgrade_pet_tip.
        return (FragmentUpgradePetTipBinding)bind(bindingComponent, view, R.layout.fragment_upgrade_pet_tip);
    }
}
