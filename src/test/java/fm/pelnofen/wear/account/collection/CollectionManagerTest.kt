package fm.pelnofen.wear.account.collection

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.net.repository.FavRepository
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionManagerTest {
    private lateinit var server: StandInServer
    // as QtRepository.addFavor/delFavor hand the player's album on
    private val channel by lazy { FavRepository.trasformToSimpleChannel(AlbumBean().apply { id = 1003 }) }

    @Before
    fun setUp() {
        server = StandInServer.start()
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u2"); userId = "u2" })
    }

    @Test
    fun addingAndRemovingAFavouriteSyncsAndUpdatesTheCache() {
        assertTrue(await(FavRepository.addFavor(channel)).isOk())
        assertTrue(CollectionManager.instance.isExisted(1003))
        assertEquals(1003, server.favourites("u2")[0].get("channelId").asInt)

        assertTrue(await(FavRepository.delFavor(channel)).isOk())
        assertFalse(CollectionManager.instance.isExisted(1003))
        assertTrue(server.favourites("u2").isEmpty())
    }

    @Test
    fun aRefusedSyncLeavesTheCacheAlone() {
        // A channel no other test favours: a favourites reply still in flight from an earlier
        // test (each test's app registers one more login listener) can only bring 1003 back.
        val other = FavRepository.trasformToSimpleChannel(AlbumBean().apply { id = 1004 })
        server.failNext("user/v7/fav_channel/sync", MockResponse().setBody("""{"errcode":5,"errmsg":"busy"}"""))
        assertFalse(await(FavRepository.addFavor(other)).isOk())
        assertFalse(CollectionManager.instance.isExisted(1004))
    }

    @Test
    fun loginFillsTheCacheAndLogoutEmptiesIt() {
        await(FavRepository.addFavor(channel))
        CollectionManager.instance.syncCollections(null)
        LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.loginSuccess))
        assertTrue(StandInServer.idleUntil { CollectionManager.instance.isExisted(1003) })
        AccountCache.getInstance().loginOut()
        assertFalse(CollectionManager.instance.isExisted(1003))
    }
}
