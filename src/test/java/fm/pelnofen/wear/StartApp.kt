package fm.pelnofen.wear

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import fm.pelnofen.wear.main.ItemMainData
import fm.pelnofen.wear.main.ItemMainHeader
import fm.pelnofen.wear.main.MainRvAdapter
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: starts the stand-in server, launches the manifest's launcher
 * activity as the launcher would, lets the splash hand over and prints the home screen's rows.
 * Not a test of its own (surefire runs it only when named): mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start()
        println("stand-in server at ${server.apiUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // As on a device, binding PlayService (the home screen's mini-player does) reaches the service.
        val service = Robolectric.setupService(PlayService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayService::class.java), service.onBind(Intent(app, PlayService::class.java)))
        println("launcher: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(500))
        val next = shadowOf(app).nextStartedActivity
        println("then: ${next.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val adapter = home.findViewById<RecyclerView>(R.id.recycler_view).adapter as MainRvAdapter
        for (i in 0 until 500) {
            if (adapter.getItem(0) != null) break
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        println("home rows:")
        for (i in 0 until adapter.itemCount - adapter.headerLayoutCount) {
            when (val item = adapter.getItem(i)) {
                is ItemMainHeader -> println("  == ${item.title}")
                is ItemMainData -> println("     ${item.data.title}")
            }
        }
    }
}
