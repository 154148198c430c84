package fm.pelnofen.wear.pet

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.databinding.ActivityPetBinding
import fm.pelnofen.wear.entity.PostPointsData
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.net.api.CampaignService
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.util.QTSPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The pet screens against the stand-in's pet game (100 experience a level; an interaction gives a
 * 5-point bubble, a sign-in a 10-point one). Robolectric ends a looping animation after one repeat
 * and its frames run at once, so the clips are checked by the order in which they are loaded.
 */
@RunWith(RobolectricTestRunner::class)
class PetTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val pet get() = CampaignService.INSTANCE

    @Before
    fun setUp() {
        server = StandInServer.start()
        AccountCache.getInstance().loginOut()
        // The view models' factory is a static that keeps the first test's application; each
        // test has its own, and the empty bubble starts the rules page from the view model's.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = AccountCache.getInstance().loginOut()

    private fun login() = AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token("u1"); userId = "u1" })

    /** Idles until cond holds, then once more so the bindings apply what it waited for. */
    private fun until(what: String, cond: () -> Boolean) {
        // idleUntil returns false when it times out.
        assertTrue("timed out: $what", StandInServer.idleUntil { cond() })
        ShadowLooper.idleMainLooper()
    }

    /**
     * Exact path match, so requests to deeper paths under the same prefix do not count.
     */
    private fun calls(method: String, path: String) = server.requests(path).count { it.method == method && it.path == "/$path" }

    /** Earns a 5-point bubble by an interaction and collects it. */
    private fun collectInteraction() = await(pet.postPendingPoints(PostPointsData(await(pet.interactive()).point_info!!.id)))

    /**
     * The content view's first child is the data-binding root.
     */
    private fun binding(activity: PetActivity) = DataBindingUtil.findBinding<ActivityPetBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun openPet(): ActivityPetBinding {
        val binding = binding(Robolectric.buildActivity(PetActivity::class.java).setup().get())
        // petAdopted stays null until the pet info reply arrives.
        until("pet info") { binding.viewModel!!.petAdopted.value != null }
        return binding
    }

    private fun adopted(): ActivityPetBinding {
        login()
        await(pet.adoptPet())
        return openPet()
    }

    /** Every composition the view loads from now on. */
    private fun clips(view: LottieAnimationView) = mutableListOf<LottieComposition>().also { list -> view.addLottieOnCompositionLoadedListener { list += it } }

    /** The name of the first layer; the asset clips are named base, touch and point. */
    private fun LottieComposition.name() = layers.firstOrNull()?.toString()?.lineSequence()?.first()

    @Test
    fun petScreenLoadsLevelExperienceAndGapThenPointsAndSignIn() {
        login()
        await(pet.adoptPet())
        collectInteraction()
        await(pet.postSignIn())
        val binding = openPet()
        val vm = binding.viewModel!!
        until("points and sign-in") { vm.bubble1VM.value?.visible?.value == true && calls("GET", "campaign/v7/pet/signin") == 1 && vm.signed.value == true }
        // Level 1 with 5 of 100 points, so 100 - 5 = 95 to go.
        assertEquals(listOf(1, 5, 100, 95), listOf(vm.level.value, vm.progress.value, vm.progressMax.value, vm.upgradeGap.value))
        assertEquals("5/100", binding.root.findViewById<TextView>(R.id.tv_progress).text.toString())
        // A level-up starts the experience again from 0; the bar then draws only its base.
        vm.progress.value = 0
        // Advances a second so the bar settles on the new value.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shapes = ArrayList<RectF>()
        binding.progressBar.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { shapes += RectF(rect) }
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) { shapes += RectF(oval) }
        })
        // One shape: the base only, no filled part.
        assertEquals(1, shapes.size)
        // The collected interaction went into experience, so the first bubble holds the sign-in's
        // 10.
        assertEquals("签到+10", vm.bubble1VM.value!!.title.value + vm.bubble1VM.value!!.subtitle.value)
    }

    @Test
    fun adoptionOverlayShowsTheCountAndAdoptsAfterLogin() {
        val controller = Robolectric.buildActivity(PetActivity::class.java).setup()
        val container = controller.get().findViewById<ViewGroup>(R.id.fragment_container)
        // The not-adopted overlay is added once pet info arrives.
        until("overlay") { container.childCount == 1 }
        val overlay = container.getChildAt(0) as ViewGroup
        until("adopted count") { (overlay.getChildAt(1) as TextView).text.toString() == "0" }
        overlay.getChildAt(2).performClick()
        // Adopting while logged out opens login instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        login()
        // Pause and resume reload the pet, and now the adoption goes through.
        controller.pause().resume()
        until("adopted pet") { container.childCount == 0 && binding(controller.get()).viewModel!!.level.value == 1 }
        // One adopt call: the logged-out tap posted nothing.
        assertEquals(1, calls("POST", "campaign/v7/pet/adopt"))
    }

    @Test
    fun baseClipLoopsAndATapPlaysTouchShowsChatAndAsksForAPoint() {
        val binding = adopted()
        val clips = clips(binding.lottieView)
        until("base clip") { clips.any { it.name() == "base" } }
        binding.lottieView.performClick()
        val vm = binding.viewModel!!
        // The tap shows the first chat line at once.
        assertEquals(listOf(CHAT_TIP[0], true), listOf(vm.chatText.value, vm.chatFrameVisible.value))
        // touch loads after the tap, then base again to resume the loop.
        until("touch, then base again") { clips.map { it.name() }.dropWhile { it != "touch" }.contains("base") }
        until("interactive point") { vm.bubble1VM.value?.subtitle?.value == "+5" }
        assertEquals(1, calls("GET", "campaign/v7/pet/interactive"))
        until("chat hidden") { vm.chatFrameVisible.value == false }
    }

    @Test
    fun aNewerAnimationPackIsDownloadedUnzippedAndUsed() {
        QTSPUtils.setParam(app, PET_LEVEL_KEY, 1)
        adopted()
        val dir = File(app.filesDir, "LottieResource")
        until("pack") { File(dir, "config.txt").let { it.exists() && it.readText() == "1" } }
        // Exactly one pack request, for level 1.
        assertEquals(listOf("/campaign/v7/pet/level/1/animation"), server.requests("campaign/v7/pet/level").map { it.path })
        assertTrue(listOf("base.json", "touch.json", "point.json").all { File(dir, it).exists() })
        val clips = clips(openPet().lottieView)
        until("pack's base") { clips.isNotEmpty() }
        assertEquals(100, clips[0].bounds.width()) // the pack's clips are 100 wide, the assets' 200
    }

    @Test
    fun collectingABubblePostsItPlaysPointAndALevelUpShowsTheTipOnce() {
        login()
        await(pet.adoptPet())
        repeat(18) { collectInteraction() } // 90 experience; the sign-in's 10 make level 2
        await(pet.postSignIn())
        // Three pending interaction bubbles plus the sign-in's; the three slots show the sign-in
        // first.
        repeat(3) { await(pet.interactive()) }
        val binding = openPet()
        val vm = binding.viewModel!!
        until("bubbles") { vm.bubble3VM.value?.visible?.value == true }
        assertEquals(listOf("签到+10", "收听+5", "收听+5"), listOf(vm.bubble1VM, vm.bubble2VM, vm.bubble3VM).map { it.value!!.title.value + it.value!!.subtitle.value })
        val clips = clips(binding.lottieView)
        binding.root.findViewById<View>(R.id.bubble1).performClick()
        // Collecting the 10 points takes 90 to 100: level 2, with 100 to go to the next level.
        until("level 2") { vm.level.value == 2 && vm.upgradeGap.value == 100 }
        // The post body holds only the bubble's record_id.
        assertEquals("""{"record_id":19}""", server.requests("campaign/v7/pet/pending_points").last { it.method == "POST" }.body.readUtf8())
        until("point clip") { clips.any { it.name() == "point" } }
        val fragments = (binding.root.context as PetActivity).supportFragmentManager
        until("upgrade tip") { fragments.fragments.any { it is UpgradePetTipFragment } && binding.fragmentContainer.childCount == 1 }
        val tip = binding.fragmentContainer.getChildAt(0) as ViewGroup
        assertEquals("Lv.2", (tip.getChildAt(0) as TextView).text.toString())
        // Child 3 of the tip closes it.
        tip.getChildAt(3).performClick()
        // Picking, showing the tip and closing it each reload the pet; the last reload ends with the sign-in state.
        until("tip closed and pet reloaded") { fragments.backStackEntryCount == 0 && calls("GET", "campaign/v7/pet/signin") == 4 }
        assertTrue(fragments.fragments.none { it is UpgradePetTipFragment })
    }

    @Test
    fun dailySignInOpensTheGridWithTheStreakAndTheVipAlertOnceOnDayThree() {
        val binding = adopted()
        // Waits for the first sign-in state so the tap is not counted against a load in flight.
        until("sign-in state") { calls("GET", "campaign/v7/pet/signin") == 1 }
        binding.root.findViewById<View>(R.id.img_sign).performClick()
        until("signed") { binding.viewModel!!.signed.value == true }
        val started = shadowOf(binding.root.context as PetActivity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, started.component!!.className)
        // Streak day 1 is passed as arg1, with one sign-in post.
        assertEquals(listOf(1, 1), listOf(started.getIntExtra("arg1", 0), calls("POST", "campaign/v7/pet/signin")))
        val day3 = Intent(app, SignInActivity::class.java).putExtra("arg1", 3)
        val page = Robolectric.buildActivity(SignInActivity::class.java, day3).setup().get()
        // Seven day cells for a streak of 3.
        assertEquals(7, page.findViewById<GridLayout>(R.id.grid_sign).childCount)
        assertEquals("已经连续签到 3 天", page.findViewById<TextView>(R.id.t2).text.toString())
        // Day three starts the VIP alert.
        val vip = shadowOf(page).nextStartedActivity
        assertEquals(VipAlertActivity::class.java.name, vip.component!!.className)
        val alert = Robolectric.buildActivity(VipAlertActivity::class.java, vip).setup().get()
        assertEquals("1天超级会员", alert.findViewById<TextView>(R.id.tv2).text.toString())
        // A second day-three page starts nothing: the alert shows once.
        assertNull(shadowOf(Robolectric.buildActivity(SignInActivity::class.java, day3).setup().get()).nextStartedActivity)
    }

    @Test
    fun levelPageListsTheTableWithTheCurrentLevelAndTheEmptyBubbleOpensTheRules() {
        val binding = adopted()
        // With nothing to collect, bubble 1 is the placeholder that leads to the rules.
        until("empty bubble") { binding.viewModel!!.bubble1VM.value?.title?.value == "获取\n更多" }
        binding.root.findViewById<View>(R.id.bubble1).performClick()
        val rules = shadowOf(app).nextStartedActivity
        assertEquals(IntroPointActivity::class.java.name, rules.component!!.className)
        Robolectric.buildActivity(IntroPointActivity::class.java, rules).setup()
        binding.imgLevelIcon.performClick()
        val levels = shadowOf(binding.root.context as PetActivity).nextStartedActivity
        val list = Robolectric.buildActivity(IntroLevelActivity::class.java, levels).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        until("level table") { list.adapter!!.itemCount == 1 + 5 + 1 } // headers, the five levels, footer
        // Measured and laid out by hand so the rows exist without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        val header = (list.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("你目前的等级为Lv.1", (header.getChildAt(0) as TextView).text.toString())
        // Child 2 is the Lv.2 row: the header is 0 and Lv.1 is 1.
        assertEquals("Lv.2 100-199", listOf(R.id.tv_level, R.id.tv_range).joinToString(" ") { list.getChildAt(2).findViewById<TextView>(it).text })
    }
}
