package fm.pelnofen.player.utils

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.EventLogger

/**
 * 开关播放器的事件日志
 */
class EventLoggerHelper(private val player: SimpleExoPlayer, private val eventLogger: EventLogger) {
    /**
     * Keeps add and remove paired, so repeated start or stop calls do not attach the logger twice
     * or remove it twice.
     */
    private var started = false

    fun start() {
        if (!started) {
            player.addAnalyticsListener(eventLogger)
            started = true
        }
    }

    fun stop() {
        if (started) {
            player.removeAnalyticsListener(eventLogger)
            started = false
        }
    }
}
