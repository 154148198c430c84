package fm.pelnofen.wear.user

import fm.pelnofen.wear.booklist.waitUntil
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.recyclerview.widget.RecyclerView
import fm.pelnofen.wear.R
import fm.pelnofen.wear.adapter.AlbumAdapter
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.UserHistoryBean
import fm.pelnofen.wear.standin.StandInServer.await
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @After
    fun reset() = resetUserState()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * programId is derived from the channel: cid 1001 gives 100101.
     */
    private fun history(cid: Int, title: String, time: String) = UserHistoryBean().apply {
        channelId = cid; programId = cid * 100 + 1; this.title = title; playTime = time
    }

    private fun open(): Pair<Activity, AlbumAdapter> {
        // With wifi as the active link, a tap on an item plays directly and skips the mobile-data
        // prompt.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        return activity to activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AlbumAdapter
    }

    @Test
    fun loggedInTheServersHistoryIsListedPlayedAndDeletedThroughTheConfirmation() {
        val server = serverWith("u6")
        // The list is newest first, so 1003, with the later playTime, must come out at index 0.
        await(QtRepository.get(app).synHistory(listOf(history(1001, "小兔子乖乖", "2026-01-01 10:00:00"),
            history(1003, "龟兔赛跑", "2026-01-02 10:00:00"))))
        val (activity, adapter) = open()
        waitUntil { adapter.items.size == 2 }
        assertEquals("龟兔赛跑", adapter.items[0].title)

        // A tap on a row starts playback of that entry.
        adapter.onItemClick!!.invoke(activity.window.decorView, 0)
        assertEquals(PlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        adapter.onItemLongClick!!.invoke(activity.window.decorView, 0)
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UserOptionActivity.REQ_DEL_HISTORY, ask.requestCode)
        val option = Robolectric.buildActivity(UserOptionActivity::class.java, ask.intent).setup().get()
        option.findViewById<android.view.View>(R.id.btn_ok).performClick()
        shadowOf(activity).receiveResult(ask.intent, shadowOf(option).resultCode, shadowOf(option).resultIntent)
        waitUntil { adapter.items.size == 1 }
        // Deleting row 0 (1003) on the server leaves only 1001.
        assertEquals(listOf(1001), server.history("u6").map { it.get("channel_id").asInt })
    }

    @Test
    fun loggedOutTheLocalHistoryIsListed() {
        // When signed out, the list comes from the local Room database, not from the server.
        serverWith(null)
        val dao = AppDatabase.get(app).userDao()
        // Room refuses the main thread, as on a device; the database outlives the test, so it is emptied before and after.
        Thread { dao.clearHistory(); dao.insert(history(1004, "丑小鸭", "2026-01-03 10:00:00")) }.apply { start(); join() }
        val (_, adapter) = open()
        waitUntil { adapter.items.size == 1 }
        assertEquals(1004, adapter.items[0].cid)
        Thread { dao.clearHistory() }.apply { start(); join() }
    }
}
