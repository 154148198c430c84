package fm.pelnofen.wear.player

import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.logd
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.randomOrNull
import fm.pelnofen.wear.stringify
import io.reactivex.Single
import pelnofen.fm.wear.framwork.utils.Payload

// 播放音视频专辑资源数据包装
object MediaDataCenter
{
    val TAG= MediaDataCenter::class.java.simpleName

    val mediaApi= QtRepository.mediaApi(QtWearApp.appCtx)

    /**
     * 获取节目列表
     * @param channelId Int
     * @param programId Int? 参考节目的id, 获取此id前后的节目, 默认空值为返回所有节目
     * @param reverse Boolean 是否逆序
     * @param pageSize Int
     * @return Single<Payload<List<AlbumProgramBean>>>
     */
    fun listPrograms(channelId: Int?, programId: Int?= null, page: Int?= null,
                     reverse: Boolean= false, pageSize: Int= 30): Single<Payload<List<AlbumProgramBean>>>
    {
        // Page size is only sent together with page; with neither page nor programId, only order
        // is sent.
        val params= mutableMapOf<String, String>()
        page?.let { params["page"]= it.toString()
            params["pagesize"]= pageSize.toString()
        }
        // With programId set, the server returns programs around that reference program.
        programId?.let { params["program_id"]= it.toString() }
        // Order is always sent empty; the reverse argument is not used when building the request.
        params["order"]= ""
        return mediaApi.listPrograms(channelId, params)
    }

    /**
     * 根据参考节目id获取节目列表
     */
    fun getProgramListById(channelId: Int, programId: Int?= null, reverse: Boolean= false)=
        listPrograms(channelId, programId, null, reverse)

    /**
     * 获取节目列表
     * @param channelId Int
     * @param page Int?
     * @param reverse Boolean 是否逆序
     * @return Single<Payload<List<AlbumProgramBean>>>
     */
    fun getProgramList(channelId: Int, page: Int?= null, reverse: Boolean= false)=
        listPrograms(channelId, null, page, reverse)

    /**
     * 获取专辑信息
     * @param channelId Int
     * @return Single<Payload<AlbumBean>>
     */
    fun getChannel(channelId: Int)= mediaApi.channelDetail(channelId)

    /**
    * 获取专辑权限
    * @param channelId Int
    * @return Single<Payload<ChannelPermission>>
    */
    fun getPermission(channelId: Int)= mediaApi.channelPermission(channelId)

    /**
     * 获取播放地址
     * @param channelId Int
     * @param programId Int 大于0时获取节目地址, 否则获取电台地址
     * @param format String?
     * @param type String?
     * @return Single<Payload<Editions>>
     */
    fun getMediaUrl(channelId: Int, programId: Int= 0,
                    format: String?= null, type: String?= null)=
        if (programId > 0)
            // Any programId of zero or below takes the radio branch and ignores format and type.
            mediaApi.programUrl(channelId, programId, format, type)
        else
            mediaApi.radioUrl(channelId)

    /**
     * 获取推荐专辑, [Payload.data]为随机选出的[AlbumBean]对象
     */
    fun getRecommend(channelId: Int): Single<Payload<AlbumBean>>
    {
        // Code, message and exception are copied unchanged; data becomes one random element, or
        // null when the list is empty or missing.
        return mediaApi.channelRecommends(channelId).flatMap { response ->
            val payload= Payload<AlbumBean>()
            payload.code= response.code
            payload.message= response.message
            payload.exception= response.exception
            payload.data= response.data?.randomOrNull()
            Single.just(payload)
        }
    }

    /**
     * 调用云端播放记录，保存历史
     * @param album AlbumBean
     * @param program AlbumProgramBean
     * @param curPosition Long 播放进度
     * @param playDuration Long 播放时长, 默认为0
     * @return Single<Any>
     */
    fun addPlayRecord(album: AlbumBean, program: AlbumProgramBean, curPosition: Long,
                      playDuration: Long= 0L): Single<Any>
    {
        val record= UserHistoryBean()
        // Milliseconds are truncated to whole seconds, e.g. 2999 ms becomes 2.
        record.playDuration= (playDuration.toDouble() / 1000).toInt() // 毫秒转为秒
        record.playTime= UserHistoryBean.FMT_TIME.format(System.currentTimeMillis())
        record.title= album.title
        record.channelId= album.id
        record.programId= program.id
        record.channelName= album.title
        record.programName= program.title
        record.thumb= album.thumbs?.smallThumb
        record.duration= program.duration
        // Position is truncated to seconds the same way, e.g. 61500 ms becomes 61.
        record.position= (curPosition / 1000).toInt()
        //保存播放位置
        val  programRecord= ProgramRecord() //room
        // A missing channel or program id is stored as 0.
        programRecord.cid= record.channelId ?: 0
        programRecord.pid= record.programId ?: 0
        programRecord.position= record.position
        programRecord.duration= record.duration
        logd(TAG, "addPlayRecord:${record.stringify()}")
        // Both local inserts run inside map before the network call, so local history is saved
        // first, and an insert failure stops the upload.
        return Single.just(QtWearApp.appCtx).map {
            AppDatabase.get(QtWearApp.appCtx).recordDao().insert(programRecord)
            AppDatabase.get(QtWearApp.appCtx).userDao().insert(record)
        }.flatMap {
            QtRepository.get(QtWearApp.appCtx).addPlayRecord(record)
        }
    }
}
