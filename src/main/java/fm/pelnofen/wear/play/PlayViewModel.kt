/*
 * Connects a watch playback screen to a bound playback service and mirrors the service's album,
 * program, position, duration, order flag and state into LiveData and observable fields for data
 * binding. onServiceConnected keeps the binder, attaches playbackListener, registers the view
 * model itself as a Function2 callback and copies the current snapshot through synState.
 * unbindService removes both registrations before unbinding. Click handlers return early when
 * HelpUtil.isOnDoubleLongClick() is true, report an event, then forward to binder commands. The
 * volume handlers read and write the music stream and show a panel that a Handler hides two
 * seconds after the last volume click.
 */
package fm.pelnofen.wear.play

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.player.exception.PlaybackException
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.player.ProgramRecord
import fm.pelnofen.wear.player.QTPlayBinder
import fm.pelnofen.wear.player.QTPlaybackAdapter
import fm.pelnofen.wear.player.processPlaybackState
import fm.pelnofen.wear.setting.checkNetworkPolicy
import fm.pelnofen.wear.user.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel
import java.util.concurrent.TimeUnit

class PlayViewModel(ctx: Application) : BaseAndroidViewModel(ctx), ServiceConnection, Function2<AlbumBean, AlbumProgramBean, Unit> {

    /**
     * Null until onServiceConnected runs. Every command goes through a safe call, so commands do
     * nothing while no service is bound.
     */
    var binder: QTPlayBinder? = null
    val curAlbum = MutableLiveData<AlbumBean>()
    val curProgram = MutableLiveData<AlbumProgramBean>()
    val curDuration = MutableLiveData<Long>()
    val curProgress = MutableLiveData<Long>()
    val curState = MutableLiveData<Int>()
    val curReverse = MutableLiveData<Boolean>()
    val lastProgram = MutableLiveData<AlbumProgramBean>()
    val volumeMax = ObservableInt(0)
    val volume = ObservableInt(0)
    val curPayload = MutableLiveData<Payload<List<AlbumProgramBean>>>()
    val isFavor = ObservableBoolean(false)


    var onServiceBind: ((binder: QTPlayBinder) -> Unit)? = null
    var onServiceUnbind: (() -> Unit)? = null

    /**
     * Function2 entry point passed to binder.registerListener in onServiceConnected. It also
     * refreshes curPayload from the binder's page data, so the album, the program and the list
     * stay in step.
     */
    override fun invoke(album: AlbumBean, program: AlbumProgramBean) {
        curAlbum.value = album
        curProgram.value = program
        curPayload.value = binder?.curPageData

    }

    /**
     * Copies the binder's whole snapshot at once so observers see the state the service already
     * had before binding. Does nothing when binder is null.
     */
    fun synState() {
        binder?.let {
            curAlbum.value = it.curAlbum
            curProgram.value = it.curProgram
            curProgress.value = it.curPosition
            curDuration.value = it.curDuration
            curReverse.value = it.reverse
            curState.value = it.getState()
            curPayload.value = it.curPageData
        }
    }


    /**
     * Builds a new LiveData on each call. switchMap re-runs the database query whenever curAlbum
     * changes. An album without an id gives an empty MutableLiveData that never emits.
     */
    fun programRecord(): LiveData<List<ProgramRecord>> {
        return Transformations.switchMap(curAlbum) {
            curAlbum.value?.id?.let {
                AppDatabase.get(QtWearApp.appCtx).recordDao().listAlbumProgramRecordAsync(it)
            } ?: MutableLiveData<List<ProgramRecord>>()
        }
    }

    /**
     * Attached in onServiceConnected and detached in onServiceDisconnected and unbindService. Its
     * callbacks assign through .value, which LiveData accepts only on the main thread.
     */
    val playbackListener = object : QTPlaybackAdapter() {

        override fun onPlaybackProgressChanged(currentPositionMS: Long, bufferedPositionMS: Long, durationMS: Long) {
            curProgress.value = currentPositionMS
            curDuration.value = durationMS
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            curState.value = processPlaybackState(playbackState)
        }

        override fun onPlaybackSpeedChanged(speed: Float) {
        }

        // Sets the same state code 3 as onSourceFail, so both failure paths look identical to
        // observers.
        override fun onPlayerError(error: PlaybackException) {
            curState.value = 3
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onSourceFail() {
            curState.value = 3
        }

    }

    fun seekTo(position: Int) {
        binder?.seekTo(position)
    }

    fun play() {
        binder?.play?.invoke()
    }

    fun pause() {
        binder?.pause?.invoke()
    }

    fun previous() {
        binder?.previous?.invoke()
    }

    fun next() {
        binder?.next?.invoke()
    }

    fun isFirst(): Boolean {
        return binder?.isFirst() ?: false
    }

    fun isLast(): Boolean {
        return binder?.isLast() ?: false
    }

    /**
     * Detaches the listener and notifies onServiceUnbind while binder is still set, and only then
     * clears it.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        binder?.player?.removePlaybackListener(playbackListener)
        onServiceUnbind?.invoke()
        binder = null
    }

    /**
     * The cast throws if the IBinder is not a QTPlayBinder. Listeners are registered before
     * synState so later changes reach the LiveData. onServiceBind runs last, with a non-null
     * binder.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as QTPlayBinder
        binder?.player?.addPlaybackListener(playbackListener)
        binder?.registerListener(this)
        synState()
        onServiceBind?.invoke(binder!!)
    }

    fun bindService(context: Context) {
        context.bindService(Intent(context, PlayService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Android does not call onServiceDisconnected for a normal unbind, so cleanup happens here.
     * filter builds a separate list before removal, which keeps listenerList from changing while
     * it is being iterated. The binder field stays set after this call.
     */
    fun unbindService(context: Context) {
        binder?.player?.removePlaybackListener(playbackListener)
        binder?.listenable?.let { l -> synchronized(l) { l.listenerList.filter { it.get() === this }.forEach(l::removeListener) } }
        context.unbindService(this)
    }

    /**
     * The report uses the binder's album and program, not the LiveData. Nothing is reported when
     * there is no album to restart.
     */
    fun onClickPlayPause(v: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        var report: String

        if (binder?.isPlaying() == true) {
            pause()
            report = "play"
        } else {
            if (curAlbum.value == null) {
                return
            }

            // Resumes the shown program with the stored order flag. The !! follows the null check
            // just above.
            playProgram(newAlbum = curAlbum.value!!, newProgram = curProgram.value, reverse = curReverse.value == true)
            report = "pause"
        }

        binder?.let {
            if (it.curAlbum != null && it.curProgram != null) {
                ReportEvent.clickEvent("PlayV2", "play", channelId = it.curAlbum?.id, programId = it.curProgram?.id, state = report)
            }
        }
    }

    /**
     * Reports before moving, so the ids belong to the program being left.
     */
    fun onClickNext(v: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        binder?.let {
            if (it.curAlbum != null && it.curProgram != null) {
                ReportEvent.clickEvent("PlayV2", "next_program", channelId = it.curAlbum?.id, programId = it.curProgram?.id)
            }
        }

        next()
    }

    fun onClickPrevious(v: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        binder?.let {
            if (it.curAlbum != null && it.curProgram != null) {
                ReportEvent.clickEvent("PlayV2", "pre_program", channelId = it.curAlbum?.id, programId = it.curProgram?.id)
            }
        }

        previous()
    }

    /**
     * The list screen opens only once an album is known.
     */
    fun onClickProgramList(v: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        if (curAlbum.value != null) {
            PlayListActivity.start(v.context)
        }
    }

    /**
     * Runs only through checkNetworkPolicy's ok branch. Logged-out users get a toast and the login
     * screen. Otherwise the request is chosen by the current isFavor.
     */
    fun onClickFavor(v: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        checkNetworkPolicy(
            ok = {

                if (!AccountCache.getInstance().isLogin) {
                    showToast(appCtx, "登录后可收藏")
                    LoginActivity.start(v.context)
                } else {
                    curAlbum.value?.let { album ->
                        val disposable = if (!isFavor.get()) {
                            ReportEvent.clickEvent("PlayV2", "favorite", channelId = album.id, state = "like")
                            QtRepository.get(appCtx).addFavor(album)
                        } else {
                            ReportEvent.clickEvent("PlayV2", "favorite", channelId = album.id, state = "dislike")
                            QtRepository.get(appCtx).delFavor(album)
                        }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(BiConsumer { payload, throwable ->
                                if (throwable == null && payload != null && payload.isOk()) {
                                    // Flips only on a successful, non-null payload. An error or a
                                    // failed payload leaves isFavor unchanged and shows no toast.
                                    isFavor.set(!isFavor.get())
                                    if (isFavor.get()) {
                                        showToast(appCtx, "收藏成功")
                                    } else {
                                        showToast(appCtx, "已取消")
                                    }
                                }
                            })
                        disposable.handleLifecycle()
                    }
                }
            }
        )
    }

    /**
     * Re-reads the maximum and current music volume on each click. Removing the pending voiceTask
     * before posting again means repeated clicks push the hide back to two seconds after the last
     * click.
     */
    fun onClickVoice(v: View) {
        var am = appCtx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        volumeMax.set(am?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0)
        volume.set(am?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0)
        Trace.d(TAG, "volume:${volumeMax.get()}->${volume.get()}")
        showVoice.set(true)

        handler.removeCallbacks(voiceTask)
        handler.postDelayed(voiceTask, TimeUnit.SECONDS.toMillis(2))
    }

    fun onClickHideVoice(v: View) {

    }

    /**
     * Clamps to the range 0 to volumeMax. For example, with max 15 and volume 15, an increment
     * asks for 16 and stores 15. Flag 0 changes the stream without showing the system volume UI.
     */
    private fun setVolume(value: Int) {
        var value = value
        val max = volumeMax.get()
        if (value < 0) {
            value = 0
        }
        if (value > max) {
            value = max
        }

        volume.set(value)
        (appCtx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
            it.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
        }
    }

    /**
     * Calls onClickVoice first so the step starts from the system's current volume, not a stale
     * cached value.
     */
    fun onClickVoiceInc(v: View) {
        onClickVoice(v)
        setVolume(volume.get() + 1)
    }

    fun onClickVoiceDec(v: View) {
        onClickVoice(v)
        setVolume(volume.get() - 1)
    }

    /**
     * Initialized during construction even though it is declared after the methods that use it.
     */
    val showVoice = ObservableBoolean(false)

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view model.
     */
    val handler = Handler()


    // Hides the volume panel after the delay set in onClickVoice.
    private val voiceTask = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            showVoice.set(false)
        }

    }

    /**
     * curReverse is updated only when the album changes. For the same album, the flag already
     * stored stays as it is.
     */
    fun playProgram(newAlbum: AlbumBean, newProgram: AlbumProgramBean?, reverse: Boolean) {
        if (curAlbum.value != newAlbum) {
            curReverse.value = reverse
        }
        // The equality check avoids emitting the same program again to observers.
        if (curProgram.value != newProgram) {
            curProgram.value = newProgram
        }

        // A null program or program id falls through to the `?: { }()` branch, which immediately
        // invokes the lambda and plays the album without a pid.
        newProgram?.id?.let {
            binder?.play(newAlbum = newAlbum, pid = it, reverse = reverse)
        } ?: {
            binder?.play(newAlbum = newAlbum, reverse = reverse)
        }()
    }
}
