package fm.pelnofen.wear.player

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import fm.pelnofen.wear.Extras
import fm.pelnofen.wear.R

/**
 * Fixed id so repeated posts replace the same notification.
 */
internal const val NOTIFICATION_ID = 2131231098

/**
 * Hosts the playback binder and the media session, and runs in the foreground with a
 * notification. Started with an action (the ones MediaButtonReceiver sends, or [ACTION_PLAY_CHANNEL])
 * and bound by the player screens.
 */
class PlayService : LifecycleService() {

    lateinit var binder: QTPlayBinder

    override fun onCreate() {
        super.onCreate()
        binder = QTPlayBinder(this)
        // binder must exist before postNotification, which reads its current program and album.
        binder.player.addPlaybackListener(binder.playbackListener)
        MediaSessionManager.setup(this)
        // A service started with startForegroundService must call startForeground soon after.
        // Otherwise the system stops the app.
        postNotification()
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind sends the lifecycle events, so the super call must stay.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Posted on every start, because each startForegroundService call needs startForeground
        // again. It also refreshes the titles.
        postNotification()
        // A missing or unknown action only posts the notification.
        when (intent?.getStringExtra(Extras.ACTION)) {
            "play" -> binder.play.invoke()
            "pause" -> binder.pause.invoke()
            "playOrPause" -> binder.playOrPause.invoke()
            "next" -> binder.next.invoke()
            "previous" -> binder.previous.invoke()
            ACTION_PLAY_CHANNEL -> {
                // 0 when the intent carries no channel id.
                val cid = intent.getIntExtra(Extras.CHANNEL_ID, 0)
                // null, not 0, when no program id was sent, so binder.play can tell "none given"
                // apart from id 0.
                val pid = if (intent.hasExtra(Extras.PROGRAM_ID)) intent.getIntExtra(Extras.PROGRAM_ID, 0) else null
                binder.play(cid, pid)
            }
        }
        // Not restarted after the process is killed, and the lost intent is not redelivered.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        MediaSessionManager.release()
        binder.abandonAudioFocus()
        binder.release()
        // true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    private fun postNotification() {
        val channelId = getString(R.string.play_notification_channel)
        // Creates the channel if needed. From Android 8 a notification without a channel is not
        // shown.
        NotificationChannelHelper.checkNotificationChannel(this, channelId, channelId)
        val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_ctrl_play)
                .setContentTitle(binder.curProgram?.title ?: getString(R.string.play_notification_channel))
                .setContentText(binder.curAlbum?.title)
                .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val ACTION_PLAY_CHANNEL = "playChannel"

        fun start(context: Context, action: String, channelId: Int?, programId: Int?) {
            val intent = Intent(context, PlayService::class.java).putExtra(Extras.ACTION, action)
            channelId?.let { intent.putExtra(Extras.CHANNEL_ID, it) }
            programId?.let { intent.putExtra(Extras.PROGRAM_ID, it) }
            ContextCompat.startForegroundService(context, intent)
        }

        fun play(context: Context, channelId: Int, programId: Int?) {
            start(context, ACTION_PLAY_CHANNEL, channelId, programId)
        }
    }
}
