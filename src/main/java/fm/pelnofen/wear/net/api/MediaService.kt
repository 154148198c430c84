/*
 * Declares the media endpoints: play-time logging, home page, on-demand channel lists and details,
 * programs and their stream addresses, live radio streams, VIP access and search. Most return
 * Single<Payload<...>>, while the channel list returns Observable<BaseEntity<...>>. hotpage,
 * getHotpageRecommend and hotPageCategories share one path and tab_id query, reading one endpoint
 * as three model shapes.
 */
package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.entity.HotpageBean
import fm.pelnofen.wear.entity.SearchBean
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.entity.media.Channel
import fm.pelnofen.wear.entity.media.ChannelPermission
import fm.pelnofen.wear.entity.media.Editions
import fm.pelnofen.wear.entity.media.GridRecommend
import fm.pelnofen.wear.entity.media.HotPage
import fm.pelnofen.wear.net.getDefaultRetrofit

import io.reactivex.Observable
import io.reactivex.Single

import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.net.util.SplitBaseEntity
import pelnofen.fm.wear.framwork.utils.Payload

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MediaService {
    /**
     * 上报播放时长
     */
     @POST("media/v7/logger")
    fun addPlayRecord(@Body map: Map<String, @JvmSuppressWildcards Any>)
        : Single<Payload<Void>>

    /**
     * 获取首页数据
     */
    @GET("media/v7/hotpage")
    fun hotpage(@Query("tab_id") tab_id: Int): Single<Payload<List<HotpageBean>>>

    /**
     * 获取点播列表
     */
    @GET("media/v7/channelondemands")
    fun requestChannelOndemandList(
            @Query("category_id") categoryId: Int?,
            @Query("order") order: String?,
            @Query("page") pageIndex: Int?,
            @Query("pagesize") pageSize: Int?
    ): Observable<BaseEntity<ArrayList<Channel>>>

    /**
     * 专辑详情
     */
    @GET("media/v7/channelondemands/{channel_id}")
    fun channelDetail(
        @Path("channel_id") channelId: Int?
    ): Single<Payload<AlbumBean>>

    /**
     * 专辑推荐
     */
    @GET("/media/v7/channelondemands/{channel_id}/recommends")
    fun channelRecommends(
        @Path("channel_id") channel_id: Int): Single<Payload<List<AlbumBean>>>

    /**
     * 节目列表
     */
    @GET("media/v7/channelondemands/{channel_id}/programs")
    fun listPrograms(
        @Path("channel_id") channelId: Int?,
        @QueryMap map: Map<String, String>
    ): Single<Payload<List<AlbumProgramBean>>>

    /**
     * 节目信息
     */
    @GET("media/v7/audiostream/channelondemands/{channel_id}/programs/{program_id}")
    fun programUrl(
        @Path("channel_id") channelId: Int?,
        @Path("program_id") programId: Int?,
        @Query("format") format: String?,
        @Query("type") type: String?
    ): Single<Payload<Editions>>

    /**
     * 直播电台播放地址
     */
    @GET("media/v7/audiostream/channellives/{channel_id}")
    fun radioUrl(@Path("channel_id") channelId: Int?): Single<Payload<Editions>>

    /**
     * 访问vip节目
     **/
    @GET("media/v7/channelondemand_access/{channel_id}")
    fun channelPermission(@Path("channel_id") channelId: Int?): Single<Payload<ChannelPermission>>

    /**
     * Defaults apply on Kotlin calls, so search("x") sends type=channel_ondemand and, with
     * category_id null, leaves that query out.
     */
    @GET("/media/v7/search")
    fun search(@Query("keyword") keyword: String,
                   @Query("type") type: String = "channel_ondemand",
                   @Query("category_id") category_id: String? = null): Single<Payload<List<SearchBean>>>

    /**
     * Unlike hotpage, this is marked SplitBaseEntity and declared as a bare Observable list.
     */
    @SplitBaseEntity(strict = true)
    @GET("media/v7/hotpage")
    fun getHotpageRecommend(@Query("tab_id") tab_id: Int): Observable<List<GridRecommend>>

    @SplitBaseEntity(strict = true)
    @GET("media/v7/hotpage")
    fun hotPageCategories(@Query("tab_id")tab_id: Int): Observable<List<HotPage>>

    companion object {
        // Built on the shared client on first companion access.
        val INSTANCE: MediaService = getDefaultRetrofit().create(MediaService::class.java)

    }
}
