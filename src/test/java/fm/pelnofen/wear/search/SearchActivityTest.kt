package fm.pelnofen.wear.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fm.pelnofen.wear.R
import fm.pelnofen.wear.booklist.reportEvents
import fm.pelnofen.wear.booklist.setOnline
import fm.pelnofen.wear.booklist.waitUntil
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
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.viewmodel.PageStatus
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: StandInServer
    private lateinit var activity: SearchActivity

    @Before
    fun setUp() {
        server = StandInServer.start()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Each test starts after the recommendations are in.
        waitUntil { cids().isNotEmpty() }
    }

    /**
     * Only the albums: header and trailing row are adapter positions without an item.
     */
    private fun cids() = activity.searchVM.adapter.items.map { it.cid }

    private fun search(text: String) {
        val field = activity.findViewById<EditText>(R.id.et_search)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * The header sits at adapter position 0.
     */
    private fun header(id: Int) = recycler().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)

    private fun recycler() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private fun layer(id: Int) = activity.findViewById<View>(id)

    @Test
    fun showsTheGridRecommendationsOfTab7BeforeASearch() {
        assertEquals("7", server.requests("media/v7/hotpage")[0].requestUrl.queryParameter("tab_id"))
        assertEquals(listOf(1001, 1005, 1011), cids())
        // header, three albums and the trailing row
        assertEquals(5, recycler().adapter!!.itemCount)
        assertEquals(View.GONE, header(R.id.tv_search_result).visibility)
        assertEquals(View.VISIBLE, header(R.id.fl_search_noresult).visibility)
        assertEquals(View.GONE, header(R.id.tv_hint).visibility)
    }

    @Test
    fun aKeywordListsTheResults() {
        search("兔")
        waitUntil { cids() == listOf(1001, 1003) }
        assertEquals("兔", server.requests("media/v7/search")[0].requestUrl.queryParameter("keyword"))
        // Runs pending binds so the header reflects the results.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, header(R.id.tv_search_result).visibility)
        assertEquals(View.GONE, header(R.id.fl_search_noresult).visibility)
        val cell = recycler().findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        assertEquals("小兔子乖乖", (cell.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun noResultShowsTheNoResultHeaderOverTheRecommendations() {
        search("兔")
        waitUntil { cids() == listOf(1001, 1003) }
        search("xyz")
        // The recommendations come back at once; the list shows again when the empty reply is in.
        waitUntil { server.requests("media/v7/search").size == 2 && activity.searchVM.pageStatus.value == PageStatus.Content }
        assertEquals(listOf(1001, 1005, 1011), cids())
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, header(R.id.fl_search_noresult).visibility)
        assertEquals(View.VISIBLE, header(R.id.tv_hint).visibility)
        assertEquals(View.GONE, header(R.id.tv_search_result).visibility)
    }

    @Test
    fun anEmptyFieldSearchesNothing() {
        search("")
        // An empty field reloads the recommendations: a second hotpage request and no search.
        waitUntil { server.requests("media/v7/hotpage").size == 2 }
        assertTrue(server.requests("media/v7/search").isEmpty())
        assertEquals(listOf(1001, 1005, 1011), cids())
    }

    @Test
    fun aLateReplyForAClearedKeywordLeavesTheRecommendations() {
        // A successful reply for 1003 that arrives late, after the field is cleared.
        server.failNext("media/v7/search", MockResponse().setBodyDelay(500, TimeUnit.MILLISECONDS)
            .setBody("""{"errcode":0,"errmsg":"ok","data":[{"id":1003}]}"""))
        search("兔")
        search("")
        waitUntil { server.requests("media/v7/search").size == 1 }
        val replied = System.currentTimeMillis() + 1500 // the reply leaves 500 ms after the request
        waitUntil { server.requests("media/v7/hotpage").size == 2 && System.currentTimeMillis() > replied }
        // The late reply is dropped and the recommendations stay.
        assertEquals(listOf(1001, 1005, 1011), cids())
        assertEquals(PageStatus.Content, activity.searchVM.pageStatus.value)
    }

    @Test
    fun aReplyThatIsNotOkShowsTheErrorLayer() {
        // HTTP succeeds but errcode 1 counts as an error.
        server.failNext("media/v7/search", MockResponse().setBody("""{"errcode":1,"errmsg":"busy","data":null}"""))
        search("兔")
        waitUntil { layer(R.id.layer_error).visibility == View.VISIBLE }
    }

    /** Taps less than 400 ms apart count as one; each tap here is a fresh one. */
    private fun tap(position: Int) {
        HelpUtil.DoubleClick.fill(0)
        recycler().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aTappedResultOrRecommendationPlaysItsAlbumAndReportsTheClick() {
        setOnline(true) // on Wi-Fi: on mobile data a channel first asks (NetworkConfirmActivity)
        // Position 2 is the second album after the header: recommendation 1005.
        tap(2)
        assertEquals(PlayActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)

        search("兔")
        waitUntil { cids() == listOf(1001, 1003) }
        ShadowLooper.idleMainLooper()
        // In the results, position 2 is 1003.
        tap(2)
        assertEquals(PlayActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)

        val clicks = reportEvents("click", "SearchResult").map { it.getJSONObject("pos") }
        assertEquals(listOf("recItem", "resItem"), clicks.map { it.getString("type") })
        assertEquals(listOf(1005, 1003), clicks.map { it.getInt("channel_id") })
        // seq 1 for both: the adapter position less the header, counted from zero.
        assertEquals(listOf(1, 1), clicks.map { it.getInt("seq") })
    }

    @Test
    fun retryOfflineShowsTheErrorLayerAndOnlineSearchesAgain() {
        setOnline(false)
        search("兔")
        waitUntil { layer(R.id.layer_net_error).visibility == View.VISIBLE }
        // Retrying offline sends no request and keeps the layer.
        layer(R.id.layer_net_error).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(server.requests("media/v7/search").isEmpty())
        assertEquals(View.VISIBLE, layer(R.id.layer_net_error).visibility)

        setOnline(true)
        // Retrying online repeats the last keyword.
        layer(R.id.layer_net_error).performClick()
        waitUntil { cids() == listOf(1001, 1003) }
        assertEquals(View.GONE, layer(R.id.layer_net_error).visibility)
    }
}
