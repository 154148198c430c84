package fm.pelnofen.player.listener

import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException

/**
 * 空实现，按需覆写
 */
open class SimplePlaybackListener : PlaybackListener {
    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
    }

    override fun onPlaybackSpeedChanged(speed: Float) {
    }

    /**
     * This runs repeatedly during playback, so an override should return quickly.
     */
    override fun onPlaybackProgressChanged(currentPositionMS: Long, bufferedPositionMS: Long, durationMS: Long) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * Errors are dropped unless a subclass overrides this; nothing is logged or rethrown here.
     */
    override fun onPlayerError(error: PlaybackException) {
    }
}
