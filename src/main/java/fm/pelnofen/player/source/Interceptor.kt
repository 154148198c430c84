package fm.pelnofen.player.source

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource

/**
 * 媒体源拦截器，可改写地址后交给下一个拦截器，最后一环创建媒体源
 */
interface Interceptor {
    fun intercept(chain: Chain): MediaSource

    interface Chain {
        /**
         * The address this link received, possibly already rewritten by earlier interceptors.
         */
        val uri: Uri

        /**
         * Hands the address, rewritten or not, to the rest of the chain and returns the source it
         * builds.
         */
        fun proceed(uri: Uri): MediaSource
    }
}
