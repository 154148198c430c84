package fm.pelnofen.wear.player

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import fm.pelnofen.wear.standin.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import pelnofen.fm.wear.framwork.utils.ActivityHelper
import java.time.Duration
import java.util.concurrent.Executors

/** Runs the main looper with the clock moving (ExoPlayer's threads wait on it) until [done], 30 s at most. */
fun runUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each turn moves the looper clock 20 ms; the sleep gives the other threads real time. The
        // 30 s limit is wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    // Checked once more, so a condition met right at the deadline still counts.
    return done()
}

/**
 * The stand-in server, Wi-Fi and a current activity (the network policy asks for both), then a created
 * PlayService. What earlier tests in the JVM leave behind is cleared: the shared database and the home
 * screen's connection to an earlier service.
 */
fun startPlayService(): PlayService {
    StandInServer.start()
    val app = RuntimeEnvironment.getApplication()
    // Drops the home screen's connection left by an earlier test.
    MainPlayer.unregister(app)
    // clearAllTables must run off the main thread; get() waits for it to finish.
    Executors.newSingleThreadExecutor().submit { AppDatabase.get(app).clearAllTables() }.get()
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    ActivityHelper.add(Robolectric.buildActivity(Activity::class.java).setup().get())
    // Only created; tests hand intents to onStartCommand themselves.
    return Robolectric.buildService(PlayService::class.java).create().get()
}

/** Playing [pid] now. */
fun PlayService.playing(pid: Int) = runUntil { binder.curProgram?.id == pid && binder.isPlaying() }
