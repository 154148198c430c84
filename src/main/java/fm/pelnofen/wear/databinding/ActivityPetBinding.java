package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.pet.PetActivity;
import fm.pelnofen.wear.pet.PetViewModel;
import pelnofen.fm.wear.framwork.widget.RadiusProgressBar;

/**
 * Base binding for the pet screen; the Impl observes the view model's LiveData fields.
 */
public abstract class ActivityPetBinding extends ViewDataBinding {
    /**
     * Views from activity_pet, set once in the constructor and final after that. Subclasses look
     * them up by id and pass them in.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imgGuide;
    @NonNull
    public final ImageView imgLevelIcon;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RadiusProgressBar progressBar;

    /**
     * Bindable variables. Each getter returns whatever the last setter stored, which is null until
     * a setter runs.
     */
    @Bindable
    protected PetActivity.ClickHandler mClickHandler;
    @Bindable
    protected PetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. It must cover
     * every slot index the subclass uses.
     */
    protected ActivityPetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , ImageView imgGuide
        , ImageView imgLevelIcon
        , LottieAnimationView lottieView
        , RadiusProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.imgGuide = imgGuide;
        this.imgLevelIcon = imgLevelIcon;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
    }

    public abstract void setClickHandler(@Nullable PetActivity.ClickHandler clickHandler);

    @Nullable
    public PetActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable PetViewModel viewModel);

    @Nullable
    public PetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout params and
     * the new view is not added to it.
     */
    @NonNull
    public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPetBinding>inflateInternal(inflater, R.layout.activity_pet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view.
     */
    @NonNull
    public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPetBinding>inflateInternal(inflater, R.layout.activity_pet, null, false, component);
    }

    /**
     * The view must be the root of an activity_pet layout. The result is cast to this type.
     */
    @NonNull
    public static ActivityPetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPetBinding) bind(component, view, R.layout.activity_pet);
    }
}
