package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.UserHistoryBean
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QtRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun historyIsUploadedOnLoginAndClearedOnLogout() {
        val server = StandInServer.start()
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u4"); userId = "u4" })
        AppDatabase.get(app).userDao().insert(UserHistoryBean().apply {
            channelId = 1001; programId = 100102; title = "小兔子乖乖"; playTime = "2026-01-01 10:00:00"
        })
        // as HomeActivity does on loginSuccess and loginOut
        assertTrue(await(QtRepository.get(app).uploadHistory(app).subscribeOn(Schedulers.io())).isOk())
        assertEquals(100102, server.history("u4")[0].get("program_id").asInt)
        await(QtRepository.get(app).clearHistory(app).subscribeOn(Schedulers.io()))
        assertTrue(AppDatabase.get(app).userDao().listHistory().isEmpty())
    }

    @Test
    fun aPlayRecordIsPosted() {
        val server = StandInServer.start()
        assertTrue(await(QtRepository.get(app).addPlayRecord(1001, 100102, 2500L, 61000L)).isOk())
        val record = server.playRecords()[0]
        assertEquals(1001, record.get("channel_id").asInt)
        assertEquals(100102, record.get("program_id").asInt)
        assertEquals(2.5, record.get("play_duration").asDouble, 0.001)
        assertEquals(61.0, record.get("position").asDouble, 0.001)
    }
}
