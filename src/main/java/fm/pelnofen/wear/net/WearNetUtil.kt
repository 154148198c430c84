/*
 * Creates a Retrofit on the shared client; the default base ends in a slash so relative endpoint
 * paths resolve under the host.
 */
package fm.pelnofen.wear.net

import fm.pelnofen.wear.config.AppConfig

import pelnofen.fm.wear.framwork.net.util.newPlainRetrofit

import retrofit2.Retrofit

fun getDefaultRetrofit(baseUrl: String? = null): Retrofit {
    return newPlainRetrofit(
        baseUrl ?: "${AppConfig.HTTP_HOST}/",
        WearHttpClient.getClient()
    )
}
