package fm.pelnofen.wear.xtc

import fm.pelnofen.wear.net.getDefaultRetrofit
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * XTC's own open API, used only by XtcAuthVM's direct route (doAuthXtc), which nothing calls; the
 * app authorises through the backend's campaign/v7/xtc endpoints instead. Built on first use.
 */
interface XtcApiService {

    /**
     * JvmSuppressWildcards keeps the value type as String? so Retrofit sees Map<String, String>
     * rather than a wildcard type.
     */
    @POST("xtc/oauth/token")
    fun auth(@Body map: Map<String, @JvmSuppressWildcards String?>): Single<XtcPayload<XtcOAuthBean?>>

    @POST("xtc/oauth/user_info")
    fun userInfo(@Body map: Map<String, @JvmSuppressWildcards String?>): Single<XtcPayload<XtcUserBean>>

    companion object {
        val INSTANCE: XtcApiService by lazy { getDefaultRetrofit().create(XtcApiService::class.java) }
    }
}
