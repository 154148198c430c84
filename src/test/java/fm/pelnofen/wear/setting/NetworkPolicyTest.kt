package fm.pelnofen.wear.setting

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import fm.pelnofen.wear.R
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.play.PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkPolicyTest {

    @After
    fun forgetTheAnswer() {
        // AppConfig keeps this answer process-wide, so a "yes" left over from the prompt test
        // would let later tests skip the prompt.
        AppConfig.isAllowedPlay2G = false
    }

    /** The active link is mobile; Data Saver (the app's mobile-data block) on or off. */
    private fun onMobile(blocked: Boolean) {
        val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // A CONNECTED TYPE_MOBILE network becomes the active link, so the policy sees mobile data
        // rather than wifi.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        cm.setRestrictBackgroundStatus(if (blocked) ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
            else ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED)
    }

    @Test
    fun withoutWifiAndWithMobileDataBlockedTheAlertShowsAndTheCallFails() {
        onMobile(blocked = true)
        // The policy starts its screens from the current activity, so one must exist first; its
        // shadow records the next start.
        val current = Robolectric.buildActivity(NetworkAlertActivity::class.java).setup().get()
        var result = ""
        checkNetworkPolicy(ok = { result = "ok" }, fail = { result = "fail" })
        assertEquals("fail", result)
        assertEquals(NetworkAlertActivity::class.java.name, shadowOf(current).nextStartedActivity.component!!.className)
    }

    @Test
    fun onAMobileLinkThePlayPromptAsksOnceAndKeepsTheAnswer() {
        onMobile(blocked = false)
        val current = Robolectric.buildActivity(NetworkAlertActivity::class.java).setup().get()
        var played = false
        // checkPlay2G runs only once the policy passes. On a mobile link it asks before playing,
        // so played stays false until the user confirms.
        checkNetworkPolicy(ok = { checkPlay2G(1001, null, ok = { played = true }) })
        assertFalse(played)
        val ask = shadowOf(current).nextStartedActivity
        assertEquals(NetworkConfirmActivity::class.java.name, ask.component!!.className)

        // The confirm screen is built from the very intent that was started, so the arguments
        // passed to checkPlay2G reach it.
        val confirm = Robolectric.buildActivity(NetworkConfirmActivity::class.java, ask).setup().get()
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(confirm.isFinishing)
        assertEquals(PlayActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
        assertTrue(AppConfig.isAllowedPlay2G)

        // Same call again. The stored answer now lets it play at once, with no second prompt.
        checkPlay2G(1001, null, ok = { played = true })
        assertTrue(played)
    }
}
