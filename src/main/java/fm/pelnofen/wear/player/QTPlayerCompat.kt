/*
 * Adapts a lazily built QTAudioPlayer to the QTPlayer interface so a channel or program can be
 * played by id. prepare resolves stream URLs through MediaDataCenter off the main thread, loads
 * them into the player's preparer and reports the outcome through an optional callback. Playback
 * controls are passed straight on to the player. Listeners registered here are held by an internal
 * monitor that the player reports state changes to. stop shares the last position with that
 * monitor through recordPositionMSDoStop.
 */
package fm.pelnofen.wear.player

import android.content.Context

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource

import fm.pelnofen.player.QTAudioPlayer
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.source.Interceptor
import fm.pelnofen.wear.entity.media.Editions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.Trace

internal class QTPlayerCompat(private val context: Context) : QTPlayer {

    /**
     * Ids last passed to prepare; a channelId of 0 means nothing has been prepared yet, so the
     * same-stream shortcut in prepare is skipped.
     */
    private var channelId: Int = 0
    private var programId: Int = 0
    /**
     * Position read by stop just before stopping; the monitor uses it in place of the live
     * position and then resets it to C.TIME_UNSET, which marks that no value is saved.
     */
    private var recordPositionMSDoStop: Long = C.TIME_UNSET
    /**
     * The url lookup of the latest prepare; a newer prepare disposes it, so a late answer for an
     * earlier channel loads nothing and calls no callback.
     */
    private var urlLookup: Disposable? = null

    /**
     * Listener attached to every player the getter below builds; besides the base handling it
     * notes when PLAYING starts and, on the next PAUSE, ENDED or IDLE, clears that start time and
     * the saved stop position.
     */
    private val playbackMonitor = object : QTPlaybackMonitor() {
        private var startPlayTimeMillis: Long = 0

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                PlaybackState.PLAYING -> startPlayTimeMillis = System.currentTimeMillis()
                PlaybackState.PAUSE, PlaybackState.ENDED, PlaybackState.IDLE -> {
                    // startPlayTimeMillis stays 0 unless PLAYING was seen, so a pause or stop with
                    // no play before it leaves the saved stop position untouched.
                    if (startPlayTimeMillis != 0L) {
                        val endTimeMillis = System.currentTimeMillis()
                        val positionMS = if (recordPositionMSDoStop != C.TIME_UNSET) recordPositionMSDoStop else position
                        recordPositionMSDoStop = C.TIME_UNSET
                    }
                    startPlayTimeMillis = 0
                }
                else -> {}
            }
        }
    }

    /**
     * Built on the first read and again after release sets it to null, so any method that touches
     * it after release creates a fresh player with the monitor and URL interceptor attached.
     */
    private var internalPlayer: QTAudioPlayer? = null
        get() {
            if (field == null) {
                field = QTAudioPlayer(context).apply {
                    addPlaybackListener(playbackMonitor)
                    addInterceptor(interceptor = object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): MediaSource {
                            return chain.run {
                                var uri = chain.uri
                                // Rewrites only http or https URIs, scheme matched
                                // case-insensitively, on a pelnofen host whose last path segment
                                // names an m3u8 playlist and that lack a format parameter. For
                                // example, a path ending in live.m3u8 with no query gets
                                // ?format=aac, while one already carrying format=mp3 is left
                                // unchanged.
                                if (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) {
                                    val authority = uri.authority
                                    if (authority.contains("pelnofen")) {
                                        val lastPathSegment = uri.lastPathSegment
                                        if (lastPathSegment.contains("m3u8")) {
                                            if (uri.getQueryParameter("format") == null) {
                                                uri = uri.buildUpon().appendQueryParameter("format", "aac").build()
                                            }
                                        }
                                    }
                                }

                                // Every URI, rewritten or not, continues down the interceptor
                                // chain.
                                proceed(uri)
                            }
                        }
                    })
                }
            }
            return field
        }

    override fun addPlaybackListener(listener: QTPlaybackListener) {
        playbackMonitor.addPlaybackListener(listener = listener)
    }

    override fun removePlaybackListener(listener: QTPlaybackListener) {
        playbackMonitor.removePlaybackListener(listener = listener)
    }

    override fun clearListeners() {
        playbackMonitor.clear()
    }

    /**
     * The shorter overloads pass programId 0 and no callback.
     */
    override fun prepare(channelId: Int) {
        prepare(channelId = channelId, programId = 0, callback = null)
    }

    override fun prepare(channelId: Int, callback: QTPlayer.PrepareCallback) {
        prepare(channelId = channelId, programId = 0, callback = callback)
    }

    override fun prepare(channelId: Int, programId: Int) {
        prepare(channelId = channelId, programId = programId, callback = null)
    }

    override fun prepare(channelId: Int, programId: Int, callback: QTPlayer.PrepareCallback?) {
        // 当前播放状态
        val currentPlaybackState = internalPlayer?.playbackState

        // 获取到播放链接
        if (internalPlayer?.playbackPreparer != null &&
                this.channelId != 0 && this.channelId == channelId && this.programId == programId) {
            // When the same channel and program are already playing, PLAYING is sent to the
            // monitor again and nothing is reloaded, so the stream keeps going. A paused stream
            // falls through and is reloaded.
            if (internalPlayer?.isPlaying == true) {
                playbackMonitor.onPlaybackStateChanged(PlaybackState.PLAYING)
                return
            }
        }

        // 停止当前播放
        if (currentPlaybackState != PlaybackState.IDLE) {
            // stop() also saves the position for the monitor before the player halts.
            stop()
        }

        // The preparer is reinitialised with no URLs before the lookup, and again with the
        // resolved URLs only on success.
        internalPlayer?.doInitPlaybackPreparer()

        // Stored before the lookup returns, so a repeat call for the same ids while the lookup is
        // pending is compared against these.
        this.channelId = channelId
        this.programId = programId

        urlLookup?.dispose()
        // Runs on the io scheduler and is answered on the main thread, where the player and the
        // callback are touched.
        urlLookup = MediaDataCenter.getMediaUrl(channelId = channelId, programId = programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Payload<Editions>> { response ->
                    if (response.isOk()) {
                        val editions = response.data?.editions
                        // Flattens each edition's URL list in order, skipping editions without
                        // URLs; for example, editions holding [a, b], null and [c] give [a, b, c].
                        val medias = editions?.let { list ->
                            val urls = mutableListOf<String>()
                            list.forEach { edition ->
                                edition.urls?.let { urls.addAll(it) }
                            }
                            urls.toTypedArray()
                        }

                        // Null editions or an empty URL list count as failure, the same as a
                        // non-ok response or an error: the monitor's onSourceFail is called and
                        // the callback gets false.
                        if (medias?.isNotEmpty() == true) {
                            internalPlayer?.doInitPlaybackPreparer(*medias)
                            // true means only that sources were loaded; prepare does not start
                            // playback.
                            callback?.callback(true)
                        } else {
                            playbackMonitor.onSourceFail()
                            callback?.callback(false)
                        }
                    } else {
                        playbackMonitor.onSourceFail()
                        callback?.callback(false)
                    }
                }, Consumer<Throwable> { e ->
                    playbackMonitor.onSourceFail()
                    callback?.callback(false)
                    Trace.e(javaClass.simpleName, "", e)
                })
    }

    override fun rewind() {
        internalPlayer?.rewind()
    }

    override fun fastForward() {
        internalPlayer?.fastForward()
    }

    override fun pause() {
        internalPlayer?.pause()
    }

    override fun play() {
        internalPlayer?.play()
    }

    override fun stop() {
        if (internalPlayer?.playbackState != PlaybackState.IDLE) {
            // Saved before stopping so the monitor, on its next PAUSE, ENDED or IDLE after a
            // PLAYING, can use the position from before the stop.
            recordPositionMSDoStop = position
        }
        internalPlayer?.stop()
    }

    override fun release() {
        if (internalPlayer?.playbackState != PlaybackState.IDLE) {
            // Stopping first keeps the position saving done in stop. Listeners are then cleared,
            // and the player is released and dropped, so the next access builds a new one.
            stop()
        }
        playbackMonitor.clear()

        internalPlayer?.release()
        internalPlayer = null
    }

    override fun seekTo(progressMillis: Int) {
        // Int milliseconds are widened to Long, so the furthest reachable position is 2147483647
        // ms, about 24.8 days.
        internalPlayer?.seekTo(positionMS = progressMillis.toLong())
    }

    override fun setVolume(volume: Float) {
        internalPlayer?.setVolume(volume)
    }

    override fun getVolume(): Float {
        return internalPlayer?.volume ?: 0F
    }

    override fun getState(): Int {
        if (internalPlayer != null) {
            return processPlaybackState(playbackState)
        }
        return -1
    }

    override fun getPlaybackState(): PlaybackState {
        return internalPlayer?.playbackState ?: PlaybackState.IDLE
    }

    override fun setSpeedRate(rate: Float) {
        internalPlayer?.setPlaybackSpeed(rate)
    }

    override fun getSpeedRate(): Float {
        return internalPlayer?.playbackSpeed ?: 1F
    }

    override fun getPosition(): Long {
        return internalPlayer?.positionMS ?: C.TIME_UNSET
    }

    override fun getDuration(): Long {
        return internalPlayer?.durationMS ?: C.TIME_UNSET
    }

    override fun startDebug() {
        internalPlayer?.startEventLogger()
    }

    override fun stopDebug() {
        internalPlayer?.stopEventLogger()
    }

    override fun addMediaSourceInterceptor(interceptor: Interceptor?) {
        // A null interceptor is ignored; any other is added to the current player alongside the
        // built-in one, and a player rebuilt after release starts with only the built-in
        // interceptor.
        interceptor?.let { internalPlayer?.addInterceptor(interceptor) }
    }
}
