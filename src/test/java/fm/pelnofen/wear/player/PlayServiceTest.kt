package fm.pelnofen.wear.player

import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.media.session.ISessionCallback
import android.support.v4.media.MediaMetadataCompat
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayService
    /**
     * A getter, so it always reads the service of the current test.
     */
    private val binder get() = service.binder

    @Before
    fun setUp() {
        service = startPlayService()
        // Starts logged out so the paid program leads to login first.
        AccountCache.getInstance().loginOut()
    }

    @After
    fun tearDown() {
        service.onDestroy()
    }

    /**
     * Database calls run off the main thread, and the caller waits for the result.
     */
    private fun <T> offMain(body: () -> T): T = Executors.newSingleThreadExecutor().submit(body).get()

    @Test
    fun playPauseNextAndPreviousAcrossPagesThenARecommendationAtTheAlbumEnd() {
        binder.play(1003, 100330)
        assertTrue(runUntil { binder.curProgram?.id == 100330 })
        binder.seekTo(1000) // before the program's first progress: not the next program
        assertTrue(service.playing(100330))
        binder.pause.invoke()
        assertTrue(binder.isPaused())
        binder.play.invoke()
        assertTrue(binder.isPlaying())
        binder.next.invoke()
        assertTrue(service.playing(100331))
        binder.previous.invoke()
        assertTrue(service.playing(100330))
        binder.play(1003, 100335)
        // Past the album's end playback moves to a recommended album; any of these three is
        // accepted.
        assertTrue(runUntil { binder.curAlbum?.id in setOf(1001, 1002, 1004) && binder.isPlaying() })
    }

    @Test
    fun aPaidProgramIsRefusedWithThePromptAndSoundAndLeadsToLoginOrVipWhileAFreeOnePlays() {
        var sounds = 0
        // Each MediaPlayer created counts as one refusal sound; exactly one is expected.
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
        binder.play(1002, 100203)
        // peek, not next, so polling does not use up the started activity.
        assertTrue(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
        assertEquals("该集为付费节目，请购买后再播放",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(pelnofen.fm.wear.framwork.R.id.tvCustomToast).text.toString())
        assertEquals(1, sounds)
        assertFalse(binder.isPlaying())

        val server = StandInServer.start()
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u1"); userId = "u1" })
        // Cleared so the next peek sees only what this play opens.
        shadowOf(app).clearNextStartedActivities()
        binder.play(1002, 100203)
        assertTrue(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == OpenVipActivity::class.java.name })

        // 100202 is free and plays for a logged-in user without VIP.
        binder.play(1002, 100202)
        assertTrue(service.playing(100202))

        // a failed rights request is no refusal: no prompt, no login or VIP page
        shadowOf(app).clearNextStartedActivities()
        server.failNext("media/v7/channelondemand_access", MockResponse().setResponseCode(500))
        binder.play(1002, 100203)
        // Waits until the failing request has been made before going on.
        assertTrue(runUntil { server.requests("media/v7/channelondemand_access").size == 2 })
        binder.play(1002, 100202)
        assertTrue(service.playing(100202))
        // Nothing opened: the failure neither prompts nor leads to login or VIP.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aNewerPrepareDropsTheEarlierUrlLookup() {
        // the newer lookup answers last, after the earlier one's reply is in
        StandInServer.start().failNext("media/v7/audiostream/channelondemands/1004",
            MockResponse().setResponseCode(500).setHeadersDelay(500, TimeUnit.MILLISECONDS))
        val answered = mutableListOf<Int>()
        binder.player.prepare(1003, 100330, QTPlayer.PrepareCallback { answered += 1003 })
        binder.player.prepare(1004, 100401, QTPlayer.PrepareCallback { answered += 1004 })
        assertTrue(runUntil { 1004 in answered })
        // The earlier lookup's callback never runs, though its reply came in first.
        assertEquals(listOf(1004), answered)
    }

    @Test
    fun aPauseSavesTheRecordAndHistoryLocallyAndPostsIt() {
        val server = StandInServer.start()
        binder.play(1004, 100401)
        assertTrue(service.playing(100401))
        binder.pause.invoke()
        // Waits for the post to reach the server, then checks the local rows.
        assertTrue(runUntil { server.playRecords().isNotEmpty() })
        val db = AppDatabase.get(app)
        // offMain is needed because the DAO calls run against the database off the main thread.
        assertEquals(100401, offMain { db.recordDao().listAlbumProgramRecord(1004) }.single().pid)
        assertEquals(100401, offMain { db.userDao().findHistory(1004) }!!.programId)
    }

    @Test
    fun lostAudioFocusPausesAndRegainedFocusResumes() {
        binder.play(1005, 100501)
        assertTrue(service.playing(100501))
        // The listener of the last focus request; calling it does what the system would.
        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(runUntil { binder.isPaused() })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(runUntil { binder.isPlaying() })
    }

    @Test
    fun mediaSessionAndMediaButtonCommandsReachThePlayer() {
        // Robolectric has no session service: the test calls the session's callback binder as that service would
        val session = ReflectionHelpers.getField<ISessionCallback>(MediaSessionManager.mediaSession.mediaSession, "mCbStub")
        // The media id has the form "channel/program".
        session.onPlayFromMediaId("controller", 0, 0, "1006/100602", null)
        assertTrue(service.playing(100602))
        // Read from the compat session's private fields, as no session service holds it.
        val metadata = ReflectionHelpers.getField<MediaMetadataCompat>(ReflectionHelpers.getField(MediaSessionManager.mediaSession, "mImpl"), "mMetadata")
        assertEquals("1006/100602", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaSessionManager.mediaSession.controller.playbackState.state)
        session.onPause("controller", 0, 0)
        assertTrue(runUntil { binder.isPaused() })
        session.onSeekTo("controller", 0, 0, 1000)
        assertTrue(runUntil { binder.getPosition() == 1000L })
        session.onPlay("controller", 0, 0)
        assertTrue(runUntil { binder.isPlaying() })
        session.onNext("controller", 0, 0)
        assertTrue(service.playing(100603))

        MediaButtonReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS)))
        // The receiver only starts the service; the intent is handed over by hand.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertTrue(service.playing(100602))
        session.onStop("controller", 0, 0)
        // Stop leaves the player IDLE, not paused.
        assertTrue(runUntil { binder.player.playbackState == PlaybackState.IDLE })
    }

    @Test
    fun theTestBroadcastOpensThePlayer() {
        // The action must match the one TestReceiver handles.
        TestReceiver().onReceive(app, Intent("fm.pelnofen.wear.ACTION_PLAY"))
        assertEquals(PlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theHomeMiniPlayerFollowsPlaybackUntilUnregistered() {
        // Makes MainPlayer's bindService reach this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java), binder)
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false) // as on Android
        val states = mutableListOf<PlaybackState>()
        MainPlayer.register(app) { states += it }
        binder.play(1007, 100701)
        assertTrue(runUntil { states.lastOrNull() == PlaybackState.PLAYING })
        binder.pause.invoke()
        assertEquals(PlaybackState.PAUSE, states.last())
        MainPlayer.unregister(app)
        // From here on, states must not grow while unregistered.
        val seen = states.size
        binder.play.invoke()
        assertTrue(binder.isPlaying())
        assertEquals(seen, states.size)
        // registered again (the next resume): each change arrives once
        MainPlayer.register(app) { states += it }
        // Registering reports the current state at once, with no playback change.
        assertTrue(runUntil { states.size > seen })
        binder.pause.invoke()
        // Exactly one PLAYING then one PAUSE: no earlier registration still delivers.
        assertEquals(listOf(PlaybackState.PLAYING, PlaybackState.PAUSE), states.drop(seen))
    }
}
