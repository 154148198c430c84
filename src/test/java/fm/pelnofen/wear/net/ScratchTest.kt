package fm.pelnofen.wear.net

import fm.pelnofen.wear.NetUtils
import java.io.File
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.standin.StandInServer
import io.reactivex.Single
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pelnofen.fm.wear.framwork.net.util.SplitBaseEntity
import pelnofen.fm.wear.framwork.net.util.newPlainRetrofit
import retrofit2.http.GET
import retrofit2.http.Path

interface T1 {
    @SplitBaseEntity(strict = true)
    @GET("media/v7/channelondemands/{id}")
    fun album(@Path("id") id: Int): Single<AlbumBean>
}

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun tls() {
        val server = StandInServer.start()
        val tm = NetUtils.x509TrustManager(Buffer().writeUtf8(File("stubs/server/localhost.pem").readText()).inputStream())
        val ctx = NetUtils.trustManagerForCertificates(Buffer().writeUtf8(File("stubs/server/localhost.pem").readText()).inputStream())
        val client = OkHttpClient.Builder().sslSocketFactory(ctx.socketFactory)
            .hostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER).build()
        val api = newPlainRetrofit(System.getProperty("wear.http.host") + "/", client).create(T1::class.java)
        var result: AlbumBean? = null
        var err: Throwable? = null
        api.album(1001).subscribe({ result = it }, { err = it })
        val end = System.currentTimeMillis() + 5000
        while (result == null && err == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        err?.printStackTrace()
        assertEquals("小兔子乖乖", result?.title)
        println(result?.thumbs?.smallThumb)
    }
}
