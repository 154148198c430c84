/*
 * Typed binding for the item_home_button_bar2 layout with a pet text view and two bindable
 * variables, a PetModel and a HomeViewModel. The inflate overloads inflate that layout, and bind
 * wraps an existing view inflated from it. The forms without a component forward DataBindingUtil's
 * default component to the deprecated ones. The two variables are set independently through the
 * abstract setModel and setVm, which the subclass implements. Their getters return the stored
 * fields, which stay null until set.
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
import fm.pelnofen.wear.main.HomeViewModel;
import fm.pelnofen.wear.pet.PetModel;

public abstract class ItemHomeButtonBar2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvPet;

  @Bindable
  protected PetModel mModel;

  /**
   * Set independently of mModel; in this class, setting one variable does not touch the other.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed
   * straight to ViewDataBinding; tvPet arrives already resolved from the inflated layout.
   */
  protected ItemHomeButtonBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPet = tvPet;
  }

  public abstract void setModel(@Nullable PetModel model);

  @Nullable
  public PetModel getModel() {
    return mModel;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHomeButtonBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeButtonBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeButtonBar2Binding>inflateInternal(inflater, R.layout.item_home_button_bar2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeButtonBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeButtonBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeButtonBar2Binding>inflateInternal(inflater, R.layout.item_home_button_bar2, null, false, component);
  }

  public static ItemHomeButtonBar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeButtonBar2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_button_bar2, since
    // ViewDataBinding.bind chooses the binding by that layout id.
    return (ItemHomeButtonBar2Binding)bind(component, view, R.layout.item_home_button_bar2);
  }
}
