package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler gives it: DataBindingUtil instantiates
 * this class, and it joins the app's mapper (which adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, since DataBindingUtil in this same package creates the instance.
   */
  DataBinderMapperImpl() {
    // Bindings for the app's own layouts are resolved through this added mapper.
    addMapper(new fm.pelnofen.wear.DataBinderMapperImpl());
  }
}
