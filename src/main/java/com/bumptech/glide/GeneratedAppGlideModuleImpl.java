package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import pelnofen.fm.wear.framwork.image.loader.glide.WearGlideModule;

/**
 * Written by hand in the form Glide's annotation processor gives it: Glide looks this class up by
 * name and applies the app's WearGlideModule through it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final WearGlideModule appGlideModule;

  /**
   * Glide passes a Context to this constructor, but the module itself needs none.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new WearGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Manifest-declared Glide modules are parsed only if the app module allows it.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so no module is excluded.
    return Collections.emptySet();
  }
}
