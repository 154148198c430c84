/*
 * Drives a pet screen: it loads the signed-in user's pet level and experience, its sign-in state
 * and a list of pending point rewards, and exposes them as LiveData for the view to observe.
 * initData starts the chain: getPetInfo fills level and progress, then fetches pending points and
 * sign-in state. signIn and getPoint re-run parts of that chain after posting. Pending points live
 * in a private list that updatePendingPoint2VM maps onto three bubble slots, and each bubble
 * carries a click listener that claims its point. Every request is tied to the view model's
 * lifecycle, and its errors go to CommonUtils.handle.
 */
package fm.pelnofen.wear.pet

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.entity.Interactive
import fm.pelnofen.wear.entity.PendingPoints
import fm.pelnofen.wear.entity.PetInfo
import fm.pelnofen.wear.entity.PickPoint
import fm.pelnofen.wear.entity.PostPointsData
import fm.pelnofen.wear.entity.SignIn
import fm.pelnofen.wear.net.api.CampaignService
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.net.util.attachToLifecycle
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel

const val PET_CLICK_INTERVAL = 3000L

/**
 * Tips shown one at a time, in array order, by onLottieViewClick, starting again from the first
 * after the last.
 */
val CHAT_TIP = arrayOf(
    "主人，每天签到有惊喜哦～",
    "今天听什么故事好呢？",
    "休息一下，听个故事吧～",
    "主人，记得每天来看我哦～",
    "坚持签到能领VIP哦～",
    "听故事和签到都能让我快快长大哦～"
)

class PetViewModel(app: Application) : BaseAndroidViewModel(app) {
    var petAdopted = MutableLiveData<Boolean>()
    var level = MutableLiveData<Int>()
    var signed = MutableLiveData<Boolean>(false)
    var upgradeGap = MutableLiveData<Int>(0)
    var progress = MutableLiveData<Int>(0)
    var progressMax = MutableLiveData<Int>(0)
    var chatText = MutableLiveData<String>()
    var chatFrameVisible = MutableLiveData<Boolean>(false)
    // Mirrors the server's pending points: getPendingPoints replaces its contents, interactive
    // appends to it, and it is the only input for the three bubbles.
    private val pendingPoints = arrayListOf<PendingPoints>()
    var bubble1VM = MutableLiveData<BubbleVM>()
    var bubble2VM = MutableLiveData<BubbleVM>()
    var bubble3VM = MutableLiveData<BubbleVM>()
    var showGuide = MutableLiveData<Boolean>(false)
    // Consecutive sign-in days; starts at 1 and only this class can change it.
    var daysSignIn = 1
        private set
    var upgradeDescription: String? = null
    // Set by the view; every point bubble calls it before claiming its point, but the no-points
    // intro bubble does not.
    var bubbleClickListener: View.OnClickListener? = null
    private var chatPosition = 0

    fun initData() {
        // When logged out, no request is made and the view just sees the pet as not adopted.
        if (AccountCache.getInstance().isLogin)
            getPetInfo()
        else
            petAdopted.setValue(false)
    }

    fun signIn(afterSignWork: (() -> Unit)? = null) {
        CampaignService.INSTANCE.postSignIn()
            .subscribe(
                { result: SignIn? ->
                    daysSignIn = result?.consecutive_signin ?: 0
                    signed.setValue(true)
                    getPendingPoints()
                    getSignedState()
                    afterSignWork?.invoke()
                },
                {
                    CommonUtils.handle(it)
                })
            .attachToLifecycle(lifecycle)
    }

    fun onLottieViewClick(v: View) {
        chatFrameVisible.setValue(true)
        // With six tips, after index 5 is shown chatPosition is 6, so it resets to 0 and the cycle
        // repeats.
        if (chatPosition >= CHAT_TIP.size)
            chatPosition = 0
        chatText.setValue(CHAT_TIP[chatPosition++])
        // The frame hides three seconds later; each click also reports an interaction, which may
        // add a point bubble.
        v.postDelayed({ chatFrameVisible.setValue(false) }, 3000)
        interactive()
    }

    private fun getPetInfo() {
        CampaignService.INSTANCE.petInfo()
            .subscribe(
                { petInfo: PetInfo ->
                    petAdopted.setValue(petInfo.is_adopt)
                    // A pet that is not adopted, or has no adopt info, leaves level and progress
                    // as they were and skips the points and sign-in fetches.
                    if (petInfo.is_adopt && petInfo.adopt_info != null) {
                        level.setValue(petInfo.adopt_info!!.level)
                        progressMax.setValue(petInfo.adopt_info!!.next_level_experience)
                        progress.setValue(petInfo.adopt_info!!.current_experience)
                        // Both values were set just above, so the reads are non-null; for example
                        // next 100 and current 40 give a gap of 60.
                        upgradeGap.setValue(progressMax.value!! - progress.value!!)
                        getPendingPoints()
                        getSignedState()
                    }
                },
                {
                    CommonUtils.handle(it)
                }).attachToLifecycle(lifecycle)
    }

    private fun getPendingPoints() {
        CampaignService.INSTANCE.getPendingPoints()
            .subscribe(
                { list: List<PendingPoints>? ->
                    if (pendingPoints.isNotEmpty()) pendingPoints.clear()
                    if (!list.isNullOrEmpty()) pendingPoints.addAll(list)
                    updatePendingPoint2VM()
                },
                {
                    CommonUtils.handle(it)
                }).attachToLifecycle(lifecycle)
    }

    private fun getSignedState() {
        CampaignService.INSTANCE.getSignInState()
            .subscribe(
                { result: SignIn? ->
                    signed.setValue(result != null && result.status == 1)
                    daysSignIn = result?.consecutive_signin ?: 1
                },
                {
                    CommonUtils.handle(it)
                }).attachToLifecycle(lifecycle)
    }

    private fun updatePendingPoint2VM() {
        // i is the index of the next free bubble slot and, at the end, the number of slots filled.
        var i = 0
        // A type-4 point always takes the first bubble and shows the guide
        for (p in pendingPoints) {
            if (p.type == 4) {
                bubble1VM.setValue(BubbleVM(p, View.OnClickListener {
                    showGuide.setValue(false)
                    bubbleClickListener?.onClick(it)
                    getPoint(p.id)
                }))
                i = 1
                break
            }
        }
        showGuide.setValue(i == 1)
        // Other points fill the remaining slots in list order; type-4 points are skipped here, so
        // only the first one is ever shown. For [type 4 A, type 1 B, type 2 C]: A takes bubble1, B
        // bubble2, C bubble3.
        for (p in pendingPoints) {
            if (i > 3)
                break
            if (p.type == 4) continue
            val bubble = BubbleVM(p, View.OnClickListener {
                bubbleClickListener?.onClick(it)
                getPoint(p.id)
            })
            when (i) {
                0 -> bubble1VM.setValue(bubble)
                1 -> bubble2VM.setValue(bubble)
                2 -> bubble3VM.setValue(bubble)
            }
            i++
        }
        // Clear the bubbles that got no point
        if (i <= 0) bubble1VM.setValue(BubbleVM())
        // For example, a single non-type-4 point leaves i at 1, so bubble2 and bubble3 are reset
        // to empty.
        if (i <= 1) bubble2VM.setValue(BubbleVM())
        if (i <= 2) bubble3VM.setValue(BubbleVM())
        // No points at all: the first bubble opens the points introduction
        if (i == 0)
            bubble1VM.setValue(BubbleVM(5, View.OnClickListener {
                IntroPointActivity.start(appCtx)
            }))
    }

    private fun getPoint(id: Int) {
        CampaignService.INSTANCE.postPendingPoints(PostPointsData(id))
            .subscribe(
                { result: PickPoint ->
                    upgradeDescription = result.description
                    // initData then fetches pet info, pending points and sign-in state again,
                    // which overwrites these values once it returns.
                    level.setValue(result.level)
                    progressMax.setValue(result.next_level_experience)
                    progress.setValue(result.current_experience)
                    initData()
                },
                {
                    CommonUtils.handle(it)
                }).attachToLifecycle(lifecycle)
    }

    private fun interactive() {
        CampaignService.INSTANCE.interactive()
            .subscribe(
                { result: Interactive? ->
                    if (result != null && result.success && result.point_info != null) {
                        // The new point is added locally without a refetch, and the bubbles are
                        // laid out again from the updated list.
                        pendingPoints.add(result.point_info!!)
                        updatePendingPoint2VM()
                    }
                },
                {
                    CommonUtils.handle(it)
                }).attachToLifecycle(lifecycle)
    }
}
