package fm.pelnofen.player.controller

import android.os.Handler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import fm.pelnofen.player.exception.PlaybackException
import fm.pelnofen.player.listener.PlaybackListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 用 ExoPlayer 实现的播放控制；状态变化时通知监听者，播放中每秒回调一次进度
 */
class PlayControllerImpl(private val player: SimpleExoPlayer) : PlayController {

    /**
     * Copy-on-write lets a listener add or remove listeners while being notified, without breaking
     * the loop.
     */
    private val listeners = CopyOnWriteArrayList<PlaybackListener>()
    /**
     * Posts run on the player's application looper, the thread its callbacks arrive on.
     */
    private val handler = Handler(player.applicationLooper)
    /**
     * This is null until the first dispatch, so the first derived state is always reported.
     */
    private var lastState: PlaybackState? = null

    private val progressTask = object : Runnable {
        override fun run() {
            // Removing first keeps at most one tick pending, since dispatchState also calls run
            // directly.
            handler.removeCallbacks(this)
            val duration = player.duration
            listeners.forEach { it.onPlaybackProgressChanged(player.currentPosition, player.bufferedPosition, duration) }
            // Ticks stop once playback is not PLAYING, and the next state change starts them
            // again.
            if (playbackState == PlaybackState.PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    private val eventListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Both callbacks feed one derived state; repeats are dropped in dispatchState.
            dispatchState()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            dispatchState()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            listeners.forEach { it.onRepeatModeChanged(repeatMode) }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            listeners.forEach { it.onPlaybackSpeedChanged(playbackParameters.speed) }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            val e = PlaybackException(error)
            listeners.forEach { it.onPlayerError(e) }
        }
    }

    init {
        player.addListener(eventListener)
    }

    private fun dispatchState() {
        val state = playbackState
        if (state == lastState) return
        lastState = state
        listeners.forEach { it.onPlaybackStateChanged(state) }
        // This sends a progress update immediately, so listeners see the position on every state
        // change.
        progressTask.run()
    }

    override var supportRepeatModes: IntArray = intArrayOf(Player.REPEAT_MODE_OFF)
        set(modes) {
            field = modes
            // An empty array leaves the player's mode unchanged.
            if (modes.isNotEmpty() && player.repeatMode !in modes) {
                player.repeatMode = modes[0]
            }
        }

    override var playbackPreparer: PlaybackPreparer? = null

    override val playbackState: PlaybackState
        get() = when (player.playbackState) {
            Player.STATE_BUFFERING -> PlaybackState.BUFFERING
            // Ready with playWhenReady cleared is reported as PAUSE, not PLAYING.
            Player.STATE_READY -> if (player.playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSE
            Player.STATE_ENDED -> PlaybackState.ENDED
            else -> PlaybackState.IDLE
        }

    override val isPlaying: Boolean
        get() = playbackState == PlaybackState.PLAYING

    override val positionMS: Long
        get() = player.currentPosition

    override val durationMS: Long
        get() = player.duration

    override val volume: Float
        get() = player.volume

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override val playbackSpeed: Float
        get() = player.playbackParameters.speed

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun prepare(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    override fun play() {
        if (player.playbackState == Player.STATE_IDLE) {
            // From IDLE the preparer sets up media; with no preparer, only playWhenReady is set.
            playbackPreparer?.preparePlayback()
        } else if (player.playbackState == Player.STATE_ENDED) {
            // From ENDED, playback restarts at the default position instead of staying at the end.
            player.seekToDefaultPosition()
        }
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun stop() {
        player.stop()
    }

    override fun rewind() {
        // Clamped at 0. For example, rewinding from 3000 ms goes to 0, and from 8000 ms goes to
        // 3000.
        seekTo(maxOf(player.currentPosition - REWIND_MS, 0))
    }

    override fun fastForward() {
        val duration = player.duration
        val target = player.currentPosition + FAST_FORWARD_MS
        // A non-positive duration counts as unknown, so there is no clamp. For example, a 50000 ms
        // track at 40000 ms goes to 50000, not 55000.
        seekTo(if (duration > 0) minOf(target, duration) else target)
    }

    override fun seekTo(positionMS: Long) {
        player.seekTo(positionMS)
    }

    override fun addPlaybackListener(listener: PlaybackListener) {
        // Adding the same listener twice has no effect, so each listener is notified once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removePlaybackListener(listener: PlaybackListener) {
        listeners.remove(listener)
    }

    override fun release() {
        // Pending ticks are dropped before the player is released, so none reads a released
        // player.
        handler.removeCallbacks(progressTask)
        player.removeListener(eventListener)
        listeners.clear()
        player.release()
    }

    companion object {
        /**
         * All intervals and jumps here are in milliseconds.
         */
        private const val PROGRESS_INTERVAL_MS = 1000L
        private const val REWIND_MS = 5000L
        private const val FAST_FORWARD_MS = 15000L
    }
}
