package fm.pelnofen.wear.user

import fm.pelnofen.wear.booklist.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.pelnofen.wear.R
import fm.pelnofen.wear.adapter.AlbumAdapter
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.standin.StandInServer.await
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavorActivityTest {

    @After
    fun reset() = resetUserState()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theServersFavouritesAreListedRefreshedAndDeletedByALongPress() {
        val server = serverWith("u7")
        // Stored on the server before the activity opens, so the first load must list it.
        await(QtRepository.get(app).addFavor(AlbumBean().apply { id = 1001 }))
        val activity = Robolectric.buildActivity(FavorActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AlbumAdapter
        waitUntil { adapter.items.size == 1 }

        // Added after the first load, so only a refetch can show it. A count of 2 proves the
        // pull-to-refresh reloads.
        await(QtRepository.get(app).addFavor(AlbumBean().apply { id = 1003 }))
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitUntil { adapter.items.size == 2 }

        // The long press deletes item 0, so item 1 is the one that must remain on the server.
        val kept = adapter.items[1].cid
        adapter.onItemLongClick!!.invoke(activity.window.decorView, 0)
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UserOptionActivity.REQ_DEL_FAVOR, ask.requestCode)
        val option = Robolectric.buildActivity(UserOptionActivity::class.java, ask.intent).setup().get()
        option.findViewById<android.view.View>(R.id.btn_ok).performClick()
        // Robolectric does not route one activity's result to another, so the option's result is
        // handed back by hand.
        shadowOf(activity).receiveResult(ask.intent, shadowOf(option).resultCode, shadowOf(option).resultIntent)
        waitUntil { adapter.items.size == 1 }
        assertEquals(listOf(kept), server.favourites("u7").map { it.get("id").asInt })
    }
}
