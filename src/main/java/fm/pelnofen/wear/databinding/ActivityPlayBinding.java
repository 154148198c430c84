/*
 * Declares the typed view holder for the activity_play screen. It exposes the layout's id-bearing
 * widgets as final fields, along with the PlayViewModel variable that drives them. The static
 * inflate and bind factories all go through ViewDataBinding, which picks the concrete subclass for
 * R.layout.activity_play, so callers get a ready instance without naming that subclass. Attaching
 * a view model goes through the abstract setPlayVM, which the subclass implements so that it can
 * schedule a rebind.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.play.PlayViewModel;

/**
 * Only stores the views it is handed and the current view model; finding widgets and evaluating
 * expressions happen in the subclass.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivPlayToggle;

  @NonNull
  public final ImageView ivProgramList;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceDec;

  @NonNull
  public final ImageView ivVoiceInc;

  @NonNull
  public final FrameLayout layerDefault;

  @NonNull
  public final LinearLayout layerVolume;

  /**
   * process is the circular bar from the third-party progress library, separate from the plain
   * ProgressBar named progress below.
   */
  @NonNull
  public final CircleProgressBar process;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleProgram;

  /**
   * Read through getPlayVM and written only by the subclass's setPlayVM; it stays null until a
   * model is attached.
   */
  @Bindable
  protected PlayViewModel mPlayVM;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields the subclass may register listeners on.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavor, ImageView ivPlayToggle, ImageView ivProgramList, ImageView ivVoice,
      ImageView ivVoiceDec, ImageView ivVoiceInc, FrameLayout layerDefault,
      LinearLayout layerVolume, CircleProgressBar process, ProgressBar progress, TextView tvTitle,
      TextView tvTitleProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavor = ivFavor;
    this.ivPlayToggle = ivPlayToggle;
    this.ivProgramList = ivProgramList;
    this.ivVoice = ivVoice;
    this.ivVoiceDec = ivVoiceDec;
    this.ivVoiceInc = ivVoiceInc;
    this.layerDefault = layerDefault;
    this.layerVolume = layerVolume;
    this.process = process;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.tvTitleProgram = tvTitleProgram;
  }

  public abstract void setPlayVM(@Nullable PlayViewModel playVM);

  @Nullable
  public PlayViewModel getPlayVM() {
    return mPlayVM;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
    // layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is not added to any
    // container.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_play.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
