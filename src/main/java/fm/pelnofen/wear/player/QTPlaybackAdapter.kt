/*
 * Gives each QTPlaybackListener callback an empty body, so a subclass overrides only the events it
 * needs; an instance on its own ignores all playback events.
 */
package fm.pelnofen.wear.player

import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException

open class QTPlaybackAdapter : QTPlaybackListener {
    override fun onPlaybackStateChanged(playbackState: PlaybackState) {

    }

    override fun onSourceFail() {

    }

    override fun onPlaybackSpeedChanged(speed: Float) {
    }

    override fun onPlaybackProgressChanged(currentPositionMS: Long, bufferedPositionMS: Long, durationMS: Long) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }
}
