package fm.pelnofen.wear.play

import android.content.ComponentName
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.progressbar.CircleProgressBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import fm.pelnofen.wear.Extras
import fm.pelnofen.wear.R
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.PacedAudioTrack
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pelnofen.fm.wear.framwork.utils.HelpUtil
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayService

    @Before
    fun setUp() {
        service = startPlayService()
        // Without this, the activity's bindService gets no connection; with it, it receives this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java), service.binder)
    }

    @After
    fun tearDown() {
        service.onDestroy()
    }

    /**
     * The resource id the background drawable was created from, used to tell the state icons
     * apart.
     */
    private fun ImageView.background() = shadowOf(background).createdFromResId

    @Test
    fun thePlayerShowsTheTitlesTheProgressAndTheStateIcon() {
        service.binder.play(1012, 101201)
        assertTrue(service.playing(101201))
        val controller = Robolectric.buildActivity(PlayActivity::class.java).setup()
        val activity = controller.get()
        val toggle = activity.findViewById<ImageView>(R.id.iv_play_toggle)
        val process = activity.findViewById<CircleProgressBar>(R.id.process)
        assertEquals("太空探索", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("太空探索 第1集", activity.findViewById<TextView>(R.id.tv_title_program).text.toString())
        assertEquals(R.drawable.ic_ctrl_pause, toggle.background())
        // Progress only moves while the paced track plays, so the looper clock has to run.
        assertTrue(runUntil { process.progress > 0 })
        service.binder.pause.invoke()
        assertEquals(R.drawable.ic_ctrl_play, toggle.background())
        assertEquals(service.binder.getPosition().toInt(), process.progress)
        assertEquals(2000, process.max)
        // The next stream lookup fails, so the following play should end on the error icon.
        StandInServer.start().failNext("media/v7/audiostream/", MockResponse().setResponseCode(500))
        service.binder.play(1012, 101202)
        assertTrue(runUntil { toggle.background() == R.drawable.ic_ctrl_error })
        // leaving the player takes its view model off the service's listeners
        val vm = activity.playVM
        // Listeners are compared by identity with the view model, not by equality.
        assertTrue(service.binder.listenable.listenerList.any { it.get() === vm })
        controller.destroy()
        assertTrue(service.binder.listenable.listenerList.none { it.get() === vm })
    }

    @Test
    fun theProgramListPagesMarksPlayingPlayedAndFreeAndPlaysTheTappedOne() {
        Executors.newSingleThreadExecutor().submit {
            // 100501 is recorded as played, so row 0 should show the played colour while 100502
            // (row 1) plays and row 2 shows neither.
            AppDatabase.get(app).recordDao().insert(ProgramRecord().apply { cid = 1005; pid = 100501 })
        }.get()
        service.binder.play(1005, 100502)
        assertTrue(service.playing(100502))
        service.binder.pause.invoke()
        val activity = Robolectric.buildActivity(PlayListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // There are 12 programs; more than two laid-out children keeps
        // findViewHolderForAdapterPosition non-null for rows 0 to 2.
        assertTrue(runUntil { list.adapter?.itemCount == 12 && list.childCount > 2 })
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun color(i: Int) = row(i).findViewById<TextView>(R.id.tv_title).currentTextColor
        // The played colour only appears once the records have loaded, hence the wait.
        assertTrue(runUntil { color(0) == app.getColor(R.color.text_program_played) })
        assertEquals(app.getColor(R.color.text_program_playing), color(1))
        assertEquals(app.getColor(R.color.text_program), color(2))
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.tag).visibility)
        assertEquals(View.GONE, row(2).findViewById<View>(R.id.tag).visibility)

        // Cleared so that nextStartedService is the one started by the tap.
        shadowOf(app).clearStartedServices()
        // Resets the double-click guard so this tap is not dropped as a repeat.
        HelpUtil.DoubleClick.fill(0)
        row(0).performClick()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertTrue(service.playing(100501))
        service.binder.pause.invoke()

        // another album's second page, then a pull puts its first page in front, asking again for it after a failure
        var replies = 0
        val layout = object : SmartRefreshLayout(activity) {
            // Counts each page reply, whether it succeeded or failed.
            override fun finishLoadMore(): RefreshLayout = also { replies++ }
        }
        service.binder.play(1003, 100331)
        assertTrue(service.playing(100331))
        service.binder.pause.invoke()
        // 100331 sits on the album's second page, which holds 5 programs.
        assertTrue(runUntil { list.adapter?.itemCount == 5 })
        StandInServer.start().failNext("media/v7/channelondemands/1003/programs", MockResponse().setResponseCode(500))
        activity.playListVM.prev(layout)
        // The failed request still ends the load once, and the list keeps its 5 items.
        assertTrue(runUntil { replies == 1 })
        activity.playListVM.prev(layout)
        // 35 is the 30 of the first page, asked again, in front of the 5 already shown.
        assertTrue(runUntil { list.adapter?.itemCount == 35 })

        // and a third album's first page, where load-more asks again for a page that failed
        service.binder.play(1007, 100701)
        assertTrue(service.playing(100701))
        service.binder.pause.invoke()
        // The first page of 1007 holds 30 programs.
        assertTrue(runUntil { list.adapter?.itemCount == 30 })
        StandInServer.start().failNext("media/v7/channelondemands/1007/programs", MockResponse().setResponseCode(500))
        activity.playListVM.next(layout)
        // replies keeps counting from the previous section, so this target is cumulative.
        assertTrue(runUntil { replies == 4 })
        activity.playListVM.next(layout)
        // 35 is the first 30 plus the 5 of the page that was asked again.
        assertTrue(runUntil { list.adapter?.itemCount == 35 })
    }
}
