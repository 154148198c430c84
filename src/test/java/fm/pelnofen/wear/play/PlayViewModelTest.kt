package fm.pelnofen.wear.play

import android.media.AudioManager
import android.view.View
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.player.runUntil
import fm.pelnofen.wear.player.startPlayService
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pelnofen.fm.wear.framwork.utils.HelpUtil

@RunWith(RobolectricTestRunner::class)
class PlayViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun favouringThePlayingAlbumNeedsLoginThenAddsAndRemovesIt() {
        // Started and destroyed only for its setup: server, Wi-Fi, current activity and a cleared
        // database.
        startPlayService().onDestroy()
        // Logged out, so the first favour tap leads to login instead of the server.
        AccountCache.getInstance().loginOut()
        val vm = PlayViewModel(app).apply { curAlbum.value = AlbumBean().apply { id = 1011 } }
        val v = View(app)
        HelpUtil.DoubleClick.fill(0)
        vm.onClickFavor(v)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val server = StandInServer.start()
        // The token is issued by the server for u3, so favourites are stored under u3.
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u3"); userId = "u3" })
        HelpUtil.DoubleClick.fill(0)
        vm.onClickFavor(v)
        assertTrue(runUntil { vm.isFavor.get() })
        // Checked on the server, not just through the flag.
        assertEquals(1011, server.favourites("u3").single().get("channelId").asInt)
        HelpUtil.DoubleClick.fill(0)
        vm.onClickFavor(v)
        assertTrue(runUntil { !vm.isFavor.get() })
        assertTrue(server.favourites("u3").isEmpty())
    }

    @Test
    fun theVolumePanelShowsStepsUpAndDownAndHides() {
        val am = app.getSystemService(AudioManager::class.java)
        // Starting at 5, one step up gives 6 and two steps down give 4.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val vm = PlayViewModel(app)
        val v = View(app)
        vm.onClickVoice(v)
        assertTrue(vm.showVoice.get())
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), vm.volumeMax.get())
        vm.onClickVoiceInc(v)
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC))
        vm.onClickVoiceDec(v)
        vm.onClickVoiceDec(v)
        assertEquals(4, vm.volume.get())
        assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The panel hides by itself after a while, which runUntil reaches by moving the clock.
        assertTrue(runUntil { !vm.showVoice.get() })
        assertFalse(vm.showVoice.get())
    }
}
