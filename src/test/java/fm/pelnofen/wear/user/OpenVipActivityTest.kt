package fm.pelnofen.wear.user

import fm.pelnofen.wear.booklist.waitUntil
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.vip.VipBuyStatusManager
import fm.pelnofen.wear.entity.status.VipBuyStatus
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OpenVipActivityTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun theVipStateIsPolledAndOnlyAPaymentCompletesThePurchase() {
        val server = serverWith("u5")
        val states = statesOf(VipBuyStatusManager.instance)
        val activity = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        waitUntil { activity.vipVM.vipScanLiveData.value != null }
        // Each looper second lets one poll run. Three vip_info replies without VIP show that
        // polling alone never finishes the purchase.
        waitUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            server.requests("pay/v7/vip_info").size >= 3
        }
        // Runs any work still posted, so nothing pending could finish the activity after the
        // checks.
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertFalse(states.contains(VipBuyStatus.vipBuyingSuccess))

        // Only once the server reports VIP does the next poll close the screen and broadcast
        // success.
        server.setVip("u5", "2099-01-01 00:00:00")
        waitUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            activity.isFinishing
        }
        assertTrue(states.contains(VipBuyStatus.vipBuyingSuccess))
        assertEquals("2099-01-01 00:00:00", AccountCache.getInstance().vipState.expire_time)
    }
}
