package fm.pelnofen.player.controller

import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.source.MediaSource
import fm.pelnofen.player.listener.PlaybackListener

/**
 * 播放控制
 */
interface PlayController {
    /**
     * 可用的重复模式，当前模式不在其中时换成第一个
     */
    var supportRepeatModes: IntArray

    /**
     * 空闲时开始播放，先由它准备媒体源
     */
    var playbackPreparer: PlaybackPreparer?

    val playbackState: PlaybackState

    val isPlaying: Boolean

    /**
     * In milliseconds, the same unit seekTo takes.
     */
    val positionMS: Long

    /**
     * Also in milliseconds.
     */
    val durationMS: Long

    val volume: Float

    fun setVolume(volume: Float)

    val playbackSpeed: Float

    fun setPlaybackSpeed(speed: Float)

    fun prepare(mediaSource: MediaSource)

    fun play()

    fun pause()

    fun stop()

    fun rewind()

    fun fastForward()

    /**
     * The target position is in milliseconds from the start of the media.
     */
    fun seekTo(positionMS: Long)

    fun addPlaybackListener(listener: PlaybackListener)

    fun removePlaybackListener(listener: PlaybackListener)

    /**
     * Releases the player itself, so the controller is not meant to be used afterwards.
     */
    fun release()
}
