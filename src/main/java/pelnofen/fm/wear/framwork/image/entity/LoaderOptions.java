package pelnofen.fm.wear.framwork.image.entity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.io.File;

import pelnofen.fm.wear.framwork.image.core.ImageLoader;

/**
 * One image request: its source (one of drawable, url, uri, resource id, file), its look, and
 * the view it goes into.
 */
public class LoaderOptions {
    public Drawable drawable;
    public String url;
    public Uri uri;
    /**
     * 0 means no resource id, since Android resource ids are never 0.
     */
    public int drawableResId;
    public File file;

    public int targetWidth;
    public int targetHeight;
    public boolean isCircleCrop;
    /** Corner radius in pixels; 0 means square corners. */
    public float bitmapAngle;

    public Drawable placeholder;
    /**
     * 0 means no placeholder resource, as errorResId does for the error image.
     */
    public int placeholderResId;
    public Drawable error;
    public int errorResId;

    public View targetView;

    /**
     * uri, resource id and file have no constructor and are set on the fields directly.
     */
    public LoaderOptions(String url) {
        this.url = url;
    }

    public LoaderOptions(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Each setter returns this for chaining; into is called last.
     */
    public LoaderOptions placeholder(@DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public LoaderOptions error(@DrawableRes int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public LoaderOptions isCircleCrop(boolean isCircleCrop) {
        this.isCircleCrop = isCircleCrop;
        return this;
    }

    /**
     * Starts the load through the global strategy.
     */
    public void into(View targetView) {
        // targetView is set before the hand-off so the strategy finds it on the options.
        this.targetView = targetView;
        ImageLoader.getInstance().loadOptions(this);
    }
}
