package fm.pelnofen.wear.booklist

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fm.pelnofen.wear.R
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.standin.StandInServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookListActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    private fun open(tab: Int): BookListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookListActivity::class.java)
            .putExtra("arg1", tab).putExtra("arg2", "睡前故事")
        return Robolectric.buildActivity(BookListActivity::class.java, intent).setup().get()
    }

    private fun BookListActivity.recycler() = findViewById<RecyclerView>(R.id.recycler)

    @Test
    fun showsTheTabItemsInTwoColumnsAndTheBottomRow() {
        val activity = open(3)
        waitUntil { activity.recycler().adapter!!.itemCount > 0 }

        assertEquals("3", server.requests("media/v7/hotpage")[0].requestUrl.queryParameter("tab_id"))
        assertEquals("睡前故事", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // Tab 3 of the stand-in has sections of 4 and 3 albums: 7 cells and the bottom row.
        val recycler = activity.recycler()
        assertEquals(8, recycler.adapter!!.itemCount)
        val spans = (recycler.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 1, 2), (0..7).map { spans.getSpanSize(it) })
        assertEquals(null, activity.shownText(R.string.load_state_loading))
    }

    @Test
    fun aTabWithoutItemsShowsTheEmptyPage() {
        val activity = open(99)
        waitUntil { activity.shownText(R.string.load_state_empty) != null }
    }

    @Test
    fun aServerErrorShowsTheErrorPageAndRetryLoadsAgain() {
        server.failNext("media/v7/hotpage", MockResponse().setResponseCode(500))
        val activity = open(3)
        waitUntil { activity.shownText(R.string.load_state_error) != null }

        (activity.shownText(R.string.load_state_error)!!.parent as View).performClick()
        waitUntil { activity.recycler().adapter!!.itemCount == 8 }
        assertEquals(null, activity.shownText(R.string.load_state_error))
    }

    @Test
    fun offlineShowsTheNetErrorPage() {
        setOnline(false)
        val activity = open(3)
        waitUntil { activity.shownText(R.string.load_state_net_error) != null }
        assertTrue(server.requests("media/v7/hotpage").isEmpty())
    }

    @Test
    fun anItemOpensItsChannelAndReportsClickAndViewEvents() {
        setOnline(true) // on Wi-Fi: on mobile data a channel first asks (NetworkConfirmActivity)
        val activity = open(3)
        val recycler = activity.recycler()
        waitUntil { reportEvents("view", "Recommendlist").isNotEmpty() }
        // The shown rows report view events with their positions and channel ids.
        val viewed = reportEvents("view", "Recommendlist").map { it.getJSONObject("pos") }.distinctBy { it.getInt("seq") }
        assertEquals(listOf(1001, 1002, 1003, 1004, 1008, 1009, 1010).take(viewed.size), viewed.map { it.getInt("channel_id") })
        assertEquals(viewed.indices.toList(), viewed.map { it.getInt("seq") })

        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, started.component!!.className)
        val click = reportEvents("click", "Recommendlist").single().getJSONObject("pos")
        assertEquals(1, click.getInt("seq"))
        assertEquals(1002, click.getInt("channel_id"))
    }
}
