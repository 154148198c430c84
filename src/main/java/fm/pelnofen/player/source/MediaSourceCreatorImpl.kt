package fm.pelnofen.player.source

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 地址依次经过各个拦截器，m3u8 地址创建 HLS 媒体源，其余创建渐进式媒体源
 */
class MediaSourceCreatorImpl(context: Context) : MediaSourceCreator {

    /**
     * Copy-on-write so adding or clearing interceptors while a source is being built does not
     * break the running chain.
     */
    private val interceptors = CopyOnWriteArrayList<Interceptor>()

    /**
     * Cross-protocol redirects are allowed, so an http address that redirects to https still
     * loads.
     */
    private val dataSourceFactory = DefaultDataSourceFactory(context,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))

    /**
     * A chain at index n runs interceptor n and gives it the chain for n + 1. With two
     * interceptors: chain 0 runs the first, chain 1 runs the second, and chain 2 finds none and
     * creates the source.
     */
    private inner class RealChain(private val index: Int, override val uri: Uri) : Interceptor.Chain {
        override fun proceed(uri: Uri): MediaSource {
            // Reads the live list, so an interceptor added while a chain is running can still be
            // reached.
            val interceptor = interceptors.getOrNull(index) ?: return create(uri)
            return interceptor.intercept(RealChain(index + 1, uri))
        }
    }

    private fun create(uri: Uri): MediaSource {
        val item = MediaItem.fromUri(uri)
        // Only the last path segment is checked, case-insensitively, so a query string does not
        // matter; an address with no path gets a progressive source.
        return if (uri.lastPathSegment?.endsWith(".m3u8", true) == true)
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
        else
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)
    }

    override fun mediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        return RealChain(0, uri).proceed(uri)
    }

    override fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    override fun release() {
        // Afterwards addresses go straight to create.
        interceptors.clear()
    }
}
