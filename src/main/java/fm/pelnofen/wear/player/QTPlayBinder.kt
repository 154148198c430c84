/*
 * Binds a service to a paged queue of one album's programs and drives a QTPlayer through it,
 * keeping the current album, page, index, position and duration in shared mutable fields. The play
 * overloads, playFirstProgram and doCheckAndPlay fetch album or page data from MediaDataCenter on
 * the io scheduler. On the main thread they store the page in curPageData, pageSize, curPage,
 * total and curIndex, then check rights through checkPlay before doPlay prepares and starts the
 * player. next and previous move within the page or load a neighbouring page, and ENDED from the
 * playback listener advances through next. Audio focus is requested before each start and given up
 * on pause and stop, and program changes go to weakly held listeners.
 */
package fm.pelnofen.wear.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.widget.Toast

import com.google.android.exoplayer2.C

import fm.pelnofen.common.util.Listenable
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException
import fm.pelnofen.wear.R
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.handleError
import fm.pelnofen.wear.logd
import fm.pelnofen.wear.setting.checkNetworkPolicy
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.OpenVipActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.viewmodel.bindLifecycle

/**
 * The binder is also the audio focus listener that it passes to requestAudioFocus and
 * abandonAudioFocus, so focus changes arrive in onAudioFocusChange.
 */
class QTPlayBinder(private val service: PlayService) : Binder(),
    AudioManager.OnAudioFocusChangeListener {
    private var audioManager: AudioManager? = null
    /**
     * True while the volume is lowered to 0.3 after a can-duck loss. Repeated duck events then do
     * not lower it again, and AUDIOFOCUS_GAIN restores 1.0 only once.
     */
    private var duckVolume = false
    val TAG = QTPlayBinder::class.java.simpleName
    private val appCtx = QtWearApp.appCtx
    /**
     * A Handler built with no looper is tied to the thread that constructs the binder, and
     * notifyProgramChange posts listener calls to that thread.
     */
    val handler = Handler()
    var player: QTPlayer

    /**
     * Reset each time play starts with focus granted. addHistory measures elapsed listening time
     * from it.
     */
    var lastStartTime: Long = System.currentTimeMillis()

    var playDuration: Long = 0

    /**
     * pageSize and curPage describe the page in curPageData and are overwritten by every loaded
     * payload. curPage is 1-based, and isFirst and isLast raise it to 1 if it falls below.
     */
    var pageSize = 30
    var curPage = 1

    /**
     * The list order sent with every page fetch. doPlay also uses it to choose how a program's
     * order number is computed.
     */
    var reverse = false

    /**
     * The program count across all pages, taken from the last payload.
     */
    var total = 0

    /**
     * Zero-based index into the current page's data, not into the whole album. For example,
     * curPage 2, pageSize 30 and curIndex 4 is the 35th program.
     */
    var curIndex = 0

    var curAlbum: AlbumBean? = null

    var curProgram: AlbumProgramBean? = null

    /**
     * curPosition and curDuration are written by onPlaybackProgressChanged. stop resets
     * curDuration to 0.
     */
    var curPosition: Long = 0

    var curDuration: Long = 0


    /**
     * The last page payload. nextPage and previousPage step from its page field, not from curPage.
     */
    var curPageData: Payload<List<AlbumProgramBean>>? = null

    /**
     * Used only for the no-permission prompt sound. It is non-null while that sound plays, so a
     * second prompt does not start another one.
     */
    private var mediaPlayer: MediaPlayer? = null

    init {
        player = QTPlayerCompat(appCtx)
    }

    /**
     * Returns the player's raw state code. isPlaying treats 1 as playing and isPaused treats 2 as
     * paused.
     */
    fun getState(): Int {
        return player.state
    }

    fun getPosition(): Long {
        return player.position
    }

    /**
     * Clamps curPage to at least 1 and curIndex to at least 0 as a side effect. It then reports
     * first only at index 0 of page 1, so curPage 0 with curIndex -1 becomes 1 and 0 and reports
     * true.
     */
    fun isFirst(): Boolean {
        if (curPage < 1) {
            curPage = 1
        }

        if (curIndex < 0) {
            curIndex = 0
        }

        return curIndex == 0 && curPage == 1
    }

    /**
     * Applies the same clamping as isFirst. When the position is at or past the album end, it also
     * snaps curIndex and curPage onto the last program.
     */
    fun isLast(): Boolean {
        if (curPage < 1) {
            curPage = 1
        }

        if (curIndex < 0) {
            curIndex = 0
        }

        // Example: total=65, pageSize=30, curPage=3 gives lastIndex = 65 - 60 - 1 = 4 and lastPage
        // = (65 + 29) / 30 = 3. So index 4 on page 3 is the last program.
        val total = total
        val pageSize = pageSize
        // On pages before the last, lastIndex exceeds the page, so the curPage check decides. With
        // total 0, lastIndex is -1 and lastPage is 0, so isLast returns true and leaves curIndex
        // -1 and curPage 0.
        val lastIndex = total - (curPage - 1) * pageSize - 1
        val lastPage = (total + pageSize - 1) / pageSize
        if (curIndex >= lastIndex && curPage >= lastPage) {
            //最后一页 the last item
            curIndex = lastIndex
            curPage = lastPage
            return true
        } else {
            //还有下一页
            return false
        }
    }

    /**
     * Refetches the current page. checkIndex calls it with autoPlay false when the page is empty.
     */
    val reload = fun(autoPlay: Boolean) {
        if (curPage < 1) {
            curPage = 1
        }
        load(curPage, autoPlay)
    }

    val nextPage = fun(autoPlay: Boolean) {
        // Without a loaded page this starts from 1, so page 2 is requested.
        var page = curPageData?.page ?: 1
        page++
        load(page, autoPlay)
    }

    val previousPage = fun(autoPlay: Boolean) {
        // previous calls this only at index 0 when isFirst is false, so curPage is above 1 there.
        var page = curPageData?.page ?: 1
        page--
        load(page, autoPlay)
    }

    /**
     * Does nothing without a current album. A non-ok payload or one with null data leaves all page
     * state unchanged and plays nothing, and errors are only logged. bindLifecycle ties the
     * subscription to the service.
     */
    fun load(pageNum: Int, autoPlay: Boolean) {
        val albumId = curAlbum?.id ?: return
        MediaDataCenter.getProgramList(albumId, pageNum, reverse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { payload ->
                if (!payload.isOk()) {
                    return@Consumer
                }

                if (payload.data != null) {
                    curPageData = payload
                    pageSize = payload.pagesize
                    curPage = payload.page
                    total = payload.total

                    if (autoPlay) {
                        doPlay()
                    }
                }
            }, Consumer {
                Trace.e(this::class.java.simpleName, "", it)
            }).bindLifecycle(service)
    }

    //播放推荐的节目.
    fun playRecommend() {
        val albumId = curAlbum?.id ?: return
        MediaDataCenter.getRecommend(albumId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { result ->
                if (!result.isOk()) {
                    return@Consumer
                }
                val data = result.data
                if (data != null) {
                    play(data)
                }
            }, Consumer {
                Trace.e(this::class.java.simpleName, "", it)
            }).bindLifecycle(service)
    }

    /**
     * isLast runs first and may snap the indexes. At the album end, a toast is shown and a
     * recommendation plays. At the last item of a page, curIndex becomes 0 before the next page
     * loads, so with pageSize 30, index 29 of page 1 moves to index 0 of page 2. Otherwise the
     * index advances within the page.
     */
    val next = {
        val data = curPageData?.data
        val size = data?.size ?: 0
        if (isLast()) {
            showToast(appCtx, "已经是最后一首")
            playRecommend()
        } else {
            if (curIndex >= size - 1) {
                curIndex = 0
                nextPage.invoke(true)
            } else {
                curIndex++
                doPlay()
            }
        }
        Unit
    }

    /**
     * At index 0, curIndex is set to pageSize - 1 before the previous page loads, so with pageSize
     * 30, index 0 of page 2 moves to index 29 of page 1, which doPlay plays once that page
     * arrives.
     */
    val previous = {
        if (isFirst()) {
            showToast(appCtx, "已经是第一首")
        } else {
            if (curIndex <= 0) {
                curIndex = pageSize - 1
                previousPage.invoke(true)
            } else {
                curIndex--
                doPlay()
            }
        }
        Unit
    }

    val playbackListener = object : QTPlaybackListener {
        // 0 means no listening span is open. PLAYING opens one, and ENDED, PAUSE or IDLE closes it
        // into a play record.
        var startPlayTimeMillis = 0L
        // C.TIME_UNSET 表示未记录停止位置
        var recordPositionMSDoStop = C.TIME_UNSET
        override fun onSourceFail() {
            // Source failures are sent to the media session as code 5, and player errors further
            // down as code 3. The state mapping below does not use either code.
            MediaSessionManager.updateState(5, curPosition)
        }

        override fun onPlaybackProgressChanged(
            currentPositionMS: Long,
            bufferedPositionMS: Long,
            durationMS: Long
        ) {
            curPosition = currentPositionMS
            curDuration = durationMS
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            logd(TAG, "onPlayStateChange:$playbackState")
            // Maps player states onto the media session's numeric codes. Any state not listed,
            // IDLE included, maps to -1.
            MediaSessionManager.updateState(
                when (playbackState) {
                    PlaybackState.BUFFERING -> 0
                    PlaybackState.PLAYING -> 1
                    PlaybackState.PAUSE -> 2
                    PlaybackState.ENDED -> 4
                    else -> -1
                }, curPosition
            )
            when (playbackState) {
                PlaybackState.PLAYING -> {
                    startPlayTimeMillis = System.currentTimeMillis()
                }
                PlaybackState.ENDED, PlaybackState.PAUSE, PlaybackState.IDLE -> {
                    // For example, PLAYING at time T and PAUSE 90000 ms later records a 90000 ms
                    // listening duration at the current position. Resetting to 0 means a later
                    // IDLE does not record the same span twice.
                    if (startPlayTimeMillis > 0) {
                        val endTime = System.currentTimeMillis()
                        val recordPosition =
                            if (recordPositionMSDoStop == C.TIME_UNSET) getPosition() else recordPositionMSDoStop
                        recordPositionMSDoStop = C.TIME_UNSET
                        addRecord(
                            curAlbum,
                            curProgram,
                            recordPosition,
                            endTime - startPlayTimeMillis
                        )
                    }
                    startPlayTimeMillis = 0
                }
                else -> {}
            }
            // ENDED moves on through next, which can load the next page or play a recommendation
            // instead.
            if (playbackState == PlaybackState.ENDED) {
                //系统播放完成后的下一首时，走app内部逻辑
                next.invoke()
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onPlaybackSpeedChanged(speed: Float) {
        }

        override fun onPlayerError(error: PlaybackException) {
            MediaSessionManager.updateState(3, curPosition)
        }
    }

    /**
     * msec is compared with the Long duration in milliseconds. With curDuration 180000, a seek to
     * 180000 skips to the next program.
     */
    fun seekTo(msec: Int) {
        Trace.d(TAG, "seek:$msec/$curDuration")
        // A seek at or past the known duration is treated as finishing the program. curDuration is
        // unknown (0, or unset while buffering) until the program's first progress callback, so a
        // seek before then goes to the player.
        if (curDuration > 0 && msec >= curDuration) {
            next.invoke()
        } else {
            try {
                // Seek failures are logged and not passed on.
                player.seekTo(msec)
            } catch (e: Exception) {
                Trace.e(e)
            }
        }
    }

    /**
     * Releases focus after pausing, so the next play must obtain focus again before it starts.
     */
    val pause = {
        player.pause()
        abandonAudioFocus()
        sendLog()
    }

    /**
     * When focus is denied, nothing plays, lastStartTime is unchanged and there is no retry.
     */
    val play = {
        if (requestAudioFocus()) {
            lastStartTime = System.currentTimeMillis()
            player.play()
            sendLog()
        }
    }

    val playOrPause = {
        if (isPlaying()) {
            pause.invoke()
        } else {
            play.invoke()
        }
    }

    fun isPlaying(): Boolean {
        return getState() == 1
    }

    fun isPaused(): Boolean {
        return getState() == 2
    }

    /**
     * sendLog runs before the player stops, while curAlbum and curProgram still hold the outgoing
     * program.
     */
    fun stop() {
        sendLog()
        player.stop()
        // The stopped program's duration is no bound for a seek in the next one.
        curDuration = 0
        abandonAudioFocus()
    }

    /**
     * Removes the program-change listeners and the player's listeners, then releases the player.
     */
    fun release() {
        listenable.removeAllListeners()
        player.clearListeners()
        player.release()
    }

    /**
     * An empty page gives a toast, a reload without autoplay and false. Otherwise isFirst and
     * isLast run only for their clamping, so a negative index becomes 0 and an index past the
     * album end is pulled back to the last program.
     */
    fun checkIndex(): Boolean {
        val size = curPageData?.data?.size ?: 0
        if (size <= 0) {
            showToast(appCtx, "播放列表为空")
            reload(false)
            return false
        }

        isFirst()

        isLast()
        return true
    }

    /**
     * The action receives true when playback may go ahead and false when a purchase is needed.
     * Free programs pass without a request. A null album or program id returns with no callback at
     * all.
     */
    private fun checkPlay(
        newAlbum: AlbumBean,
        newProgram: AlbumProgramBean,
        action: (needCheck: Boolean) -> Unit
    ) {
        val cid = newAlbum.id ?: return
        val pid = newProgram.id ?: return
        if (newProgram.isFree) {
            action.invoke(true)
            return
        }
        MediaDataCenter.getPermission(cid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { p, e ->
                if (e != null) {
                    // A failed request says nothing of the rights: no play and no purchase prompt.
                    handleError(e)
                } else if (p?.data?.valid == false) {
                    //没有访问权限
                    action.invoke(false)
                } else if (p?.data?.valid == true &&
                    (p.data?.programIds == null
                            || p.data?.programIds?.isEmpty() == true//如果没有设置单个节目的购买项,则表示购买专辑
                            || p.data?.programIds?.contains(pid) == true)
                ) {
                    // A valid grant covers the whole album when programIds is null or empty.
                    // Otherwise the program must be listed, so programIds [11, 12] with pid 13
                    // falls through to false.
                    action.invoke(true)
                } else {
                    action.invoke(false)
                }
            }.bindLifecycle(service)
    }

    //提示付费，并跳转登录或开通会员
    fun startPurchase(newAlbum: AlbumBean, newProgram: AlbumProgramBean) {
        Trace.d(
            TAG,
            "startPurchase:$newAlbum,$newProgram"
        )
        showToast(
            QtWearApp.appCtx, "该集为付费节目，请购买后再播放",
            Toast.LENGTH_LONG
        )
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(QtWearApp.appCtx, R.raw.audio_no_permision)
            // Releasing and clearing the field when the sound completes lets the next prompt
            // create a new player.
            mediaPlayer?.setOnCompletionListener { mp ->
                mediaPlayer?.release()
                mediaPlayer = null
            }
            mediaPlayer?.start()
        }

        val accountCache = AccountCache.getInstance()
        if (!accountCache.isLogin()) {
            LoginActivity.start(QtWearApp.appCtx)
        } else {
            OpenVipActivity.start(QtWearApp.appCtx)
        }
    }

    //正式开始播放
    private fun doPlay() {
        val page = curPageData ?: return
        val data = page.data ?: return
        val size = data.size
        if (checkIndex()) {
            val album = curAlbum ?: return
            val lastProgram = curProgram
            val newProgram = data.getOrNull(curIndex) ?: return
            val cid = album.id ?: return
            val pid = newProgram.id ?: return
            // stop runs before curProgram changes, so stop's sendLog still sees the outgoing
            // program.
            stop()
            curAlbum = album
            curProgram = newProgram
            notifyProgramChange(album, newProgram, lastProgram)

            checkPlay(album, newProgram, { needCheck ->
                if (needCheck) {
                    curProgram = newProgram
                    curPageData?.let {
                        curPageData?.let { pd ->
                            if (reverse) {
                                newProgram.order =
                                    pd.total + 1 - (curIndex + 1 + ((it.page - 1) * it.pagesize))
                            } else {
                                // The order is the program's 1-based position in the list. For
                                // example, page 2, pagesize 30 and curIndex 4 gives 35, and in
                                // reverse with total 65 it gives 65 + 1 - 35 = 31.
                                newProgram.order =
                                    curIndex + 1 + ((it.page - 1) * it.pagesize)
                            }
                        }
                    }

                    player.prepare(cid, pid, object : QTPlayer.PrepareCallback {
                        override fun callback(ready: Boolean?) {
                            if (ready == true) {
                                curAlbum?.let {
                                    curProgram?.let { np ->
                                        notifyProgramChange(it, np, lastProgram)
                                        play.invoke()
                                    }
                                }
                            }
                        }
                    })
                } else {
                    startPurchase(album, newProgram)
                }
            })
        }
        // With an empty page, checkIndex has already reloaded without autoplay. This reload plays
        // once the page arrives.
        if (size <= 0) {
            reload.invoke(true)
        }
    }

    private fun sendLog() {
        curAlbum?.let {
            curProgram?.let { np ->

            }
        }
    }

    /**
     * Callers must set curPageData and curIndex first, because doPlay reads the program from them.
     * newProgram serves only the rights check and the first notification. If the same program is
     * requested in the same order while playing or paused, playback just resumes.
     */
    internal fun doCheckAndPlay(
        newAlbum: AlbumBean,
        newProgram: AlbumProgramBean,
        reverse: Boolean = this.reverse
    ) {
        val cid = newAlbum.id ?: return
        val pid = newProgram.id ?: return

        if (curAlbum?.id == cid && curProgram?.id == pid
            // 如果切换的节目是同一个, 切换的顺序是相同的, 并且当前是播放状态，直接继续播放
            && this.reverse == reverse && (isPlaying() || isPaused())
        ) {
            play.invoke()
            return
        }

        stop()

        this.reverse = reverse

        curAlbum = newAlbum

        curProgram = newProgram

        notifyProgramChange(newAlbum, newProgram)

        checkPlay(newAlbum, newProgram, { needCheck ->
            if (needCheck) {
                curAlbum = newAlbum
                curProgram = newProgram
                doPlay()
            } else {
                startPurchase(newAlbum, newProgram)
            }
        })
    }

    /**
     * Fetches the album by id. For the current album, a null pid keeps the current program. For
     * another album, a null pid goes to play(AlbumBean), which resumes from history.
     */
    fun play(cid: Int, pid: Int?, reverse: Boolean = this.reverse) {
        MediaDataCenter.getChannel(cid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { result, e ->
                if (e != null) {
                    showToast(appCtx, "专辑信息获取失败")
                    handleError(e)
                } else if (result == null || !result.isOk()) {
                    showToast(appCtx, result?.message)
                } else {
                    val data = result.data
                    if (data == null) {
                        showToast(appCtx, "未找到专辑$cid")
                        return@subscribe
                    }
                    val realPid = if (cid == curAlbum?.id) {
                        pid ?: curProgram?.id
                    } else {
                        pid
                    }
                    if (realPid == null) {
                        play(data, reverse)
                    } else {
                        play(data, realPid, reverse)
                    }
                }
            }
    }

    /**
     * If the same album is already playing or paused, it resumes at once. The code then still
     * fetches page 1 in the block given to checkNetworkPolicy and starts the first program, which
     * doCheckAndPlay turns into a resume if that program is current.
     */
    internal fun playFirstProgram(newAlbum: AlbumBean, reverse: Boolean = this.reverse) {
        val cid = newAlbum.id ?: return

        if (curAlbum?.id == cid && curProgram?.id != null
            // 如果切换的节目是同一个, 切换的顺序是相同的, 并且当前是播放状态，先继续播放
            && this.reverse == reverse && (isPlaying() || isPaused())
        ) {
            play.invoke()
        }
        checkNetworkPolicy({
            // The page is fetched in the requested order; doCheckAndPlay then makes it current.
            MediaDataCenter.getProgramList(cid, 1, reverse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result, e ->
                    if (e != null) {
                        handleError(e)
                    } else if (result == null || !result.isOk()) {
                    } else if (result.data != null) {
                        curPageData = result
                        pageSize = result.pagesize
                        curPage = result.page
                        total = result.total
                        val firstProgram = curPageData?.data?.firstOrNull()
                        if (firstProgram != null) {
                            curIndex = 0
                            doCheckAndPlay(newAlbum, firstProgram, reverse)
                        }
                    }
                }
        })

    }

    /**
     * The early resume works as in playFirstProgram. The history lookup then decides between the
     * stored program and the first one.
     */
    fun play(newAlbum: AlbumBean, reverse: Boolean = this.reverse) {
        val cid = newAlbum.id ?: return

        if (curAlbum?.id == cid && curProgram?.id != null
            // 如果切换的节目是同一个, 切换的顺序是相同的, 并且当前是播放状态，先继续播放
            && this.reverse == reverse && (isPlaying() || isPaused())
        ) {
            play.invoke()
        }
        checkNetworkPolicy({
            Observable.just(cid)
                .map {
                    // The history lookup runs on the io scheduler (0: no history). A stored program
                    // id resumes that program; otherwise playback starts from the first one.
                    val record = AppDatabase.get(QtWearApp.appCtx).userDao().findHistory(it)
                    record?.programId ?: 0
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ pid ->
                    if (pid == 0) {
                        playFirstProgram(newAlbum, reverse)
                    } else {
                        play(newAlbum, pid, reverse)
                    }
                }, { e -> })
        })


    }

    /**
     * Fetches the page for cid and pid and points curIndex at pid on it. For example, pid at index
     * 7 gives curIndex 7, and a non-ok result changes nothing.
     */
    fun play(newAlbum: AlbumBean, pid: Int, reverse: Boolean = this.reverse) {
        val cid = newAlbum.id ?: return

        if (curAlbum?.id == cid && curProgram?.id == pid
            // 如果切换的节目是同一个, 切换的顺序是相同的, 并且当前是播放状态，先继续播放
            && this.reverse == reverse && (isPlaying() || isPaused())
        ) {
            play.invoke()
        }
        checkNetworkPolicy({
            MediaDataCenter.getProgramListById(cid, pid, reverse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result, e ->
                    if (e != null) {
                        handleError(e)
                    } else if (result == null || !result.isOk()) {
                    } else if (result.data != null) {
                        curPageData = result
                        pageSize = result.pagesize
                        curPage = result.page
                        total = result.total
                        // This defaults to the page's first program (index 0) when pid is not on
                        // the returned page.
                        curIndex = 0
                        var targetProgram: AlbumProgramBean? =
                            curPageData?.data?.firstOrNull()
                        curPageData?.data?.let {
                            it.forEachIndexed { index, program ->
                                if (program.id == pid) {
                                    curIndex = index
                                    targetProgram = program
                                }
                            }
                        }
                        val target = targetProgram
                        if (target != null) {
                            doCheckAndPlay(newAlbum, target, reverse)
                        }
                    }

                }
        })
    }

    /**
     * Looked up once from the service and cached. The result is null when the service has no audio
     * manager.
     */
    private fun getAudioManager(): AudioManager? {
        if (audioManager == null) {
            audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
        return audioManager
    }

    /**
     * Permanent loss pauses and abandons focus, so only a new request restores it. Transient loss
     * only pauses. GAIN restores full volume if ducked and calls player.play directly, which skips
     * the focus request and the lastStartTime update.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            player.pause()
            abandonAudioFocus()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (!duckVolume) {
                player.setVolume(0.3f)
                duckVolume = true
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (duckVolume) {
                player.setVolume(1.0f)
                duckVolume = false
            }
            player.play()
        }
    }

    /**
     * Uses the stream-based focus request on STREAM_MUSIC. It returns true only when focus is
     * granted, and false when there is no audio manager.
     */
    fun requestAudioFocus(): Boolean {
        val am = getAudioManager()
        return am != null
                && am.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        val am = getAudioManager()
        am?.abandonAudioFocus(this)
    }

    /**
     * Media session metadata is updated synchronously. Listener calls are posted to the front of
     * the handler's queue, so they run after this method returns but before other pending messages
     * on that thread.
     */
    internal fun notifyProgramChange(
        albumBean: AlbumBean,
        programBean: AlbumProgramBean,
        lastProgram: AlbumProgramBean? = null
    ) {
        sendLog()
        Trace.d(TAG, "notifyProgramChange:$lastProgram=>$programBean")
        handler.postAtFrontOfQueue {
            val snapshot =
                synchronized(listenable) { ArrayList(listenable.listenerList) }
            snapshot.forEach {
                it.get()?.invoke(
                    albumBean,
                    programBean
                )
            }
        }
        MediaSessionManager.updateMetadata(albumBean, programBean)
    }

    /**
     * Only weak references are held, so a listener lambda that the caller does not keep strongly
     * reachable can be collected and then receives nothing.
     */
    val listenable =
        Listenable<WeakReference<(AlbumBean, AlbumProgramBean) -> Unit>>()

    fun registerListener(listener: (AlbumBean, AlbumProgramBean) -> Unit) {
        this.listenable.addListener(WeakReference(listener))
    }

    /**
     * Does nothing when either bean is null. If addPlayRecord returns null, the safe calls send
     * nothing, and any result or error is only logged.
     */
    private fun addRecord(
        album: AlbumBean?,
        program: AlbumProgramBean?,
        position: Long,
        lastPlayDuration: Long
    ) {
        if (album == null || program == null) {
            return
        }
        MediaDataCenter.addPlayRecord(album, program, position, lastPlayDuration)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe { result, e ->
                logd(TAG, "save record :$result,$e")
            }
    }

    /**
     * Records curPosition together with the time elapsed since lastStartTime, the last
     * focus-granted start.
     */
    private fun addHistory(album: AlbumBean?, program: AlbumProgramBean?) {
        if (album == null || program == null) {
            return
        }
        MediaDataCenter.addPlayRecord(
            album,
            program,
            curPosition,
            System.currentTimeMillis() - lastStartTime
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe { result, e ->
                logd(TAG, "save record :$result,$e")
            }
    }


}
