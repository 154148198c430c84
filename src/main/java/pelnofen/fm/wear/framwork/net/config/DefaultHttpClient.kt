/*
 * Supplies OkHttp setup: a shared client plus builders that callers can extend. Every builder
 * starts from createBuilder, so cached clients keep the same ten-second connect, read and write
 * timeouts.
 */
package pelnofen.fm.wear.framwork.net.config

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import pelnofen.fm.wear.framwork.net.interceptor.ToCacheInterceptor
import pelnofen.fm.wear.framwork.utils.extend.getAppContext

/**
 * Description: http客户端配置
 */

object DefaultHttpClient {

    private const val TIMEOUT = 10L

    /**
     * Built once when the object is first accessed; each createBuilder call returns a separate
     * builder that does not change it.
     */
    val client: OkHttpClient = createBuilder().build()

    fun createBuilder(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
    }

    /**
     * 添加http缓存的配置
     */
    fun createCacheBuilder(): OkHttpClient.Builder {
        val httpCacheDirectory = File(getAppContext().cacheDir, "HttpCache")
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the HttpCache folder under the app cache
        // directory.
        val cacheSize = 10 * 1024 * 1024
        val cache = Cache(httpCacheDirectory, cacheSize.toLong())
        return createBuilder().cache(cache)
            .addNetworkInterceptor(ToCacheInterceptor())
    }

    const val QT_CACHE_STUB_KEY =  "QT-Cache-Stub"
    const val QT_CACHE_STUB_LINE = QT_CACHE_STUB_KEY + ": Stub"

}
