package fm.pelnofen.wear

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pelnofen.fm.wear.framwork.viewmodel.PageStatus

@RunWith(RobolectricTestRunner::class)
class PageStatusLayersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = LayoutInflater.from(app).inflate(R.layout.widget_page_status_view, null)

    private fun visible() = listOf(R.id.layer_loading, R.id.layer_empty, R.id.layer_error, R.id.layer_net_error)
        .filter { root.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun eachStatusShowsItsLayerAndAnErrorTapRefreshes() {
        var refreshed = 0
        val onRefresh: View.() -> Unit = { refreshed++ }

        root.pageStatus(PageStatus.Loading, onRefresh)
        assertEquals(listOf(R.id.layer_loading), visible())
        root.pageStatus(PageStatus.EmptyData, onRefresh)
        assertEquals(listOf(R.id.layer_empty), visible())
        root.pageStatus(PageStatus.Error, onRefresh)
        assertEquals(listOf(R.id.layer_error), visible())
        root.pageStatus(PageStatus.Content, onRefresh)
        assertEquals(emptyList<Int>(), visible())

        // Offline, a failure shows the network layer instead.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        root.pageStatus(PageStatus.Fail, onRefresh)
        assertEquals(listOf(R.id.layer_net_error), visible())

        root.findViewById<View>(R.id.layer_net_error).performClick()
        assertEquals(1, refreshed)
    }
}
