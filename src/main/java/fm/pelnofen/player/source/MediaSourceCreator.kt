package fm.pelnofen.player.source

import com.google.android.exoplayer2.source.MediaSource

/**
 * 根据地址创建媒体源
 */
interface MediaSourceCreator {
    fun mediaSource(url: String): MediaSource

    /**
     * Interceptors run in the order they were added.
     */
    fun addInterceptor(interceptor: Interceptor)

    fun release()
}
