package fm.pelnofen.wear.play

import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.PacedAudioTrack
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.player.QTPlaybackAdapter
import fm.pelnofen.wear.player.UserHistoryBean
import fm.pelnofen.wear.player.playing
import fm.pelnofen.wear.player.runUntil
import fm.pelnofen.wear.player.startPlayService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayService

    @Before
    fun setUp() {
        service = startPlayService()
    }

    @After
    fun tearDown() {
        service.onDestroy()
    }

    /** PlayActivity.play starts the service with the ids and opens the player; the service takes the intent. */
    private fun play(channelId: Int, programId: Int? = null) {
        PlayActivity.play(app, channelId, programId)
        // PlayActivity.play must open the player as well; the started-activity queue is read
        // before the service queue.
        assertEquals(PlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Robolectric only records the started service, so the intent is handed to onStartCommand
        // by hand for the service to act on it.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
    }

    @Test
    fun playFetchesTheAlbumAndStreamAndPlaysTheProgramToItsEnd() {
        val ended = mutableListOf<Int?>()
        var current: Int? = null
        service.binder.player.addPlaybackListener(object : QTPlaybackAdapter() {
            override fun onPlaybackStateChanged(playbackState: PlaybackState) {
                // The id is taken at PLAYING and ENDED is recorded against it, so the ended
                // program is the one that played rather than whatever curProgram holds later.
                if (playbackState == PlaybackState.PLAYING) current = service.binder.curProgram?.id
                if (playbackState == PlaybackState.ENDED) ended += current
            }
        })
        play(1008, 100802)
        assertTrue(runUntil { 100802 in ended })
        assertEquals("三字经", service.binder.curAlbum?.title)
    }

    @Test
    fun withoutAProgramItResumesTheLastListenedOneElseTheFirst() {
        // Written off the main thread and waited on, so the history row exists before play reads
        // it.
        Executors.newSingleThreadExecutor().submit {
            AppDatabase.get(app).userDao().insert(UserHistoryBean().apply { channelId = 1009; programId = 100905 })
        }.get()
        play(1009)
        assertTrue(service.playing(100905))
        // Channel 1010 has no history row (tables are cleared at setup), so its first program
        // 101001 plays.
        play(1010)
        assertTrue(service.playing(101001))
    }
}
