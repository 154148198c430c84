package fm.pelnofen.wear.account

import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.net.api.ApiService
import fm.pelnofen.wear.net.repository.UserRepository
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import fm.pelnofen.wear.util.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountCacheTest {

    /** A new cache, as the next process start would make, restored by init(). */
    private fun restarted(): AccountCache =
        AccountCache::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also { it.init() }

    private fun qrLogin(server: StandInServer, userId: String) {
        val scan = await(ApiService.INSTANCE.getLoginCode(AppConfig.clientId, DeviceInfo.getUniqueId(), null).singleOrError())
        server.scanned(scan.qr_token, userId)
        AccountCache.getInstance().setUserToken(await(ApiService.INSTANCE.getLoginCodeState(scan.qr_token).singleOrError()))
        await(UserRepository.getUserBaseData(true))
    }

    @Test
    fun aQrLoginIsRestoredAfterARestart() {
        qrLogin(StandInServer.start(), "u7")
        val cache = restarted()
        assertTrue(cache.isLogin)
        assertEquals("u7", cache.userId)
        assertEquals("小朋友u7", cache.userInfo.nickname)
        assertFalse(cache.vipState.isVip())
    }

    @Test
    fun logoutForgetsTheAccountAndTellsTheListeners() {
        qrLogin(StandInServer.start(), "u8")
        var state = 0
        LoginStatusManager.instance.registerListener(object : BaseStatusMonitor<LoginStatus> {
            override fun onStatusUpdate(status: LoginStatus) {
                state = status.state
            }
        })
        AccountCache.getInstance().loginOut()
        assertEquals(LoginStatus.loginOut, state)
        assertFalse(AccountCache.getInstance().isLogin)
        assertFalse(restarted().isLogin)
        assertNull(restarted().userInfo)
    }
}
