/*
 * Declares the Retrofit endpoints for the user's profile, favourite channels and listening
 * history, plus the sync posts for favourites and history. INSTANCE builds a new service from
 * getDefaultRetrofit(null) on each call, separate from the instance that QtRepository holds.
 */
package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.entity.account.UserInfo
import fm.pelnofen.wear.entity.media.SimpleChannel
import fm.pelnofen.wear.net.getDefaultRetrofit
import fm.pelnofen.wear.player.UserHistoryBean
import io.reactivex.Observable
import io.reactivex.Single
import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.utils.Payload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {
	companion object {
		fun INSTANCE(): UserService {
			return getDefaultRetrofit(null).create(UserService::class.java)
		}
	}

	@GET("user/v7/userinfo")
	fun requestUserInfo(): Observable<BaseEntity<UserInfo>>

	@GET("user/v7/fav_channel?format=fullsize")
	fun requestFavChannel(): Observable<BaseEntity<List<SimpleChannel>>>

	/**
	 * Same endpoint as requestFavChannel, returned as a Single of Payload instead of an Observable
	 * of BaseEntity.
	 */
	@GET("user/v7/fav_channel?format=fullsize")
	fun listFavor(): Single<Payload<List<SimpleChannel>>>

	@GET("user/v7/listen_history?format=fullsize")
	fun listHistory(): Single<Payload<List<UserHistoryBean>>>

	@POST("user/v7/fav_channel/sync")
	fun synFavor(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<Payload<List<SimpleChannel>>>

	/**
	 * QtRepository.synHistory builds this body with optional add_list and del_list keys.
	 */
	@POST("user/v7/listen_history/sync")
	fun synHistory(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<Payload<Void>>
}
