/*
 * Adds to PlaybackListener a callback for audio that cannot be played.
 */
package fm.pelnofen.wear.player

import fm.pelnofen.player.listener.PlaybackListener

interface QTPlaybackListener : PlaybackListener {
    /**
     * 播放失败，当音频不可播放时
     */
    fun onSourceFail()
}
