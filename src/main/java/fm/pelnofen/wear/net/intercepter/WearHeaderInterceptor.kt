package fm.pelnofen.wear.net.intercepter

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.config.WearConst
import fm.pelnofen.wear.util.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends who is asking: the app identity, the device, and the user and token when signed in.
 */
class WearHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the request already set for these names.
        val builder = chain.request().newBuilder()
            .header(WearConst.Header.QT_IDENTITY, AppConfig.clientId)
            .header(WearConst.Header.QT_Device_OS, "Android")
            .header(WearConst.Header.QT_DEVICE_ID, DeviceInfo.getUniqueId() ?: "")
        val account = AccountCache.getInstance()
        // Requests made while signed out carry no user id or token headers.
        if (account.isLogin) {
            builder.header(WearConst.Header.QT_USER_ID, account.userId)
                .header(WearConst.Header.QT_ACCESS_TOKEN, account.accessToken)
        }
        return chain.proceed(builder.build())
    }
}
