package fm.pelnofen.wear.user

import fm.pelnofen.wear.booklist.waitUntil
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.entity.status.LoginStatus
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun aScannedCodeStoresTheAccountBroadcastsTheLoginAndCloses() {
        val server = serverWith(null)
        // Registered before the activity starts, so the success broadcast cannot be missed.
        val states = statesOf(LoginStatusManager.instance)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { activity.userVM.loginScanLiveData.value != null }
        // The server marks the displayed code as scanned by u1. The activity learns of this only
        // by polling, hence the main-looper clock is advanced on each round.
        server.scanned(activity.userVM.loginScanLiveData.value!!.qr_token, "u1")
        waitUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            activity.isFinishing
        }
        assertTrue(AccountCache.getInstance().isLogin)
        assertEquals("小朋友u1", AccountCache.getInstance().userInfo.nickname)
        assertTrue(states.contains(LoginStatus.loginSuccess))
    }

    @Test
    fun anExpiredCodeIsReplaced() {
        serverWith(null)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { activity.userVM.loginScanLiveData.value != null }
        val first = activity.userVM.loginScanLiveData.value!!.qr_token
        // 61 s of main-looper time is past the code's lifetime, so the activity must fetch a new
        // token.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        waitUntil { activity.userVM.loginScanLiveData.value!!.qr_token != first }
        assertNotEquals(first, activity.userVM.loginScanLiveData.value!!.qr_token)
    }
}
