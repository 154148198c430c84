/*
 * Declares the pet campaign endpoints (info, adoption, points, sign-in, interaction, level
 * animations) plus a file download and two xtc user calls, all served by one Retrofit proxy. Most
 * calls return Single. Those marked SplitBaseEntity declare the bare entity, while the others
 * declare a Payload or BaseEntity wrapper.
 */
package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.entity.Interactive
import fm.pelnofen.wear.entity.LevelItem
import fm.pelnofen.wear.entity.NewAnimation
import fm.pelnofen.wear.entity.PendingPoints
import fm.pelnofen.wear.entity.PetInfo
import fm.pelnofen.wear.entity.PickPoint
import fm.pelnofen.wear.entity.PointList
import fm.pelnofen.wear.entity.PostPointsData
import fm.pelnofen.wear.entity.SignIn
import fm.pelnofen.wear.net.getDefaultRetrofit
import fm.pelnofen.wear.xtc.XtcUserBean

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.net.util.SplitBaseEntity
import pelnofen.fm.wear.framwork.utils.Payload

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface CampaignService {

    @GET("campaign/v7/pet/info")
    @SplitBaseEntity(strict = true)
    fun petInfo(): Single<PetInfo>

    @SplitBaseEntity(strict = true)
    @POST("campaign/v7/pet/adopt")
    fun adoptPet(): Single<String>

    @SplitBaseEntity(strict = true)
    @GET("campaign/v7/pet/adopted_count")
    fun adoptedCount(): Single<String>

    @SplitBaseEntity(strict = true)
    @GET("campaign/v7/pet/pending_points")
    fun getPendingPoints(): Single<List<PendingPoints>>

    // 领取积分
    @SplitBaseEntity(strict = true)
    @POST("campaign/v7/pet/pending_points")
    fun postPendingPoints(@Body data: PostPointsData): Single<PickPoint>

    @SplitBaseEntity(strict = true)
    @GET("campaign/v7/pet/signin")
    fun getSignInState(): Single<SignIn>

    @SplitBaseEntity(strict = true)
    @POST("campaign/v7/pet/signin")
    fun postSignIn(): Single<SignIn>

    @SplitBaseEntity(strict = true)
    @GET("campaign/v7/pet/interactive")
    fun interactive(
    ): Single<Interactive>

    /**
     * levelTable and pointList request the same point_list path and differ only in declared
     * wrapper and element type, so one response maps to two models.
     */
    @GET("campaign/v7/pet/point_list")
    fun levelTable(): Single<Payload<List<LevelItem>>>

    @GET("campaign/v7/pet/point_list")
    fun pointList(): Observable<BaseEntity<List<PointList>>>

    @SplitBaseEntity(strict = true)
    @GET("campaign/v7/pet/level/{level}/animation")
    fun checkNewAnimation(
        @Path("level") level: String
    ): Single<NewAnimation>

    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    //获取用户信息
    @GET("/campaign/v7/xtc/user_info")
    fun getUserXtc(): Single<Payload<XtcUserBean>>

    /**
     * A leading slash, here and on user_info, resolves from the host root and drops any path in
     * the base URL.
     */
    @POST("/campaign/v7/xtc/auth")
    fun postAuthXtc(@Body map: Map<String, String>): Single<Payload<Any>>

    companion object {

        // Built on first companion access; authXtc("abc") posts a one-entry map, code → abc.
        val INSTANCE: CampaignService = getDefaultRetrofit().create(CampaignService::class.java)

        /**
         * 认证用户
         */
        fun authXtc(code: String): Single<Payload<Any>> = INSTANCE.postAuthXtc(
            mapOf(
                "code" to code
            )
        )

    }
}
