package fm.pelnofen.wear.player

import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.TextView
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.OpenVipActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayService
    private val binder get() = service.binder

    @Before
    fun setUp() {
        service = startPlayService()
        AccountCache.getInstance().loginOut()
    }

    @After
    fun tearDown() {
        service.onDestroy()
    }

    private fun <T> offMain(body: () -> T): T = Executors.newSingleThreadExecutor().submit(body).get()


    @Test
    fun aPaidProgramIsRefusedWithThePromptAndSoundAndLeadsToLoginOrVipWhileAFreeOnePlays() {
        var sounds = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
        binder.play(1002, 100203)
        assertTrue(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
        assertEquals("该集为付费节目，请购买后再播放",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(pelnofen.fm.wear.framwork.R.id.tvCustomToast).text.toString())
        assertEquals(1, sounds)
        assertFalse(binder.isPlaying())

        val server = StandInServer.start()
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u1"); userId = "u1" })
        shadowOf(app).clearNextStartedActivities()
        binder.play(1002, 100203)
        assertTrue(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == OpenVipActivity::class.java.name })

        binder.play(1002, 100202)
        assertTrue(service.playing(100202))
    }



    @Test
    fun lostAudioFocusPausesAndRegainedFocusResumes() {
        binder.play(1005, 100501)
        assertTrue(service.playing(100501))
        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(runUntil { binder.isPaused() })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(runUntil { binder.isPlaying() })
    }


    @Test
    fun theTestBroadcastOpensThePlayer() {
        TestReceiver().onReceive(app, Intent("fm.pelnofen.wear.ACTION_PLAY"))
        assertEquals(PlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

}
