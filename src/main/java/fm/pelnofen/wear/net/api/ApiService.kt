/*
 * Declares the QR login, QR status and VIP-payment QR endpoints, each marked SplitBaseEntity and
 * returning an Observable of a bare entity.
 */
package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.entity.account.ScanResult
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.net.getDefaultRetrofit

import io.reactivex.Observable

import pelnofen.fm.wear.framwork.net.util.SplitBaseEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @SplitBaseEntity(strict = true)
    @GET("api/v1/oauth/generate_qrcode")
    fun getLoginCode(
        @Query("client_id") client_id: String,
        @Query("device_id") device_id: String,
        @Query("client_secret") client_secret: String?
    ): Observable<ScanResult>

    @SplitBaseEntity(strict = true)
    @GET("api/v1/oauth/qr_status")
    fun getLoginCodeState(@Query("qrcode") qr_token: String?): Observable<UserToken>


    @SplitBaseEntity(strict = true)
    @GET("api/v1/oauth/vip_url_qrcode")
    fun getPayScanCode(@Query("user_id") user_id: String, @Query("client_id") client_id: String):
            Observable<ScanResult>

    companion object{
        // Built on first companion access from getDefaultRetrofit, so it uses the shared client,
        // and its relative paths resolve under the default host.
        val INSTANCE: ApiService = getDefaultRetrofit().create(ApiService::class.java)

    }
}
