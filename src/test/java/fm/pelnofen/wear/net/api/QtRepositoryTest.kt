package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.MediaDataCenter
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import fm.pelnofen.wear.util.subscribeLoginFilter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QtRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AccountCache.getInstance().loginOut()

    @Test
    fun aPlayRecordIsPostedAndHistoryUploadedOnLoginAndClearedOnLogout() {
        val server = StandInServer.start()
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u4"); userId = "u4" })
        // as QTPlayBinder.addHistory saves what was listened to: local history first, then the record
        val album = AlbumBean().apply { id = 1001; title = "小兔子乖乖" }
        val program = AlbumProgramBean().apply { id = 100102; title = "第二集" }
        // 61500 ms goes out as position 61 and 2999 ms as play_duration 2: both are cut to whole
        // seconds.
        await(MediaDataCenter.addPlayRecord(album, program, 61500L, 2999L).subscribeOn(Schedulers.io()))
        val record = server.playRecords()[0]
        assertEquals(100102, record.get("program_id").asInt)
        assertEquals(2.0, record.get("play_duration").asDouble, 0.001)
        assertEquals(61.0, record.get("position").asDouble, 0.001)
        assertEquals("小兔子乖乖", server.history("u4").single().get("title").asString)

        // as HomeActivity.onStatusUpdate does on loginSuccess and loginOut
        assertTrue(await(QtRepository.get(app).uploadHistory(app).subscribeOn(Schedulers.io())).isOk())
        // The uploaded entry is keyed by the album id 1001 as channel_id and carries the program
        // id.
        assertEquals(100102, server.history("u4").single { it.get("channel_id").asInt == 1001 }.get("program_id").asInt)
        await(QtRepository.get(app).clearHistory(app).subscribeOn(Schedulers.io()))
        val dao = AppDatabase.get(app).userDao()
        // The dao is read on an io thread, not the main one.
        assertTrue(await(Single.fromCallable { dao.listHistory() }.subscribeOn(Schedulers.io())).isEmpty())
    }

    @Test
    fun theLoginFilterWithCallbacksDeliversOnlyWhileLoggedIn() {
        val server = StandInServer.start()
        val got = ArrayList<Int>()
        // Logged out, the callback is dropped, not queued: 1 never arrives after the login.
        Single.just(1).subscribeLoginFilter { onSuccess { got += it } }
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u4"); userId = "u4" })
        Single.just(2).subscribeLoginFilter { onSuccess { got += it } }
        assertEquals(listOf(2), got)
    }
}
