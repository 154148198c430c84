package fm.pelnofen.wear.play

import android.content.ComponentName
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.progressbar.CircleProgressBar
import fm.pelnofen.wear.Extras
import fm.pelnofen.wear.R
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.player.ProgramRecord
import fm.pelnofen.wear.player.playing
import fm.pelnofen.wear.player.runUntil
import fm.pelnofen.wear.player.startPlayService
import fm.pelnofen.wear.standin.StandInServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pelnofen.fm.wear.framwork.utils.HelpUtil
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PlayScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayService

    @Before
    fun setUp() {
        service = startPlayService()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java), service.binder)
    }

    @After
    fun tearDown() {
        service.onDestroy()
    }

    private fun ImageView.background() = shadowOf(background).createdFromResId

    @Test
    fun thePlayerShowsTheTitlesTheProgressAndTheStateIcon() {
        service.binder.play(1012, 101201)
        assertTrue(service.playing(101201))
        val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        val toggle = activity.findViewById<ImageView>(R.id.iv_play_toggle)
        assertTrue(runUntil { activity.findViewById<CircleProgressBar>(R.id.process).progress > 0 })
        assertEquals("太空探索", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("太空探索 第1集", activity.findViewById<TextView>(R.id.tv_title_program).text.toString())
        assertEquals(R.drawable.ic_ctrl_pause, toggle.background())
        service.binder.pause.invoke()
        assertTrue(runUntil { toggle.background() == R.drawable.ic_ctrl_play })
        StandInServer.start().failNext("media/v7/audiostream/", MockResponse().setResponseCode(500))
        service.binder.play(1012, 101202)
        assertTrue(runUntil { toggle.background() == R.drawable.ic_ctrl_error })
    }

    @Test
    fun theProgramListPagesMarksPlayingPlayedAndFreeAndPlaysTheTappedOne() {
        Executors.newSingleThreadExecutor().submit {
            AppDatabase.get(app).recordDao().insert(ProgramRecord().apply { cid = 1005; pid = 100501 })
        }.get()
        service.binder.play(1005, 100502)
        assertTrue(service.playing(100502))
        val activity = Robolectric.buildActivity(PlayListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(runUntil { list.adapter?.itemCount == 12 && list.childCount > 2 })
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun color(i: Int) = row(i).findViewById<TextView>(R.id.tv_title).currentTextColor
        assertTrue(runUntil { color(0) == app.getColor(R.color.text_program_played) })
        assertEquals(app.getColor(R.color.text_program_playing), color(1))
        assertEquals(app.getColor(R.color.text_program), color(2))
        assertEquals(android.view.View.VISIBLE, row(1).findViewById<android.view.View>(R.id.tag).visibility)
        assertEquals(android.view.View.GONE, row(2).findViewById<android.view.View>(R.id.tag).visibility)

        shadowOf(app).clearStartedServices()
        HelpUtil.DoubleClick.fill(0)
        row(0).performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(1005, intent.getIntExtra(Extras.CHANNEL_ID, 0))
        assertEquals(100501, intent.getIntExtra(Extras.PROGRAM_ID, 0))
    }
}
