package fm.pelnofen.wear.user

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.entity.status.LoginStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun logoutClearsTheAccountAndBroadcastsIt() {
        serverWith("u4")
        // Registered after serverWith, so the sign-in is not recorded. The exact-list check below
        // depends on this order.
        val states = statesOf(LoginStatusManager.instance)
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        // Logout completes synchronously: the checks follow the click with no wait.
        activity.binding!!.tvLoginOut.performClick()
        assertFalse(AccountCache.getInstance().isLogin)
        assertNull(AccountCache.getInstance().userInfo)
        assertEquals(listOf(LoginStatus.loginOut), states)
    }
}
