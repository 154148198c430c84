/*
 * Turns headset media-button broadcasts into PlayService commands. Dedicated media keys are
 * forwarded on key release, while headset-hook presses are counted and pushed into a subject. Once
 * presses stop for the double-tap timeout, the subscriber maps the count to play/pause, next or
 * previous and resets it. The count is shared between onReceive and that subscriber.
 */
package fm.pelnofen.wear.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.ViewConfiguration
import fm.pelnofen.wear.QtWearApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * 监听耳机按键事件, 控制播放器.
 * <p>
 * 播放暂停/下一首/上一首
 */
class MediaButtonReceiver : BroadcastReceiver()
{
    private val subject: PublishSubject<Int> = PublishSubject.create()

    init
    {
        // debounce emits only after no press arrives within the double-tap timeout, so a burst of
        // clicks gives one emission. The emitted key code is ignored and the handler reads
        // clickCount instead.
        subject
            .debounce(ViewConfiguration.getDoubleTapTimeout().toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int>
            {
                when (clickCount)
                {
                    1 -> //一次点击，执行播放或暂停
                        respondToKey(QtWearApp.appCtx, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                    2 -> //两次点击，执行下一曲动作
                        respondToKey(QtWearApp.appCtx, KeyEvent.KEYCODE_MEDIA_NEXT)
                    else ->
                    {
                        // The else branch covers 0 as well as 3 or more, and this check makes a
                        // zero count do nothing; for example, three quick presses give 3, which
                        // means previous.
                        if(clickCount >= 3)
                        {
                            //三次以上点击，执行上一曲动作
                            respondToKey(QtWearApp.appCtx, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                        }
                    }
                }
                // Reset so that the next burst counts from zero.
                clickCount= 0
            })
    }

    /**
     * Declared after init, but it is read only inside the subscriber lambda, which runs after
     * construction, once its initialiser has run.
     */
    private var clickCount= 0

    override fun onReceive(context: Context, intent: Intent)
    {
        val action= intent.getAction()
        if (Intent.ACTION_MEDIA_BUTTON != action)
        {
            return
        }
        // Broadcasts that carry no KeyEvent extra are ignored.
        val event=intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        if (event == null)
        {
            return
        }
        // Only ACTION_UP is handled, so one press and release acts once rather than on both down
        // and up.
        when (event.action)
        {
            KeyEvent.ACTION_UP ->
            {
                val key= event.keyCode
                when (key)
                {
                    KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                    KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                        respondToKey(context, key)
                    KeyEvent.KEYCODE_HEADSETHOOK ->
                    {
                        // Each hook press restarts the debounce timer.
                        subject.onNext(key)
                        clickCount++
                    }
                    else ->
                    {
                    }
                }
            }
            else ->
            {
            }
        }
    }

    /**
     * Maps a key code to the command string passed to PlayService.start; unlisted codes do
     * nothing.
     */
    private fun respondToKey(context: Context, key: Int)
    {
        when (key)
        {
            KeyEvent.KEYCODE_MEDIA_PAUSE ->
                PlayService.start(context, "pause", null, null)
            KeyEvent.KEYCODE_MEDIA_PLAY ->
                PlayService.start(context, "play", null, null)
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                PlayService.start(context, "playOrPause", null, null)
            KeyEvent.KEYCODE_MEDIA_NEXT ->
                PlayService.start(context, "next", null, null)
            KeyEvent.KEYCODE_MEDIA_PREVIOUS ->
                PlayService.start(context, "previous", null, null)
            else ->
            {
            }
        }
    }
}
