package fm.pelnofen.wear.user

import fm.pelnofen.wear.booklist.waitUntil
import android.view.View
import fm.pelnofen.wear.account.AccountCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserActivityTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun theUserPageFetchesAndShowsTheProfileAndVipState() {
        val server = serverWith("u2")
        server.setVip("u2", "2099-01-01 00:00:00")
        val binding = Robolectric.buildActivity(UserActivity::class.java).setup().get().binding!!
        // The renewal label appears only after the VIP info arrives, so it serves as the signal
        // that the page has loaded.
        waitUntil { binding.tvVipAction.text == "立即续费" }
        assertEquals(View.VISIBLE, binding.ivUserVip.visibility)
        assertEquals("VIP于2099-01-01到期", binding.tvVipDes.text)
        assertEquals("小朋友u2", AccountCache.getInstance().userInfo.nickname)
        assertTrue(server.requests("user/v7/userinfo").isNotEmpty())
    }

    @Test
    fun withoutVipThePageOffersIt() {
        serverWith("u3")
        val binding = Robolectric.buildActivity(UserActivity::class.java).setup().get().binding!!
        // u3 has no VIP set on the server. Once the state is fetched, the page must show the
        // expired offer.
        waitUntil { AccountCache.getInstance().vipState != null }
        waitUntil { binding.tvVipDes.text == "VIP已过期，开通VIP畅听全部内容" }
        assertEquals("开通VIP", binding.tvVipAction.text)
        assertEquals(View.GONE, binding.ivUserVip.visibility)
    }
}
