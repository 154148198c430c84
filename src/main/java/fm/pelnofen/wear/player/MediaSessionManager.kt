/*
 * Wraps one MediaSessionCompat that exposes the player service to system media controls. setup
 * must run first, because mediaSession is lateinit and every other method reads it; release then
 * detaches the callback and frees the session. Controller commands are forwarded to
 * service.binder, while updateMetadata and updateState push the current program and status back to
 * controllers. The media id written by updateMetadata has the same "albumId/programId" form that
 * onPlayFromMediaId parses.
 */
package fm.pelnofen.wear.player

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.logd
import pelnofen.fm.wear.framwork.utils.Trace

object MediaSessionManager {
    val TAG = javaClass.simpleName
    lateinit var mediaSession: MediaSessionCompat

    fun setup(service: PlayService) {
        val context = service.applicationContext
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
            setClass(context, MediaButtonReceiver::class.java)
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT with request code 0 reuses one broadcast intent.
        val mediaButtonPendingIntent =
            PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mediaSession = MediaSessionCompat(
            service, TAG,
            ComponentName(context, MediaButtonReceiver::class.java),
            mediaButtonPendingIntent
        )
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        val receiver = MediaButtonReceiver()
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            // Returning true marks the key event as handled and skips the superclass handling,
            // which would otherwise map the key to onPlay, onPause and similar callbacks; the
            // receiver created in setup decides what the key does.
            override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
                receiver.onReceive(context, mediaButtonIntent)
                return true
            }

            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                // mediaId has the form "albumId/programId"
                val ids = mediaId?.split('/') ?: return
                // Example: "12/34" plays album 12 at program 34, "12" plays album 12 with a null
                // program, and "x/34" or a null id returns without playing.
                val aid = ids.getOrNull(0)?.toIntOrNull() ?: return
                val pid = ids.getOrNull(1)?.toIntOrNull()
                service.binder.play(aid, pid)
                Trace.d(TAG, "onPlayFromMediaId:$mediaId")
            }

            override fun onPlay() {
                service.binder.play.invoke()
            }

            override fun onPause() {
                service.binder.pause.invoke()
            }

            override fun onSkipToNext() {
                service.binder.next.invoke()
            }

            override fun onSkipToPrevious() {
                service.binder.previous.invoke()
            }

            override fun onStop() {
                service.binder.stop()
            }

            override fun onSeekTo(pos: Long) {
                service.binder.seekTo(pos.toInt())
            }

            override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
                super.onCommand(command, extras, cb)
                extras?.getInt("mode")
                Trace.d(TAG, "callback onCommand==> command=$command extras=$extras")
            }
        })
        // Activation comes after the flags and callback are set, so the session becomes visible to
        // controllers only once it can respond to them.
        mediaSession.isActive = true
    }

    fun release() {
        // 移除
        mediaSession.setCallback(null)
        // 释放
        mediaSession.release()
    }

    fun updateMetadata(album: AlbumBean, program: AlbumProgramBean) {
        // Null or empty nicknames are dropped and the rest are joined with "、", so ["A", "", "B"]
        // gives "A、B"; if none remain, the artist is null. program.duration is multiplied by 1000
        // for the millisecond duration key, so 90 becomes 90000.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "${album.id}/${program.id}")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, program.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album.title)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    album.podcasters?.mapNotNull { it.nickname.takeIf { t -> !TextUtils.isEmpty(t) } }
                        ?.joinToString("、")
                        ?.takeIf { it.isNotEmpty() })
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, program.duration * 1000L)
                .build()
        )
    }

    fun updateState(status: Int, position: Long) {
        // Codes 0 to 4 match those produced by processPlaybackState; paused (2) and ended (4) both
        // report STATE_PAUSED, and anything else, such as 6 for idle, reports STATE_NONE.
        val state = when (status) {
            // 播放器引擎内部缓冲数据
            0 -> PlaybackStateCompat.STATE_BUFFERING
            // 准备好 开始播放
            1 -> PlaybackStateCompat.STATE_PLAYING
            // 暂停
            2 -> PlaybackStateCompat.STATE_PAUSED
            // 失败
            3 -> PlaybackStateCompat.STATE_ERROR
            // 播放结束
            4 -> PlaybackStateCompat.STATE_PAUSED
            else -> PlaybackStateCompat.STATE_NONE
        }
        logd(TAG, "updateState:$state,$position")
        // The same action set is advertised in every state, and the position is stamped with speed
        // 1.0 so controllers can extrapolate progress from it.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    // 播放
                    PlaybackStateCompat.ACTION_PLAY
                            // 暂停
                            or PlaybackStateCompat.ACTION_PAUSE
                            // 上一首
                            or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            // 下一首
                            or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            // 根据mediaId 播放
                            or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
                .setState(
                    state,
                    position,
                    1.0F
                )
                .build()
        )
    }
}
