package fm.pelnofen.player.utils

import android.os.Handler
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * 每秒把播放器的状态、音频格式和解码计数拼成文本交给回调
 */
class PlaybackDebugHelper(private val player: SimpleExoPlayer, private val callback: (String) -> Unit) :
        Player.Listener, Runnable {

    /**
     * Posts to the player's application looper, so the timed updates run on the same thread as the
     * listener callbacks.
     */
    private val handler = Handler(player.applicationLooper)
    private var started = false

    fun start() {
        if (started) return
        started = true
        player.addListener(this)
        // Reports at once instead of waiting a second; this also starts the repeating timer.
        run()
    }

    fun stop() {
        if (!started) return
        started = false
        player.removeListener(this)
        // Without this, one queued tick would still run after stop.
        handler.removeCallbacks(this)
    }

    override fun onPlaybackStateChanged(state: Int) {
        update()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        update()
    }

    override fun run() {
        update()
    }

    /**
     * Runs on every tick and on each state or playWhenReady change.
     */
    private fun update() {
        val state = when (player.playbackState) {
            Player.STATE_BUFFERING -> "buffering"
            Player.STATE_ENDED -> "ended"
            Player.STATE_IDLE -> "idle"
            Player.STATE_READY -> "ready"
            else -> "unknown"
        }
        val format = player.audioFormat
        val counters = player.audioDecoderCounters
        callback("playWhenReady:${player.playWhenReady} playbackState:$state" +
                " position:${player.currentPosition}/${player.duration}" +
                (format?.let { "\n${it.sampleMimeType}(id:${it.id} hz:${it.sampleRate} ch:${it.channelCount})" } ?: "") +
                (counters?.let { c -> c.ensureUpdated(); " rb:${c.renderedOutputBufferCount} sb:${c.skippedOutputBufferCount}" } ?: ""))
        // Drops any pending tick first, so an event-driven update restarts the one-second timer
        // and two timers never run together.
        handler.removeCallbacks(this)
        // After stop this posts nothing, which ends the loop.
        if (started) handler.postDelayed(this, 1000)
    }
}
