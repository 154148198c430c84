/*
 * Wraps an ExoPlayer instance as one audio player. Playback control and media source creation are
 * delegated to the injected PlayController and MediaSourceCreator, and the class adds switchable
 * event logging and periodic debug output on the same player. release stops both diagnostic
 * helpers before releasing the controller and the source creator.
 */
package fm.pelnofen.player

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger

import fm.pelnofen.player.controller.PlayController
import fm.pelnofen.player.controller.PlayControllerImpl
import fm.pelnofen.player.source.MediaSourceCreator
import fm.pelnofen.player.source.MediaSourceCreatorImpl
import fm.pelnofen.player.utils.EventLoggerHelper
import fm.pelnofen.player.utils.PlaybackDebugHelper
import fm.pelnofen.player.utils.newAudioPlayerInstance
import fm.pelnofen.player.utils.newDefaultTrackSelector

/**
 * 一个音频播放器，使用ExoPlayer实现
 *
 * @param player 是一个ExoPlayer的实例，用来真正地进行音频播放
 * @param playController 用来进行播放控制的API，默认使用ExoPlayer的实现
 * @param mediaSourceCreator 用来创建媒体源
 */
open class AudioPlayer(
        context: Context,
        trackSelector: MappingTrackSelector = newDefaultTrackSelector(),
        private val player: SimpleExoPlayer = newAudioPlayerInstance(context, trackSelector),
        private val playController: PlayController = PlayControllerImpl(player),
        private val mediaSourceCreator: MediaSourceCreator = MediaSourceCreatorImpl(context)
) : PlayController by playController, MediaSourceCreator by mediaSourceCreator {

    /**
     * Built on first access, so stopEventLogger, which release calls, also creates it if logging
     * was never started. It logs against the same track selector that the default player is built
     * with.
     */
    private val eventLoggerHelper: EventLoggerHelper by lazy {
        EventLoggerHelper(player, EventLogger(trackSelector))
    }

    private var playbackDebugHelper: PlaybackDebugHelper? = null

    /**
     *  结束播放，并释放资源，调用该方法后，本对象不能再作使用
     */
    override fun release() {
        stopPlaybackDebug()
        stopEventLogger()
        playController.release()
        mediaSourceCreator.release()
    }

    /**
     *  打开事件日志打印
     */
    fun startEventLogger() {
        eventLoggerHelper.start()
    }

    /**
     *  关闭事件日志打印
     */
    fun stopEventLogger() {
        eventLoggerHelper.stop()
    }

    /**
     *  打开媒体调试数据的定时打印
     *
     *  @param callback 接收调试数据的回调
     */
    fun startPlaybackDebug(callback: (String) -> Unit) {
        // Stops any running helper first so that only one timer reports, then a new helper bound
        // to the callback replaces it.
        playbackDebugHelper?.stop()
        playbackDebugHelper = PlaybackDebugHelper(player, callback)
                .apply { start() }
    }

    /**
     *  关闭媒体调试数据的定时打印
     */
    fun stopPlaybackDebug() {
        // The stopped helper stays referenced, and the next start replaces it.
        playbackDebugHelper?.stop()
    }
}
