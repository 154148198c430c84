package fm.pelnofen.wear.player

import android.content.Context
import fm.pelnofen.player.controller.PlaybackState

/**
 * 该对象只用于管理Activity之间的切换, 播放状态的跟步.
 */
object MainPlayer
{
    val TAG= MainPlayer::class.java.simpleName

    /**
     * 播放器引擎.
     */
    var binder: QTPlayBinder?= null
        private set

    /**
     * 播放状态回调, 注意不要持有界面实例对象.
     */
    private var actionState: ((PlaybackState)-> Unit)?= null

    /**
     * The one player listener of all registrations; it reads the current callback.
     */
    private val playback= object : QTPlaybackAdapter()
    {
        override fun onPlaybackStateChanged(playbackState: PlaybackState)
        {
            this@MainPlayer.actionState?.invoke(playbackState)
        }
    }

    // A second call replaces the stored callback; the player keeps the one listener, added once.
    fun register(context: Context, actionState: ((PlaybackState) -> Unit)?)
    {
        this.actionState= actionState
        PlayerConnector.getPlayer(context, { binder ->
            this.binder= binder
            // The current state is pushed immediately so the caller need not wait for the next
            // change.
            binder?.player?.playbackState?.let {
                actionState?.invoke(it)
            }
            this.binder?.player?.addPlaybackListener(playback)
        },
            {
                // On disconnect the callback is cleared and the listener is detached from the
                // binder passed in.
                this.actionState= null
                binder?.player?.removePlaybackListener(playback)
            })
    }

    // Clears the callback before releasing the connection, so no state reaches a screen being torn
    // down.
    fun unregister(context: Context)
    {
        actionState= null
        PlayerConnector.release(context)
    }
}
