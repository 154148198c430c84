package fm.pelnofen.wear.net.intercepter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.config.WearConst
import fm.pelnofen.wear.entity.account.UserToken
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pelnofen.fm.wear.framwork.entity.BaseEntity

/**
 * When the server answers 401 to a signed-in user, trades the refresh token for a new token
 * (grant refresh_token), stores it and sends the request once more; the header interceptor after
 * this one puts the new token on it.
 */
class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val account = AccountCache.getInstance()
        val refreshToken = account.userToken?.refreshToken
        // Only a 401 for a signed-in user who holds a refresh token starts a refresh. Every other
        // response passes through unchanged.
        if (response.code() != 401 || !account.isLogin || refreshToken.isNullOrEmpty()) {
            return response
        }
        val refresh = Request.Builder()
            .url(request.url().resolve("/api/v1/oauth/token")!!)
            .post(
                FormBody.Builder()
                    .add("grant_type", WearConst.Token.REFRESH_TOKEN)
                    .add("refresh_token", refreshToken)
                    .add("client_id", AppConfig.clientId)
                    .build()
            )
            .build()
        // Sent through the chain, so the interceptors after this one also handle the token call.
        val token = chain.proceed(refresh).use { reply ->
            if (!reply.isSuccessful) return@use null
            val entity: BaseEntity<UserToken>? = Gson().fromJson(reply.body()?.string(), TYPE)
            // A non-zero errorno or an empty access token counts as a failed refresh, and the
            // original 401 goes back to the caller.
            entity?.data?.takeIf { entity.errorno == 0 && !it.accessToken.isNullOrEmpty() }
        } ?: return response
        // Closed only after a successful refresh, because on failure this same response is
        // returned.
        response.close()
        // Keeps the current user id when the reply leaves it out.
        if (token.userId.isNullOrEmpty()) token.userId = account.userId
        account.setUserToken(token)
        // Retried once only. A second 401 is returned as it is.
        return chain.proceed(request)
    }

    companion object {
        private val TYPE = object : TypeToken<BaseEntity<UserToken>>() {}.type
    }
}
