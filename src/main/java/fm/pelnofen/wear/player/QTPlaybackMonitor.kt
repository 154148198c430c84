/*
 * Relays player events to any number of registered QTPlaybackListeners and converts PlaybackState
 * to integer status codes. Only state, progress and source-failure events are relayed; speed,
 * error and repeat-mode events stop here.
 */
package fm.pelnofen.wear.player

import fm.pelnofen.common.util.Listenable
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException

/**
 * BUFFERING 0, PLAYING 1, PAUSE 2 and ENDED 4 match the codes that MediaSessionManager.updateState
 * maps; IDLE gives 6 and any other state gives -1, and that method reports both as STATE_NONE.
 */
internal fun processPlaybackState(playbackState: PlaybackState): Int {
    return when (playbackState) {
        PlaybackState.IDLE -> 6
        PlaybackState.BUFFERING -> 0
        PlaybackState.PLAYING -> 1
        PlaybackState.PAUSE -> 2
        PlaybackState.ENDED -> 4
        else -> -1
    }
}

open class QTPlaybackMonitor : QTPlaybackListener {
    private val playbackListeners = Listenable<QTPlaybackListener>()

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
        // The array snapshot is taken under the lock and iterated outside it, so a listener can
        // remove itself during the callback.
        val listeners = synchronized(playbackListeners) { playbackListeners.listenerList.toTypedArray() }
        listeners.forEach {
            it.onPlaybackStateChanged(playbackState)
        }
    }

    override fun onPlaybackProgressChanged(currentPositionMS: Long, bufferedPositionMS: Long, durationMS: Long) {
        val listeners = synchronized(playbackListeners) { playbackListeners.listenerList.toTypedArray() }
        listeners.forEach {
            it.onPlaybackProgressChanged(currentPositionMS, bufferedPositionMS, durationMS)
        }
    }

    override fun onSourceFail() {
        val listeners = synchronized(playbackListeners) { playbackListeners.listenerList.toTypedArray() }
        listeners.forEach {
            it.onSourceFail()
        }
    }

    fun addPlaybackListener(listener: QTPlaybackListener) { playbackListeners.addListener(listener) }
    fun removePlaybackListener(listener: QTPlaybackListener) { playbackListeners.removeListener(listener) }
    fun clear() { playbackListeners.removeAllListeners() }

    override fun onPlaybackSpeedChanged(speed: Float) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

}
