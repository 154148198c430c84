package pelnofen.fm.wear.framwork.views.header

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelnofen.fm.wear.framwork.R
import pelnofen.fm.wear.framwork.bindingadapter.setNoMoreData
import pelnofen.fm.wear.framwork.bindingadapter.setRefreshFooter
import pelnofen.fm.wear.framwork.bindingadapter.setRefreshHeader

@RunWith(RobolectricTestRunner::class)
class RefreshHeaderFooterTest {

    /**
     * Runs the paused main looper for 3 s of clock time so the layout's delayed steps finish
     * before each check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun defaultHeaderAndFooterFollowTheLayoutStates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        layout.addView(TextView(activity))
        // -1f gives the default header and footer; the cast to SecondRefreshHeader below depends
        // on it.
        setRefreshHeader(layout, -1f)
        setRefreshFooter(layout, -1f)
        activity.setContentView(layout)
        idle()
        val header = layout.refreshHeader as SecondRefreshHeader
        val headerText = { header.findViewById<TextView>(R.id.text).text.toString() }
        val refreshing = activity.getString(R.string.pull_to_refresh_refreshing_label)

        layout.autoRefresh()
        idle()
        assertEquals(RefreshState.Refreshing, layout.state)
        assertEquals(refreshing, headerText())
        layout.finishRefresh()
        idle()
        assertEquals(RefreshState.None, layout.state)
        // finishRefresh leaves the header on the complete text while the state is back to None.
        assertEquals(activity.getString(R.string.pull_to_refresh_complete), headerText())
        // The next pull shows the pull states again, not the last "complete".
        layout.autoRefresh()
        idle()
        assertEquals(refreshing, headerText())

        val footerText = { layout.refreshFooter!!.view.findViewById<TextView>(R.id.text).text.toString() }
        // No idle() here: setNoMoreData must change the footer text at once.
        setNoMoreData(layout, true)
        assertEquals(MainRefreshFooter.REFRESH_FOOTER_ALL_LOADED, footerText())
        setNoMoreData(layout, false)
        assertEquals(MainRefreshFooter.REFRESH_FOOTER_PULL_UP, footerText())
    }
}
