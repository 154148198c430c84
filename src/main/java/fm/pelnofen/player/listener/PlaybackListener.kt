package fm.pelnofen.player.listener

import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException

/**
 * 播放事件监听
 */
interface PlaybackListener {
    /**
     * Gets the new PlaybackState on each state change.
     */
    fun onPlaybackStateChanged(playbackState: PlaybackState)

    fun onPlaybackSpeedChanged(speed: Float)

    /**
     * 播放进度，播放中定时回调
     */
    fun onPlaybackProgressChanged(currentPositionMS: Long, bufferedPositionMS: Long, durationMS: Long)

    fun onRepeatModeChanged(repeatMode: Int)

    /**
     * The error wraps the engine's exception and carries the cause's message as its own.
     */
    fun onPlayerError(error: PlaybackException)
}
