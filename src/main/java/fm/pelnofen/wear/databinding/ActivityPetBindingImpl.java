/*
 * Binds the pet screen's layout to a PetViewModel and a PetActivity.ClickHandler, copying eleven
 * LiveData fields onto text views, images, a progress bar and three included bubble bindings.
 * Setters and LiveData change callbacks only OR bits into a shared dirty mask under the object
 * lock. executeBindings later takes and clears that mask, re-reads just the fields whose bits are
 * set, re-registers their observers and pushes the new values to the views. The included bubble
 * bindings are invalidated, given the lifecycle owner and executed together with this binding, so
 * they follow each of its rebind passes.
 */
package fm.pelnofen.wear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pelnofen.fm.wear.framwork.BR;

/**
 * Concrete binding for the pet layout. The view fields are filled once in the constructor from the
 * slot array and never reassigned, while the inherited mClickHandler and mViewModel change through
 * the setters.
 */
public class ActivityPetBindingImpl extends ActivityPetBinding  {

    /**
     * Describes the three include_bubble layouts nested under the root view (slot 0), placing
     * their bindings in slots 11, 12 and 13 of the 15-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; only fragment_container is listed,
     * landing in slot 14 and handed to the base class as its FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_bubble", "include_bubble", "include_bubble"},
            new int[] {11, 12, 13},
            new int[] {fm.pelnofen.wear.R.layout.include_bubble, fm.pelnofen.wear.R.layout.include_bubble, fm.pelnofen.wear.R.layout.include_bubble});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.pelnofen.wear.R.id.fragment_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bindings of the three included bubbles, taken from slots 11 to 13; each receives one bubble
     * view model in executeBindings and is executed at the end of that same pass.
     */
    @NonNull
    private final fm.pelnofen.wear.databinding.IncludeBubbleBinding mboundView01;
    @NonNull
    private final fm.pelnofen.wear.databinding.IncludeBubbleBinding mboundView02;
    @NonNull
    private final fm.pelnofen.wear.databinding.IncludeBubbleBinding mboundView03;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final pelnofen.fm.wear.framwork.widget.ChatTextView mboundView9;
    // listeners
    private OnClickListenerImpl mClickHandlerOnLevelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickHandlerOnSignClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickHandlerOnLottieViewClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and returns 15 slots, whose indexes match the numbers
     * used in the static tables and in the casts below.
     */
    public ActivityPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 given to the base class is the number of locally observed fields, ids 0 to 10,
        // the same ids used by updateLiveDataRegistration and onFieldChange; slot 14 is the
        // id-found container and slots 10, 3, 8 and 2 are the other named views.
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (pelnofen.fm.wear.framwork.widget.RadiusProgressBar) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so the views keep no leftover
        // binding tag.
        this.imgGuide.setTag(null);
        this.imgLevelIcon.setTag(null);
        this.lottieView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (fm.pelnofen.wear.databinding.IncludeBubbleBinding) bindings[11];
        // setContainedBinding attaches each included binding to this one as its child.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (fm.pelnofen.wear.databinding.IncludeBubbleBinding) bindings[12];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (fm.pelnofen.wear.databinding.IncludeBubbleBinding) bindings[13];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (pelnofen.fm.wear.framwork.widget.ChatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but invalidateAll narrows it to the single
        // full-rebind bit 0x2000, which every mask in executeBindings includes, so the first pass
        // still reads and applies every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here because bit 0x2000 alone matches every check
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty masks, so each one is invalidated separately
        // before the rebind is requested.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this mask is non-zero or when any of the three included bindings
     * has some, checked in that order with an early return.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry keyed by BR ids; a matching id goes through the typed setter, so it sets the
     * same bit and requests the same rebind as a direct call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is left unset.
        if (BR.clickHandler == variableId) {
            setClickHandler((fm.pelnofen.wear.pet.PetActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((fm.pelnofen.wear.pet.PetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the handler sets bit 0x800, which only the listener block and the setOnClickListener
     * block test (mask 0x2800), so swapping handlers never re-reads the view model.
     */
    @Override
    public void setClickHandler(@Nullable fm.pelnofen.wear.pet.PetActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Property listeners learn of the change at once; the views themselves update only when
        // the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of every field mask, so a new model makes all eleven fields be re-read
     * and re-registered; a null model leaves every LiveData local null, which drops the old
     * observers and applies defaults such as 0, false or null.
     */
    @Override
    public void setViewModel(@Nullable fm.pelnofen.wear.pet.PetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the owner to the included bindings as well, so their LiveData can be observed; the
     * base class uses it for this binding's own LiveData observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings, for example 3
     * for chatText and 8 for chatFrameVisible, and an unknown id returns false. Each handler ORs
     * in the bit 1 << id, from 0x1 for id 0 up to 0x400 for id 10, and returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChatText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBubble3VM((androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM>) object, fieldId);
            case 6 :
                return onChangeViewModelSigned((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBubble1VM((androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM>) object, fieldId);
            case 8 :
                return onChangeViewModelChatFrameVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBubble2VM((androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM>) object, fieldId);
            case 10 :
                return onChangeViewModelUpgradeGap((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks progress dirty; any other field id is ignored and
     * returns false, and the ten handlers that follow use the same pattern with their own bit.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChatText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBubble3VM(androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> ViewModelBubble3VM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSigned(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSigned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBubble1VM(androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> ViewModelBubble1VM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatFrameVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChatFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBubble2VM(androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> ViewModelBubble2VM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeGap(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUpgradeGap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 1 << id for the eleven LiveData fields (ids 0 to 10), 0x800 for the click
     * handler, 0x1000 for the view model and 0x2000 for a full rebind. Each field mask is its own
     * bit plus 0x3000, so a field is refreshed when it changed, when a new model arrives or on a
     * full rebind; a chatText change alone sets 0x8, and only the 0x3008 blocks run.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by a setter or an observer
        // while this pass runs survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies fix the handler and the model for the whole pass even if a setter replaces
        // them meanwhile.
        fm.pelnofen.wear.pet.PetActivity.ClickHandler clickHandler = mClickHandler;
        fm.pelnofen.wear.pet.PetViewModel viewModel = mViewModel;
        // All outputs start at null, 0 or false; a branch that does not run leaves its value
        // untouched, but the matching apply block below tests the same mask, so these defaults
        // never reach a view, apart from the listeners, which go out as null when no handler is
        // set.
        OnClickListenerImpl clickHandlerOnLevelClick = null;
        OnClickListenerImpl1 clickHandlerOnSignClick = null;
        OnClickListenerImpl2 clickHandlerOnLottieViewClick = null;
        java.lang.String progressText = null;
        java.lang.String levelText = null;
        boolean showGuideValue = false;
        int progressValue = 0;
        int progressMaxValue = 0;
        java.lang.String upgradeGapText = null;
        fm.pelnofen.wear.pet.BubbleVM viewModelBubble3VMGetValue = null;
        fm.pelnofen.wear.pet.BubbleVM viewModelBubble2VMGetValue = null;
        fm.pelnofen.wear.pet.BubbleVM viewModelBubble1VMGetValue = null;
        boolean chatFrameVisibleValue = false;
        java.lang.String viewModelChatTextGetValue = null;
        android.graphics.drawable.Drawable signedDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressMax = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowGuide = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChatText = null;
        androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> viewModelBubble3VM = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSigned = null;
        androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> viewModelBubble1VM = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChatFrameVisible = null;
        androidx.lifecycle.MutableLiveData<fm.pelnofen.wear.pet.BubbleVM> viewModelBubble2VM = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUpgradeGap = null;
        java.lang.Integer viewModelProgressGetValue = null;
        java.lang.Integer viewModelProgressMaxGetValue = null;
        java.lang.Integer viewModelLevelGetValue = null;
        java.lang.Boolean viewModelShowGuideGetValue = null;
        java.lang.Boolean viewModelSignedGetValue = null;
        java.lang.Boolean viewModelChatFrameVisibleGetValue = null;
        java.lang.Integer viewModelUpgradeGapGetValue = null;

        // listeners are reused and only handed out while a click handler is set
        if ((dirtyFlags & 0x2800L) != 0 && clickHandler != null) {
            if (mClickHandlerOnLevelClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnLevelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null handler, and the handler was
            // checked just above, so each local receives a listener here.
            clickHandlerOnLevelClick = mClickHandlerOnLevelClickAndroidViewViewOnClickListener.setValue(clickHandler);
            if (mClickHandlerOnSignClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnSignClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            clickHandlerOnSignClick = mClickHandlerOnSignClickAndroidViewViewOnClickListener.setValue(clickHandler);
            if (mClickHandlerOnLottieViewClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnLottieViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            clickHandlerOnLottieViewClick = mClickHandlerOnLottieViewClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }

        // 0x37ff covers every field bit plus 0x1000 and 0x2000 but not 0x800, so a change of click
        // handler alone skips all view-model reads.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Progress and progressMax are read together because the "value/max" label needs both:
            // progress 7 with max 10 gives "7/10" and bar progress 7. safeUnbox turns a null
            // progress into 0, while the max is joined boxed, so a null max shows as the text
            // null.
            if ((dirtyFlags & 0x3011L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.getProgress();
                            // read viewModel.progressMax
                            viewModelProgressMax = viewModel.getProgressMax();
                        }
                // Registration runs before the values are read and also runs with a null LiveData,
                // which drops whatever observer was held under that id; ids 0 and 4 route later
                // changes back to bits 0x1 and 0x10.
                updateLiveDataRegistration(0, viewModelProgress);
                updateLiveDataRegistration(4, viewModelProgressMax);


                        if (viewModelProgress != null) {
                            // read viewModel.progress.getValue()
                            viewModelProgressGetValue = viewModelProgress.getValue();
                        }

                        if (viewModelProgressMax != null) {
                            // read viewModel.progressMax.getValue()
                            viewModelProgressMaxGetValue = viewModelProgressMax.getValue();
                        }

                progressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
                progressText = java.lang.String.valueOf(progressValue) + "/" + viewModelProgressMaxGetValue;

                // Max is unboxed only when its own bit or a full or view-model rebind is set. A
                // progress-only change leaves progressMaxValue at 0, but setMax below is skipped
                // under the same mask.
                if ((dirtyFlags & 0x3010L) != 0) {
                        progressMaxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressMaxGetValue);
                }
            }
            // The level text is the unboxed integer as a string, so level 5 gives "5", and a null
            // value or a missing view model gives "0".
            if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.level
                            viewModelLevel = viewModel.getLevel();
                        }
                updateLiveDataRegistration(1, viewModelLevel);


                        if (viewModelLevel != null) {
                            // read viewModel.level.getValue()
                            viewModelLevelGetValue = viewModelLevel.getValue();
                        }

                levelText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelGetValue));
            }
            // A null showGuide value unboxes to false before it reaches setVisibleOrGone.
            if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showGuide
                            viewModelShowGuide = viewModel.getShowGuide();
                        }
                updateLiveDataRegistration(2, viewModelShowGuide);


                        if (viewModelShowGuide != null) {
                            // read viewModel.showGuide.getValue()
                            viewModelShowGuideGetValue = viewModelShowGuide.getValue();
                        }

                showGuideValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGuideGetValue);
            }
            // The chat text is passed on as read, with no conversion, so a null value reaches the
            // text view as null.
            if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chatText
                            viewModelChatText = viewModel.getChatText();
                        }
                updateLiveDataRegistration(3, viewModelChatText);


                        if (viewModelChatText != null) {
                            // read viewModel.chatText.getValue()
                            viewModelChatTextGetValue = viewModelChatText.getValue();
                        }
            }
            // Bubble view models pass through unconverted; bubble3VM, id 5, feeds the third
            // include, mboundView03.
            if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bubble3VM
                            viewModelBubble3VM = viewModel.getBubble3VM();
                        }
                updateLiveDataRegistration(5, viewModelBubble3VM);


                        if (viewModelBubble3VM != null) {
                            // read viewModel.bubble3VM.getValue()
                            viewModelBubble3VMGetValue = viewModelBubble3VM.getValue();
                        }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.signed
                            viewModelSigned = viewModel.getSigned();
                        }
                updateLiveDataRegistration(6, viewModelSigned);


                        if (viewModelSigned != null) {
                            // read viewModel.signed.getValue()
                            viewModelSignedGetValue = viewModelSigned.getValue();
                        }

                // A null signed value unboxes to false, which selects sign_in_light; true selects
                // sign_in_dart.
                boolean signedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedGetValue);
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= signedValue ? 0x8000L : 0x4000L;
                }

                // Both drawables are resolved against mboundView7's resources, the view they are
                // later applied to.
                signedDrawable = signedValue
                        ? getDrawableFromResource(this.mboundView7, fm.pelnofen.wear.R.drawable.sign_in_dart)
                        : getDrawableFromResource(this.mboundView7, fm.pelnofen.wear.R.drawable.sign_in_light);
            }
            // bubble1VM, id 7, feeds the first include, mboundView01.
            if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bubble1VM
                            viewModelBubble1VM = viewModel.getBubble1VM();
                        }
                updateLiveDataRegistration(7, viewModelBubble1VM);


                        if (viewModelBubble1VM != null) {
                            // read viewModel.bubble1VM.getValue()
                            viewModelBubble1VMGetValue = viewModelBubble1VM.getValue();
                        }
            }
            // A null chatFrameVisible unboxes to false; this bit drives only the chat view's
            // visibility, not its text.
            if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chatFrameVisible
                            viewModelChatFrameVisible = viewModel.getChatFrameVisible();
                        }
                updateLiveDataRegistration(8, viewModelChatFrameVisible);


                        if (viewModelChatFrameVisible != null) {
                            // read viewModel.chatFrameVisible.getValue()
                            viewModelChatFrameVisibleGetValue = viewModelChatFrameVisible.getValue();
                        }

                chatFrameVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatFrameVisibleGetValue);
            }
            // bubble2VM, id 9, feeds the second include, mboundView02.
            if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bubble2VM
                            viewModelBubble2VM = viewModel.getBubble2VM();
                        }
                updateLiveDataRegistration(9, viewModelBubble2VM);


                        if (viewModelBubble2VM != null) {
                            // read viewModel.bubble2VM.getValue()
                            viewModelBubble2VMGetValue = viewModelBubble2VM.getValue();
                        }
            }
            // Only the upgradeGap bit, a new view model or a full rebind rebuilds this text.
            if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.upgradeGap
                            viewModelUpgradeGap = viewModel.getUpgradeGap();
                        }
                updateLiveDataRegistration(10, viewModelUpgradeGap);


                        if (viewModelUpgradeGap != null) {
                            // read viewModel.upgradeGap.getValue()
                            viewModelUpgradeGapGetValue = viewModelUpgradeGap.getValue();
                        }

                        // The format string comes from a resource and takes the boxed gap value as
                        // its single argument. The text is set directly on mboundView6.
                        upgradeGapText = java.lang.String.format(mboundView6.getResources().getString(fm.pelnofen.wear.R.string.pet_upgrade_gap_tip), viewModelUpgradeGapGetValue);
            }
        }
        // Bit 0x2000 is set only by invalidateAll, so these three fixed drawables load on the
        // first pass and on later full rebinds, never on ordinary field changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            fm.pelnofen.wear.ExtensionsKt.imageResource(this.imgGuide, getDrawableFromResource(this.imgGuide, fm.pelnofen.wear.R.drawable.guide_finger));
            fm.pelnofen.wear.ExtensionsKt.imageResource(this.imgLevelIcon, getDrawableFromResource(this.imgLevelIcon, fm.pelnofen.wear.R.drawable.level_tag));
            fm.pelnofen.wear.ExtensionsKt.imageResource(this.mboundView1, getDrawableFromResource(this.mboundView1, fm.pelnofen.wear.R.drawable.pet_bg));
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.imgGuide, showGuideValue);
        }
        // Runs on a handler change or a full rebind; with no handler the listener locals are still
        // null, so every listener is removed. imgLevelIcon and progressBar share the level
        // listener, so a click on either calls onLevelClick.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.imgLevelIcon.setOnClickListener(clickHandlerOnLevelClick);
            this.lottieView.setOnClickListener(clickHandlerOnLottieViewClick);
            this.mboundView7.setOnClickListener(clickHandlerOnSignClick);
            this.progressBar.setOnClickListener(clickHandlerOnLevelClick);
        }
        // bubble1 goes to mboundView01, bubble2 to mboundView02 and bubble3 to mboundView03; the
        // included bindings apply their new models in executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.mboundView01.setVm(viewModelBubble1VMGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.mboundView02.setVm(viewModelBubble2VMGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.mboundView03.setVm(viewModelBubble3VMGetValue);
        }
        // Level text goes through TextViewBindingAdapter.setText, while the upgrade-gap text
        // further down is set directly on mboundView6.
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, levelText);
        }
        // The label is rewritten when either progress or max changes, since the mask 0x3011 holds
        // both bits.
        if ((dirtyFlags & 0x3011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, progressText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView6.setText(upgradeGapText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            fm.pelnofen.wear.ExtensionsKt.imageResource(this.mboundView7, signedDrawable);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelChatTextGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt.setVisibleOrGone(this.mboundView9, chatFrameVisibleValue);
        }
        // The bar gets its progress under 0x3001 and its max under 0x3010, so each call runs only
        // for its own field; when both change in one pass, progress is set before max.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.progressBar.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.progressBar.setMax(progressMaxValue);
        }
        // Included bindings run last, after setVm above, so each bubble applies the view model it
        // was just given within this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler this listener forwards to; because the same instance is reused, it is replaced
         * on each pass that rebinds listeners with a non-null handler.
         */
        private fm.pelnofen.wear.pet.PetActivity.ClickHandler value;
        /**
         * Returns null for a null handler so the caller can pass the result straight to
         * setOnClickListener; otherwise it returns this listener.
         */
        public OnClickListenerImpl setValue(fm.pelnofen.wear.pet.PetActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to onLevelClick on the stored handler; executeBindings
            // attaches this listener only after setValue received a non-null handler.
            this.value.onLevelClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onSignClick; it is attached only to the
     * sign image mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.pet.PetActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(fm.pelnofen.wear.pet.PetActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSignClick(view); 
        }
    }
    /**
     * Same pattern again, forwarding to onLottieViewClick; it is attached only to lottieView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.pet.PetActivity.ClickHandler value;
        public OnClickListenerImpl2 setValue(fm.pelnofen.wear.pet.PetActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLottieViewClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
