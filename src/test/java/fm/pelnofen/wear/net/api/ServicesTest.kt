package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import fm.pelnofen.wear.util.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelnofen.fm.wear.framwork.net.util.QTApiException

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        val token = server.token("u1")
        // A refresh token is set so an expired access token can be renewed.
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = token; refreshToken = "r-$token"; userId = "u1" })
    }

    @Test
    fun everyServiceReachesTheStandInWithItsHeaders() {
        assertEquals("小兔子乖乖", await(MediaService.INSTANCE.channelDetail(1001)).data?.title)
        val scan = await(ApiService.INSTANCE.getLoginCode(AppConfig.clientId, DeviceInfo.getUniqueId(), null).singleOrError())
        assertEquals(60L, scan.expire_in)
        assertEquals("u1", await(UserService.INSTANCE().requestUserInfo().singleOrError()).data?.userId)
        assertEquals("vip", await(PayService.INSTANCE.getVipInfo().singleOrError()).data!![0].vip_type)
        assertFalse(await(CampaignService.INSTANCE.petInfo()).is_adopt)

        // One user-info request shows the identity headers every service sends.
        val sent = server.requests("user/v7/userinfo")[0]
        assertEquals(AppConfig.clientId, sent.getHeader("QT-Identity"))
        assertEquals("Android", sent.getHeader("QT-Device-OS"))
        assertEquals(DeviceInfo.getUniqueId(), sent.getHeader("QT-Device-Id"))
        assertEquals("u1", sent.getHeader("QT-User-Id"))
        // The access-token header is the cached token, not a copy made at setup.
        assertEquals(AccountCache.getInstance().accessToken, sent.getHeader("QT-Access-Token"))
    }

    @Test
    fun strictSplitTurnsAnErrorCodeIntoAnError() {
        try {
            // await rethrows the failure inside a RuntimeException; its cause carries the API
            // error number, 1 for an unscanned code.
            await(ApiService.INSTANCE.getLoginCodeState("qr-never-scanned").singleOrError())
            fail()
        } catch (e: RuntimeException) {
            assertEquals(1, (e.cause as QTApiException).errorno)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val old = AccountCache.getInstance().accessToken
        server.expireTokens()
        assertEquals("u1", await(UserService.INSTANCE().requestUserInfo().singleOrError()).data?.userId)
        assertTrue(old != AccountCache.getInstance().accessToken)
    }
}
