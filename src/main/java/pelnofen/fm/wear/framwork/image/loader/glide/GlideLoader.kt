/*
 * Implements the image-loading strategy with Glide. loadImage picks the source through
 * getLoadResource, builds size, shape, placeholder and error settings through
 * convertRequestOptions, and loads only into ImageView targets. convertBitmapCallBack turns a
 * bitmap callback into a Glide listener, though loadImage does not attach one. The remaining
 * methods clear Glide's memory or disk cache and pause or resume its requests for a context.
 */
package pelnofen.fm.wear.framwork.image.loader.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import pelnofen.fm.wear.framwork.image.core.BitmapCallBack
import pelnofen.fm.wear.framwork.image.core.ILoaderStrategy
import pelnofen.fm.wear.framwork.image.entity.LoaderOptions

class GlideLoader : ILoaderStrategy {

    /**
     * Returns null for a null callback. Both handlers return false, so Glide still delivers the
     * bitmap or error drawable to its target after the callback is notified.
     */
    fun convertBitmapCallBack(callBack: BitmapCallBack?): RequestListener<Bitmap>? {
        if (callBack == null) return null
        return object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                callBack.onBitmapFailed(e)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callBack.onBitmapLoaded(resource)
                return false
            }
        }
    }

    /**
     * Sources are checked in a fixed priority: drawable, non-empty url, uri, non-zero resource id,
     * then file. For example, an empty url with a uri set yields the uri, and null options or no
     * source give null.
     */
    fun getLoadResource(loaderOptions: LoaderOptions?): Any? {
        loaderOptions?.let {
            if (it.drawable != null) return it.drawable
            if (!TextUtils.isEmpty(it.url)) {
                return it.url
            }
            if (it.uri != null) return it.uri
            if (it.drawableResId != 0) return it.drawableResId
            if (it.file != null) return it.file
        }
        return null
    }

    fun convertRequestOptions(loaderOptions: LoaderOptions?): RequestOptions {
        var requestOptions = RequestOptions()
        if (loaderOptions == null) return requestOptions
        with(loaderOptions) {
            // Overrides the size when either dimension is positive, passing the other dimension
            // through unchanged.
            if (targetWidth > 0 || targetHeight > 0) {
                requestOptions = requestOptions.override(targetWidth, targetHeight)
            }
            // Circle crop takes priority over rounded corners. bitmapAngle is truncated to an int
            // radius after FitCenter scales the image, so 8.7 gives 8.
            requestOptions = if (isCircleCrop) requestOptions.circleCrop() else if (bitmapAngle > 0) requestOptions.transform(MultiTransformation(FitCenter(), RoundedCorners(bitmapAngle.toInt()))) else requestOptions

            if (placeholder != null) {
                requestOptions = requestOptions.placeholder(this.placeholder)
            }
            // This runs after the drawable placeholder, so a non-zero resource id is what takes
            // effect when both are set.
            if (placeholderResId != 0) {
                requestOptions = requestOptions.placeholder(placeholderResId)
            }

            if (error != null) {
                requestOptions = requestOptions.error(this.error)
            }

            // Follows the same order as the placeholders: a non-zero error resource id is applied
            // last and wins.
            if (errorResId != 0) {
                requestOptions = requestOptions.error(errorResId)
            }
        }
        return requestOptions
    }

    override fun loadImage(loaderOptions: LoaderOptions?) {
        // Null options, or a target that is not an ImageView, load nothing.
        loaderOptions?.targetView.let {
            (it as? ImageView)?.let { target ->
                GlideApp.with(target)
                        .load(getLoadResource(loaderOptions))
                        .apply(convertRequestOptions(loaderOptions))
                        .into(target)
            }
        }
    }

    override fun clearMemoryCache(context: Context) {
        GlideApp.get(context).clearMemory()
    }

    override fun clearDiskCache(context: Context) {
        GlideApp.get(context).clearDiskCache()
    }

    override fun resumRequest(context: Context) {
        // A destroyed Activity is skipped because Glide rejects requests made with one.
        if (context is Activity) {
            if (context.isDestroyed) {
                return
            }
        }
        if (GlideApp.with(context).isPaused) {
            GlideApp.with(context).resumeRequests()
        }
    }

    override fun pauseRequest(context: Context) {
        // Pauses only when requests are not already paused, mirroring the check in resumRequest.
        if (!GlideApp.with(context).isPaused) {
            GlideApp.with(context).pauseRequests()
        }
    }
}
