/*
 * Typed handle for the sign-in screen layout. It holds final fields for a FrameLayout, a
 * GridLayout, two ImageViews and two TextViews, all set once by the constructor. It carries two
 * bindable variables, a SignInModel and a click listener. Their setters are abstract so the
 * concrete subclass can record them and schedule a rebind, while the getters return the stored
 * fields. The static inflate and bind factories hand the sign-in layout id to the data binding
 * runtime, which creates that subclass.
 */
package fm.pelnofen.wear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import fm.pelnofen.wear.R;
import fm.pelnofen.wear.pet.SignInModel;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animLayout;

  @NonNull
  public final GridLayout gridSign;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final ImageView tipsSign;

  @Bindable
  protected SignInModel mModel;

  /**
   * Stores the listener reference as passed to setOnClickBtn; it is null until set and is returned
   * as is by getOnClickBtn.
   */
  @Bindable
  protected View.OnClickListener mOnClickBtn;

  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animLayout, GridLayout gridSign, ImageView ivAnim, TextView t1, TextView t2,
      ImageView tipsSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLayout = animLayout;
    this.gridSign = gridSign;
    this.ivAnim = ivAnim;
    this.t1 = t1;
    this.t2 = t2;
    this.tipsSign = tipsSign;
  }

  public abstract void setModel(@Nullable SignInModel model);

  @Nullable
  public SignInModel getModel() {
    return mModel;
  }

  /**
   * Abstract so the subclass can mark the listener dirty and request a rebind.
   */
  public abstract void setOnClickBtn(@Nullable View.OnClickListener onClickBtn);

  @Nullable
  public View.OnClickListener getOnClickBtn() {
    return mOnClickBtn;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the class by layout id, so this cast is valid only when the view was inflated
    // from the sign-in layout.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
