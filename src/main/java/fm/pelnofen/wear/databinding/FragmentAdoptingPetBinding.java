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

/**
 * Base binding for the adoption overlay: the adopted-count text and the adopt button.
 */
public abstract class FragmentAdoptingPetBinding extends ViewDataBinding {
    /**
     * The Impl observes this LiveData in slot 0. Each change to its value rewrites the count text.
     */
    @Bindable
    protected MutableLiveData<String> mAdoptingDesc;
    /**
     * Not observed. Replacing the listener only takes effect on the next binding pass.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * No views are exposed by id, because the text and the button stay private to the Impl.
     */
    protected FragmentAdoptingPetBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Also switches which LiveData is observed. Passing null stops observing and clears the text
     * on the next pass.
     */
    public abstract void setAdoptingDesc(@Nullable MutableLiveData<String> adoptingDesc);

    @Nullable
    public MutableLiveData<String> getAdoptingDesc() {
        return mAdoptingDesc;
    }

    /**
     * Passing null removes the listener from the adopt button on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * When attachToRoot is false, root only supplies layout params.
     */
    @NonNull
    public static FragmentAdoptingPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdoptingPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdoptingPetBinding>inflateInternal(inflater, R.layout.fragment_adopting_pet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdoptingPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdoptingPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdoptingPetBinding>inflateInternal(inflater, R.layout.fragment_adopting_pet, null, false, component);
    }

    /**
     * The view must be the root of a fragment_adopting_pet layout.
     */
    @NonNull
    public static FragmentAdoptingPetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdoptingPetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdoptingPetBinding) bind(component, view, R.layout.fragment_adopting_pet);
    }
}
