package pelnofen.fm.wear.framwork.image.loader.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written by hand after the GlideApp that Glide's annotation processor generates for the app's
 * module; with no extensions declared, its requests are plain RequestManagers.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    // A Context request follows an Activity's lifecycle when given one, otherwise the
    // application's.
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    // A View request follows the lifecycle of the Fragment or Activity holding the view.
    return Glide.with(view);
  }
}
