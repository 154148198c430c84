package fm.pelnofen.wear.main

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.booklist.BookListActivity
import fm.pelnofen.wear.booklist.setOnline
import fm.pelnofen.wear.entity.account.UserInfo
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.OpenVipActivity
import fm.pelnofen.wear.user.UserActivity
import fm.pelnofen.wear.util.ChannelItemViewEventReporter
import fm.pelnofen.wear.util.SchemaHandler
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import pelnofen.fm.wear.framwork.utils.HelpUtil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject
import java.time.Duration
import java.util.concurrent.Executors
import android.content.ComponentName
import android.content.Intent
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.player.UserHistoryBean

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var server: StandInServer
    private lateinit var service: PlayService
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandInServer.start()
        setOnline(true) // on Wi-Fi: on mobile data a channel first asks (NetworkConfirmActivity)
        // The screen's bind reaches this service's binder, so the mini-player and the test share
        // one player.
        service = Robolectric.setupService(PlayService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayService::class.java), service.onBind(Intent(app, PlayService::class.java)))
    }

    /**
     * Every launched screen, so tearDown can run each one through destroy.
     */
    private val screens = mutableListOf<ActivityController<HomeActivity>>()

    /** The screens leave the player connection and the account listeners they took; playback stops. */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        service.onDestroy()
    }

    /**
     * setup runs create, start, resume and the first layout; the controller is kept for tearDown.
     */
    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java).also { screens += it }.setup().get()

    /** Idles the main looper until check gives a value; replies come from the io threads. */
    private fun <T> until(check: () -> T?): T {
        // At most 500 rounds of 10 ms looper time plus a 10 ms sleep, about 5 s, before giving up;
        // the sleep lets io threads progress.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Only a non-null result ends the wait, so checks return null rather than false to
            // keep waiting.
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun openHome(): HomeActivity {
        val home = launch()
        // The first item exists only after the hot-page reply is parsed and posted.
        until { adapter(home).getItem(0) }
        return home
    }

    private fun list(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.recycler_view)
    private fun adapter(home: HomeActivity) = list(home).adapter as MainRvAdapter
    private fun row(home: HomeActivity, position: Int): View {
        // Scrolling first gives a row outside the viewport a view holder; it lays out on a later
        // looper pass, hence the wait.
        list(home).scrollToPosition(position)
        return until { list(home).findViewHolderForAdapterPosition(position)?.itemView }
    }
    /**
     * Takes the next started activity off the queue, so each call sees only starts since the last;
     * null when none.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className
    /**
     * Runs the database work on its own worker thread and waits for the result.
     */
    private fun <T> onWorker(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()
    /**
     * Events are read back from QT_TEST log lines of the form
     * "type:ChildrenWatch...content:{json}"; only the home tab's ones with this label count.
     */
    private fun events(label: String) = ShadowLog.getLogsForTag("QT_TEST").map { it.msg }
        .filter { it.startsWith("type:ChildrenWatch") }.map { JSONObject(it.substringAfter("content:")) }
        .filter { it.getString("label") == label && it.getString("page_type") == "RecommendTabV2" }
    private fun logIn() {
        AccountCache.getInstance().setUserToken(UserToken().apply { userId = "u1"; accessToken = server.token("u1") })
    }

    @Test
    fun feedShowsTheHotPageSectionsAsOneSixColumnGrid() {
        val home = openHome()
        val adapter = adapter(home)
        // The button bar is a header before the items, so item i sits at adapter position i +
        // headerLayoutCount.
        val rows = (0 until adapter.itemCount - adapter.headerLayoutCount).map { adapter.getItem(it)!! }
        // Nineteen rows: banners (1), a header (6) before each section, icons (3), grid cells (5),
        // list rows (4), topics (2).
        assertEquals(listOf(1, 1, 1, 6, 3, 3, 3, 3, 6, 5, 5, 5, 5, 6, 4, 4, 4, 6, 2), rows.map { it.itemType })
        assertEquals(listOf("分类", "猜你喜欢", "热门", "专题"), rows.filterIsInstance<ItemMainHeader>().map { it.title })
        val grid = list(home).layoutManager as GridLayoutManager
        assertEquals(6, grid.spanCount)
        // Adapter position 0 is the button bar; then banner, header, icon, grid, list and topic rows.
        assertEquals(listOf(6, 6, 6, 2, 6, 3, 6, 6, 3), listOf(0, 1, 4, 5, 9, 10, 14, 15, 19).map { grid.spanSizeLookup.getSpanSize(it) })
        assertEquals("小兔子乖乖", row(home, 1).findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("分类", row(home, 4).findViewById<TextView>(R.id.tv_title).text.toString())
        // INVISIBLE keeps the hidden "more" link's space in the header.
        assertEquals(View.INVISIBLE, row(home, 4).findViewById<View>(R.id.tv_more).visibility)
        assertEquals(View.VISIBLE, list(home).visibility)
    }

    @Test
    fun withNoNetworkTheErrorLayerShowsAndRetryLoadsAgain() {
        // Keep the real network info to restore it later; a null active network makes the screen
        // offline.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val home = launch()
        val netError = until { home.findViewById<View>(R.id.layer_net_error).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, list(home).visibility)

        netError.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A retry while still offline leaves the net-error layer up.
        assertEquals(View.VISIBLE, netError.visibility)

        connectivity.setActiveNetworkInfo(network)
        // Back online, the same retry loads the feed and hides the layer.
        netError.performClick()
        until { adapter(home).getItem(0) }
        assertEquals(View.VISIBLE, list(home).visibility)
        assertEquals(View.GONE, netError.visibility)
    }

    @Test
    fun aRowOpensItsScheme() {
        val home = openHome()
        row(home, 1).performClick()
        assertEquals(PlayActivity::class.java.name, started())
        row(home, 19).performClick()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(BookListActivity::class.java.name, tab.component!!.className)
        // The topic row's scheme passes tab id 3 and its title as arg1 and arg2.
        assertEquals(3, tab.getIntExtra("arg1", 0))
        assertEquals("睡前故事", tab.getStringExtra("arg2"))
        // This row needs an account: logged out it opens login, logged in the VIP page.
        row(home, 3).performClick()
        assertEquals(LoginActivity::class.java.name, started())
        logIn()
        row(home, 3).performClick()
        assertEquals(OpenVipActivity::class.java.name, started())
        // A live scheme shows the custom toast text instead.
        SchemaHandler.parse(home, "pelnofen://app/live/7")
        assertEquals("暂未支持", ShadowToast.getLatestToast().view!!.findViewById<TextView>(pelnofen.fm.wear.framwork.R.id.tvCustomToast).text.toString())
    }

    @Test
    fun buttonBarOpensItsScreensAndShowsThePetBadge() {
        val home = openHome()
        // Row 0's first child holds the buttons in display order.
        val bar = (row(home, 0) as ViewGroup).getChildAt(0) as ViewGroup
        val opened = (0 until bar.childCount).map {
            HelpUtil.DoubleClick.fill(0) // taps 400 ms apart
            bar.getChildAt(it).performClick()
            // started() takes each start off the queue, so every button's start is read on its
            // own.
            started()?.substringAfterLast('.')
        }
        assertEquals(listOf("SearchActivity", "HistoryActivity", "FavorActivity", "PetActivity"), opened)
        // A second tap within a button's one-second click window opens nothing, though the layout
        // sets no clickDuration.
        Thread.sleep(50)
        HelpUtil.DoubleClick.fill(0)
        bar.getChildAt(3).performClick()
        assertNull(started())
        assertEquals("领养", home.findViewById<TextView>(R.id.tv_pet).text.toString())
    }

    @Test
    fun titleBarShowsTheUserAndOpensTheUserOrLoginPage() {
        val home = openHome()
        val name = home.findViewById<TextView>(R.id.tv_name)
        val vip = home.findViewById<View>(R.id.iv_user_vip)
        // A null user info draws the logged-out title.
        home.upDataUserinfo(null)
        assertEquals("未登录", name.text.toString())
        HelpUtil.DoubleClick.fill(0) // a tap of an earlier test is not this one's double tap
        home.findViewById<View>(R.id.rl_user).performClick()
        assertEquals(LoginActivity::class.java.name, started())

        logIn()
        AccountCache.getInstance().updataUserInfo(UserInfo().apply { nickname = "小明" })
        // An expiry far ahead keeps the VIP mark visible whatever the test clock reads.
        AccountCache.getInstance().updataUserVip(VipState().apply { expire_time = "2099-01-01 00:00:00" })
        // Idles so queued account updates reach the title bar.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("小明", name.text.toString())
        assertEquals(View.VISIBLE, vip.visibility)
        HelpUtil.DoubleClick.fill(0)
        name.performClick()
        assertEquals(UserActivity::class.java.name, started())
    }

    @Test
    fun miniPlayerAnimatesWhileAProgramPlaysAndOpensThePlayer() {
        val home = openHome()
        val player = home.findViewById<ImageView>(R.id.iv_player)
        assertTrue(player.drawable !is AnimationDrawable)
        shadowOf(app).clearStartedServices() // the mini-player's bind is among them
        row(home, 1).performClick()
        assertEquals(PlayActivity::class.java.name, started())
        // Robolectric does not run a started service; hand its intent to the bound one so playback
        // starts.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        // The mini-player swaps in a running animation once playback starts.
        until { (player.drawable as? AnimationDrawable)?.takeIf { it.isRunning } }
        player.performClick()
        assertEquals(PlayActivity::class.java.name, started())
    }

    @Test
    fun loginUploadsTheLocalHistoryAndLogoutClearsIt() {
        openHome()
        val dao = AppDatabase.get(app).userDao()
        // A local history entry made while logged out, for the login to upload.
        onWorker { dao.insert(UserHistoryBean().apply { channelId = 1002; title = "三只小猪" }) }
        logIn()
        // The home screen uploads on this login-success status.
        LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.loginSuccess))
        until { server.history("u1").firstOrNull { it.get("channel_id").asInt == 1002 } }
        AccountCache.getInstance().loginOut()
        // Logout empties the local table off the main thread; poll until it is empty.
        until { onWorker { dao.listHistory() }.takeIf { it.isEmpty() } }
    }

    @Test
    fun titleBarScrollsAwayOnlyWhileContentShows() {
        val home = openHome()
        val bar = home.findViewById<View>(R.id.home_title_bar)
        fun flags() = (bar.layoutParams as AppBarLayout.LayoutParams).scrollFlags
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, flags())
        // Only the next hot-page request fails with 500; the retry gets the normal reply.
        server.failNext("media/v7/hotpage", MockResponse().setResponseCode(500))
        val vm = ViewModelProviders.of(home).get(HomeViewModel::class.java)
        vm.onRefresh(bar)
        // A refresh pins the title bar at once, before any reply.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, flags())
        val error = until { home.findViewById<View>(R.id.layer_error).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, flags())
        error.performClick()
        // The retry's success makes the bar scroll away again.
        until { flags().takeIf { it == AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL } }
    }

    @Test
    fun aReplyThatIsNotOkShowsTheErrorLayer() {
        // An HTTP 200 whose errcode is not 0 also counts as a failure.
        server.failNext("media/v7/hotpage", MockResponse().setBody("""{"errcode":1,"errmsg":"busy","data":null}"""))
        val home = launch()
        until { home.findViewById<View>(R.id.layer_error).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, home.findViewById<View>(R.id.layer_loading).visibility)
    }

    @Test
    fun enterClickAndViewEventsAreReportedForTheRows() {
        val home = openHome()
        // One enter event for the opened screen.
        assertEquals(1, events("enter").size)
        // The first row under the button bar is the first banner, album 1001.
        val view = until { events("view").firstOrNull() }.getJSONObject("pos")
        assertEquals("Banner", view.getString("type"))
        assertEquals(1, view.getInt("seq"))
        assertEquals(1001, view.getInt("channel_id"))
        row(home, 4).performClick()
        // single() also checks that the tap reported exactly one click.
        val click = events("click").single().getJSONObject("pos")
        assertEquals("IconGrid", click.getString("type"))
        // The icon grid counts seq from 0, while the banner above counted from 1.
        assertEquals(0, click.getInt("seq"))
    }

    /** The rows' reporter of the home screen's kind (with an interceptor): data that changes while no row shows reports no row. */
    @Test
    fun theRowReporterReportsNoRowWhileNoneShows() {
        val seen = mutableListOf<Int>()
        // The adapter stays empty, so no row is ever laid out.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); adapter = MainRvAdapter() }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(list)
        ChannelItemViewEventReporter { position, _ -> seen += position }.initRecyclerView(list)
        list.adapter!!.notifyDataSetChanged()
        // 200 ms of looper time lets any delayed report run before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf<Int>(), seen)
    }
}
