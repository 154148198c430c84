package fm.pelnofen.wear.player

import fm.pelnofen.player.controller.PlaybackState

/**
 * Maps player states to the codes MediaSessionManager.updateState expects; idle is 6 and anything
 * unmapped becomes -1.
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
