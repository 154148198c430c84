/*
 * Configures the app-wide Glide instance. It sets a size-capped disk cache in the app's internal
 * cache directory, routes URL loading through OkHttp and turns off manifest scanning for modules.
 */
package pelnofen.fm.wear.framwork.image.loader.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class WearGlideModule : AppGlideModule() {
    private val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory().toInt()
    val IMAGE_PIPELINE_CACHE_DIR = "wear_image_cache"
    /**
     * 50 MiB, which is 52,428,800 bytes.
     */
    val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024
    /**
     * One eighth of the maximum heap in bytes; for example, a 256 MiB heap gives 32 MiB.
     */
    val MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 8

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setDiskCache(
                InternalCacheDiskCacheFactory(
                        context,
                        IMAGE_PIPELINE_CACHE_DIR,
                        MAX_DISK_CACHE_SIZE.toLong()
                )
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replaces Glide's default GlideUrl-to-InputStream loader so network images are fetched
        // with OkHttp.
        registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory()
        )
    }

    /**
     * Turns off Glide's legacy search for modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
