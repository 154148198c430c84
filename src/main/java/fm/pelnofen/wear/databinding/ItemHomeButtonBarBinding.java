/*
 * Declares the typed binding for the item_home_button_bar layout. It holds the tvPet text view
 * plus the model and view-model variables; a concrete subclass implements the setters and the
 * binding work. Static inflate and bind methods create or attach the binding through
 * ViewDataBinding using that layout id.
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

public abstract class ItemHomeButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPet;

  @Bindable
  protected PetModel mModel;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The view
   * arrives already cast.
   */
  protected ItemHomeButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component on to the deprecated
   * ones, which supply the layout resource.
   */
  @NonNull
  public static ItemHomeButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeButtonBarBinding>inflateInternal(inflater, R.layout.item_home_button_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeButtonBarBinding>inflateInternal(inflater, R.layout.item_home_button_bar, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static ItemHomeButtonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeButtonBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeButtonBarBinding)bind(component, view, R.layout.item_home_button_bar);
  }
}
