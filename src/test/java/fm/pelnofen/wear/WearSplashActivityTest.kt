package fm.pelnofen.wear

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import fm.pelnofen.wear.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WearSplashActivityTest {

    @Test
    fun launcherIntentStartsTheSplashWhichOpensHomeAfterHalfASecond() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is QtWearApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WearSplashActivity::class.java.name, launch.component!!.className)

        val t0 = SystemClock.uptimeMillis()
        val first = Robolectric.buildActivity(WearSplashActivity::class.java, launch).setup().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(first.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        // setup() draws a frame, which moves the clock on; the 500 ms count from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 499 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(first.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // A second splash in the same process opens home again but does not report the open again.
        Robolectric.buildActivity(WearSplashActivity::class.java, Intent(launch)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, ShadowLog.getLogsForTag("QT_TEST").count { it.msg.startsWith("type:UserOpenApp") })
    }
}
