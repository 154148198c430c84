package fm.pelnofen.wear.xtc

import fm.pelnofen.wear.booklist.waitUntil
import android.view.View
import androidx.databinding.DataBindingUtil
import fm.pelnofen.wear.databinding.FragmentAuthXtcBinding
import fm.pelnofen.wear.isFlavorXTC
import fm.pelnofen.wear.user.UserActivity
import fm.pelnofen.wear.user.resetUserState
import fm.pelnofen.wear.user.serverWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XtcAuthTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun aTapAuthorisesThroughTheSdkAndTheBackendThenShowsTheWatchAccount() {
        val server = serverWith("u8")
        val controller = Robolectric.buildActivity(UserActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.supportFragmentManager.findFragmentById(fm.pelnofen.wear.R.id.fragment_auth_xtc)!!.requireView()
        // The auth fragment exists only in the XTC flavour. This guards that the test runs on that
        // build.
        assertTrue(isFlavorXTC)
        assertEquals(View.VISIBLE, root.visibility)
        // The fragment first asks the backend for the watch user. The label reads "授权" only after
        // that reply.
        waitUntil { server.requests("campaign/v7/xtc/user_info").isNotEmpty() }
        val auth = DataBindingUtil.getBinding<FragmentAuthXtcBinding>(root)!!.tvAuth
        waitUntil { auth.text == "授权" }

        auth.performClick()
        // Delivering the started intent back through onNewIntent completes the SDK step. The
        // backend auth must then be called exactly once.
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        waitUntil { activity.authVM.authed.get() }
        assertEquals("已授权", auth.text)
        assertEquals("手表u8", activity.authVM.nickName.get())
        assertEquals(1, server.requests("campaign/v7/xtc/auth").size)
    }
}
