/*
 * Builds one OkHttp client that the app's Retrofit services share. createWearBuilder fixes
 * HTTP/1.1 and ten-second timeouts. createWearCacheBuilder adds four interceptors, a disk cache, a
 * socket factory built from the configured certificate and strict hostname checks, and the object
 * builds that client once.
 */
package fm.pelnofen.wear.net

import android.text.TextUtils

import fm.pelnofen.wear.NetUtils
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.net.intercepter.NetworkIntercepter
import fm.pelnofen.wear.net.intercepter.RefreshTokenInterceptor
import fm.pelnofen.wear.net.intercepter.WearHeaderInterceptor

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import org.apache.http.conn.ssl.SSLSocketFactory

import pelnofen.fm.wear.framwork.utils.LogcatUtil
import pelnofen.fm.wear.framwork.utils.extend.getAppContext

object WearHttpClient {

    /**
     * Built on first access to the object, which reads the app cache directory, so the application
     * context must already exist by then.
     */
    private val client: OkHttpClient =
        createWearCacheBuilder().build()

    fun getClient() = client

    /**
     * Being const, this is inlined at compile time, so the client built above gets ten seconds
     * despite the later declaration.
     */
    private const val TIMEOUT = 10L

    fun createWearBuilder(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder().protocols(
            Arrays.asList(
                Protocol.HTTP_1_1
            )
        )
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
    }


    fun createWearCacheBuilder(): OkHttpClient.Builder {
        // Install an HTTP cache in the application cache directory.
        val cacheDirectory = File(getAppContext().cacheDir, "HttpCache")
        val cacheSize = 10 * 1024 * 1024L // 10 MiB
        val cache = Cache(cacheDirectory, cacheSize)
        // Application interceptors run in the order added, so the logger sees each request after
        // the three above have changed it.
        return createWearBuilder()
            .addInterceptor(NetworkIntercepter())
            .addInterceptor(RefreshTokenInterceptor())
            .addInterceptor(WearHeaderInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                    if (!TextUtils.isEmpty(message)) {
                        LogcatUtil.d("HttpLog = $message")
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            .cache(cache)
            .sslSocketFactory(getSslSocketFactory(AppConfig.cert))
            .hostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
    }

    fun getSslSocketFactory(certString: String): javax.net.ssl.SSLSocketFactory? {
        var sslSocketFactory: javax.net.ssl.SSLSocketFactory? = null
        try {
            // The certificate text passes through an Okio buffer to become the stream NetUtils
            // reads; a GeneralSecurityException is rethrown unchecked, which aborts client
            // creation.
            sslSocketFactory =
                NetUtils.trustManagerForCertificates(Buffer().writeUtf8(certString).inputStream()).socketFactory
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sslSocketFactory
    }

    const val QT_CACHE_STUB_KEY = "QT-Cache-Stub"
    /**
     * Joins the key and the value Stub in name: value form.
     */
    const val QT_CACHE_STUB_LINE = "$QT_CACHE_STUB_KEY: Stub"
}
