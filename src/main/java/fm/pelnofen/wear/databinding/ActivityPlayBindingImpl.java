/*
 * Keeps the play screen's views in step with a PlayViewModel by recording what changed in a bit
 * mask and re-applying only the affected parts. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * click listeners, the favourite icon, two layer visibilities, the volume bar and one
 * flavour-dependent text view. An included status-bar binding is invalidated, given the lifecycle
 * owner and executed alongside this one. Nine small listener classes each forward a click to one
 * PlayViewModel method.
 */
package fm.pelnofen.wear.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dinuscxj.progressbar.CircleProgressBar;

import pelnofen.fm.wear.framwork.BR;
import fm.pelnofen.wear.FlavorsKt;
import fm.pelnofen.wear.R;
import fm.pelnofen.wear.play.PlayViewModel;

import pelnofen.fm.wear.framwork.bindingadapter.BindingAdapterKt;

public class ActivityPlayBindingImpl extends ActivityPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 18 slots; the root at slot 0 includes comm_status_bar, and that
        // included binding is placed in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"comm_status_bar"},
            new int[] {14},
            new int[] {fm.pelnofen.wear.R.layout.comm_status_bar});
        // Views that have an id but no expressions are found by id and put in slots 15 to 17,
        // which the constructor passes on as process, tvTitle and tvTitleProgram.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(fm.pelnofen.wear.R.id.tv_title, 15);
        sViewsWithIds.put(fm.pelnofen.wear.R.id.tv_title_program, 16);
        sViewsWithIds.put(fm.pelnofen.wear.R.id.process, 17);
    }
    // views
    @NonNull
    private final CommStatusBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    private OnClickListenerImpl mPlayVMOnClickFavorAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPlayVMOnClickHideVoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlayVMOnClickPreviousAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPlayVMOnClickVoiceDecAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPlayVMOnClickPlayPauseAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPlayVMOnClickVoiceIncAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPlayVMOnClickNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPlayVMOnClickProgramListAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPlayVMOnClickVoiceAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 0x1 volumeMax, 0x2 volume, 0x4 isFavor, 0x8 showVoice, 0x10 the playVM
     * variable, 0x20 a full rebind. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 18-slot array from the two tables above, so every
        // slot index read in the next constructor must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable-field ids 0 to 3 for volumeMax, volume, isFavor and showVoice;
        // onFieldChange and the updateRegistration calls in executeBindings rely on this
        // numbering.
        super(bindingComponent, root, 4
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (CircleProgressBar) bindings[17]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate each view, so they do not stay on the
        // widgets.
        this.ivFavor.setTag(null);
        this.ivPlayToggle.setTag(null);
        this.ivProgramList.setTag(null);
        this.ivVoice.setTag(null);
        this.ivVoiceDec.setTag(null);
        this.ivVoiceInc.setTag(null);
        this.layerDefault.setTag(null);
        this.layerVolume.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (CommStatusBarBinding) bindings[14];
        // Registers the status-bar binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full pass; without it the views stay unbound until a variable
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask that executeBindings tests (0x30, 0x31, 0x32, 0x34,
                // 0x38, 0x20), so this single bit refreshes every view, including the status-bar
                // text that no other bit reaches.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags and has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports true while the status bar still has work, since executeBindings runs that
        // binding at its end.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is left alone and reported as not set.
        if (BR.playVM == variableId) {
            setPlayVM((fm.pelnofen.wear.play.PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayVM(@Nullable fm.pelnofen.wear.play.PlayViewModel PlayVM) {
        // The field is written before the flag, so a pass that sees 0x10 also reads the new model.
        // Every view-model mask contains 0x10, so a new model or null re-reads all four fields and
        // all nine listeners, but the status-bar text, which only 0x20 reaches, is left alone.
        this.mPlayVM = PlayVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own playVM property; the rebind request then
        // updates the views.
        notifyPropertyChanged(BR.playVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the status-bar binding observes under the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the ones passed to updateRegistration; the return value tells the base class
        // whether a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayVMVolumeMax((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePlayVMVolume((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePlayVMIsFavor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayVMShowVoice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayVMVolumeMax(androidx.databinding.ObservableInt PlayVMVolumeMax, int fieldId) {
        // ObservableInt and ObservableBoolean report a set with the _all id, so any new maximum
        // marks 0x1; with only that bit, executeBindings re-reads the maximum and calls setMax,
        // nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVMVolume(androidx.databinding.ObservableInt PlayVMVolume, int fieldId) {
        // Bit 0x2 alone reaches only progress.setProgress; for example, the volume set to 7 ends
        // in setProgress(7).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVMIsFavor(androidx.databinding.ObservableBoolean PlayVMIsFavor, int fieldId) {
        // Bit 0x4 alone only reloads the ivFavor drawable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVMShowVoice(androidx.databinding.ObservableBoolean PlayVMShowVoice, int fieldId) {
        // Bit 0x8 alone only recomputes the two layer visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when playVM is null: no click listeners, the favour-off
        // icon, showVoice false and 0 for both the maximum and the volume.
        Drawable playVMIsFavorDrawable = null;
        PlayViewModel playVM = mPlayVM;
        int playVMVolumeMaxGet = 0;
        boolean playVMIsFavorGet = false;
        OnClickListenerImpl playVMOnClickFavorAndroidViewViewOnClickListener = null;
        int playVMVolumeGet = 0;
        OnClickListenerImpl1 playVMOnClickHideVoiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 playVMOnClickPreviousAndroidViewViewOnClickListener = null;
        boolean playVMShowVoiceInverse = false;
        OnClickListenerImpl3 playVMOnClickVoiceDecAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 playVMOnClickPlayPauseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 playVMOnClickVoiceIncAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 playVMOnClickNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 playVMOnClickProgramListAndroidViewViewOnClickListener = null;
        boolean playVMShowVoiceGet = false;
        OnClickListenerImpl5 playVMOnClickVoiceAndroidViewViewOnClickListener = null;
        boolean showStatusBarInverse = false;
        ObservableInt playVMVolumeMax = null;
        ObservableInt playVMVolume = null;
        ObservableBoolean playVMIsFavor = null;
        ObservableBoolean playVMShowVoice = null;

        // 0x3f covers all six flag bits; the model's values are read only when one of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners are rebuilt only for a new model or a full rebind; each cached instance is
            // created once and pointed at the current model through setValue.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (playVM != null) {
                        // read PlayVM::onClickFavor
                        playVMOnClickFavorAndroidViewViewOnClickListener = (((mPlayVMOnClickFavorAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickFavorAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlayVMOnClickFavorAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickHideVoice
                        playVMOnClickHideVoiceAndroidViewViewOnClickListener = (((mPlayVMOnClickHideVoiceAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickHideVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPlayVMOnClickHideVoiceAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickPrevious
                        playVMOnClickPreviousAndroidViewViewOnClickListener = (((mPlayVMOnClickPreviousAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickPreviousAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPlayVMOnClickPreviousAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickVoiceDec
                        playVMOnClickVoiceDecAndroidViewViewOnClickListener = (((mPlayVMOnClickVoiceDecAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickVoiceDecAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPlayVMOnClickVoiceDecAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickPlayPause
                        playVMOnClickPlayPauseAndroidViewViewOnClickListener = (((mPlayVMOnClickPlayPauseAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickPlayPauseAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPlayVMOnClickPlayPauseAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickVoiceInc
                        playVMOnClickVoiceIncAndroidViewViewOnClickListener = (((mPlayVMOnClickVoiceIncAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickVoiceIncAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPlayVMOnClickVoiceIncAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickNext
                        playVMOnClickNextAndroidViewViewOnClickListener = (((mPlayVMOnClickNextAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPlayVMOnClickNextAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickProgramList
                        playVMOnClickProgramListAndroidViewViewOnClickListener = (((mPlayVMOnClickProgramListAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickProgramListAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPlayVMOnClickProgramListAndroidViewViewOnClickListener).setValue(playVM));
                    }
                    if (playVM != null) {
                        // read PlayVM::onClickVoice
                        playVMOnClickVoiceAndroidViewViewOnClickListener = (((mPlayVMOnClickVoiceAndroidViewViewOnClickListener == null) ? (mPlayVMOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPlayVMOnClickVoiceAndroidViewViewOnClickListener).setValue(playVM));
                    }
            }
            // Mask 0x31: the maximum is re-read for its own change, a new model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (playVM != null) {
                        // read PlayVM.volumeMax
                        playVMVolumeMax = playVM.getVolumeMax();
                    }
                    // Moves observation from any previously registered volumeMax field to the
                    // current one; with null, as when no model is set, the old registration is
                    // dropped so a replaced model no longer triggers rebinds.
                    updateRegistration(0, playVMVolumeMax);
                    if (playVMVolumeMax != null) {
                        // read PlayVM.volumeMax.get()
                        playVMVolumeMaxGet = playVMVolumeMax.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (playVM != null) {
                        // read PlayVM.volume
                        playVMVolume = playVM.getVolume();
                    }
                    // Same re-registration for volume under id 1, so later changes to this field
                    // set bit 0x2.
                    updateRegistration(1, playVMVolume);
                    if (playVMVolume != null) {
                        // read PlayVM.volume.get()
                        playVMVolumeGet = playVMVolume.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (playVM != null) {
                        // read PlayVM.isFavor
                        playVMIsFavor = playVM.isFavor();
                    }
                    // Id 2 ties isFavor changes to bit 0x4 through onFieldChange.
                    updateRegistration(2, playVMIsFavor);
                    if (playVMIsFavor != null) {
                        // read PlayVM.isFavor.get()
                        playVMIsFavorGet = playVMIsFavor.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(playVMIsFavorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read PlayVM.isFavor.get() ? @drawable/ic_ctrl_favored : @drawable/ic_ctrl_favor
                    playVMIsFavorDrawable = ((playVMIsFavorGet) ? getDrawableFromResource(ivFavor, R.drawable.ic_ctrl_favored) : getDrawableFromResource(ivFavor, R.drawable.ic_ctrl_favor));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (playVM != null) {
                        // read PlayVM.showVoice
                        playVMShowVoice = playVM.getShowVoice();
                    }
                    // Id 3 ties showVoice changes to bit 0x8.
                    updateRegistration(3, playVMShowVoice);
                    if (playVMShowVoice != null) {
                        // read PlayVM.showVoice.get()
                        playVMShowVoiceGet = playVMShowVoice.get();
                    }
                    // read !PlayVM.showVoice.get()
                    playVMShowVoiceInverse = !playVMShowVoiceGet;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read !FlavorsKt.getShowStatusBar()
                showStatusBarInverse = (FlavorsKt.getShowStatusBar()) ? false : true;
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // When playVM is null every listener local is null, so these calls remove click
            // handling left over from an earlier model.
            this.ivFavor.setOnClickListener(playVMOnClickFavorAndroidViewViewOnClickListener);
            this.ivPlayToggle.setOnClickListener(playVMOnClickPlayPauseAndroidViewViewOnClickListener);
            this.ivProgramList.setOnClickListener(playVMOnClickProgramListAndroidViewViewOnClickListener);
            this.ivVoice.setOnClickListener(playVMOnClickVoiceAndroidViewViewOnClickListener);
            this.ivVoiceDec.setOnClickListener(playVMOnClickVoiceDecAndroidViewViewOnClickListener);
            this.ivVoiceInc.setOnClickListener(playVMOnClickVoiceIncAndroidViewViewOnClickListener);
            // The three views without ids are reached only through these fields; mboundView1
            // forwards to onClickHideVoice, mboundView2 to onClickPrevious and mboundView4 to
            // onClickNext.
            this.mboundView1.setOnClickListener(playVMOnClickHideVoiceAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(playVMOnClickPreviousAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(playVMOnClickNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for 0x4, 0x10 or 0x20 and applies the drawable chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.ivFavor, playVMIsFavorDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.layerDefault, playVMShowVoiceInverse);
            // Both calls run under the same mask, so the two layers are always updated together.
            BindingAdapterKt.setVisibleOrGone(this.layerVolume, playVMShowVoiceGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Passes true only when FlavorsKt.getShowStatusBar() returns false.
            BindingAdapterKt.setVisibleOrGone(this.mboundView5, showStatusBarInverse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setMax comes before setProgress, so when both change the new value is bounded by the
            // new maximum rather than the old one; for example, maximum 15 then volume 10 leaves
            // the bar at 10 of 15.
            this.progress.setMax(playVMVolumeMaxGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progress.setProgress(playVMVolumeGet);
        }
        // Runs the status bar's pending bindings after this layout's, within the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on every pass that rebuilds
         * listeners.
         */
        private fm.pelnofen.wear.play.PlayViewModel value;
        /**
         * Returns null for a null model, so a view is given no listener rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavor(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl1 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding the click to onClickHideVoice.
            this.value.onClickHideVoice(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl2 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrevious(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl3 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVoiceDec(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl6 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivPlayToggle in executeBindings.
            this.value.onClickPlayPause(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl8 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivProgramList in executeBindings.
            this.value.onClickProgramList(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl4 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVoiceInc(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl7 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNext(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private fm.pelnofen.wear.play.PlayViewModel value;
        public OnClickListenerImpl5 setValue(fm.pelnofen.wear.play.PlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivVoice; the volume controls ivVoiceDec and ivVoiceInc use
            // OnClickListenerImpl3 and OnClickListenerImpl4.
            this.value.onClickVoice(arg0); 
        }
    }
}
