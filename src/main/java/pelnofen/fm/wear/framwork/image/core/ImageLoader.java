package pelnofen.fm.wear.framwork.image.core;

import android.graphics.drawable.Drawable;

import pelnofen.fm.wear.framwork.image.entity.LoaderOptions;

/**
 * Front of image loading: load(...) starts a LoaderOptions, whose into(view) hands it to the
 * global strategy set with setGlobalImageLoader.
 */
public class ImageLoader {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * The strategy every request goes to; null until setGlobalImageLoader, and then nothing loads.
     */
    public ILoaderStrategy sLoader;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void setGlobalImageLoader(ILoaderStrategy loader) {
        sLoader = loader;
    }

    /**
     * Each call builds a new LoaderOptions; nothing loads until into(view).
     */
    public LoaderOptions load(String url) {
        return new LoaderOptions(url);
    }

    public LoaderOptions load(Drawable drawable) {
        return new LoaderOptions(drawable);
    }

    public void loadOptions(LoaderOptions options) {
        // Requests made before setGlobalImageLoader are dropped without error, not queued.
        if (sLoader != null) {
            sLoader.loadImage(options);
        }
    }
}
