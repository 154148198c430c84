/*
 * Runs the home screen: a six-column grid of recommended content below a button-bar header, a
 * mini-player icon, the user's avatar and name, and a VIP badge. onCreate builds the layout and
 * adapter, starts observing the view model's list and page status, requests recommendations, and
 * registers account and login listeners; onDestroy removes those listeners. The player listener is
 * added in onResume and removed in onPause, so the icon only changes while the screen is in front.
 * A login changes what happens to history, and channel view events are reported with positions
 * shifted past the header.
 */
package fm.pelnofen.wear.main

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import fm.pelnofen.player.controller.PlaybackState
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.BaseStatusMonitor
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.databinding.ActivityHomeBinding
import fm.pelnofen.wear.databinding.ItemHomeButtonBar2Binding
import fm.pelnofen.wear.databinding.ItemHomeButtonBarBinding
import fm.pelnofen.wear.entity.account.UserInfo
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.isHomeSearchVisible
import fm.pelnofen.wear.logd
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.pet.PetModel
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.player.MainPlayer
import fm.pelnofen.wear.startActivity
import fm.pelnofen.wear.util.ChannelItemViewEventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.bindingadapter.bindVarible
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.viewmodel.PageStatus
import pelnofen.fm.wear.framwork.viewmodel.bindLifecycle
import pelnofen.fm.wear.framwork.viewmodel.getViewModel
import pelnofen.fm.wear.framwork.viewmodel.isNetworkConnected

// The views the kotlinx.android.synthetic import gave, looked up on the activity instead.
private val HomeActivity.recycler_view get() = findViewById<RecyclerView>(R.id.recycler_view)
private val HomeActivity.rl_user get() = findViewById<View>(R.id.rl_user)
/**
 * Typed only as View here; upDataUserinfo looks the same id up again as a TextView to set its
 * text.
 */
private val HomeActivity.tv_name get() = findViewById<View>(R.id.tv_name)

/**
 * Acts as a BaseStatusMonitor so LoginStatusManager can call onStatusUpdate while the activity is
 * registered.
 */
class HomeActivity : BaseActivity(), BaseStatusMonitor<LoginStatus> {

    // The reporter is built on first use, which is the post in onCreate. It converts adapter
    // positions to data indexes: with one header, adapter position 3 becomes index 2. With no
    // MainRvAdapter the offset is 0.
    private val channelReporter: ChannelItemViewEventReporter by lazy {
        ChannelItemViewEventReporter({ position, itemType ->
            // Adapter positions count the button bar header; the data list does not.
            processViewEvent(position - ((recycler_view?.adapter as? MainRvAdapter)?.headerLayoutCount ?: 0), itemType)
        })
    }

    // onRefresh is set once, when the view model is first fetched. Offline it only sets Error;
    // online it sets Loading and then reloads.
    private val homeVM: HomeViewModel by lazy {
        getViewModel(HomeViewModel::class.java).also { vm ->
            vm.onRefresh = { vm.logd(vm.TAG, "onRefresh")
                if(!isNetworkConnected(vm.appCtx)) vm.pageStatus.value = PageStatus.Error else {
                    vm.pageStatus.value = PageStatus.Loading
                    vm.getRecommends()
                }
            }
        }
    }

    // One PetModel per activity, bound into the header bar and refreshed on every onResume.
    private val petModel: PetModel = PetModel()

    // Holds the last state pushed by MainPlayer; it is null until the first callback.
    internal var playState: PlaybackState? = null
    // iv_player is looked up on each callback, and each branch sets a new click listener that
    // replaces the old one.
    private val playerAction: (PlaybackState) -> Unit = {
        playState = it
        val iv_player = findViewById<ImageView>(R.id.iv_player)
        when (it) {
            PlaybackState.PLAYING -> {
                iv_player?.setImageResource(R.drawable.anim_playing)
                (iv_player?.drawable as? AnimationDrawable)?.start()
                iv_player?.setOnClickListener {
                    PlayActivity.start(this)
                    ReportEvent.clickEvent("RecommendTabV2", "miniPlayer")
                }
            }
            // Same frames as PLAYING, but the animation is stopped so it stays still. A tap still
            // opens the player.
            PlaybackState.PAUSE -> {
                iv_player?.setImageResource(R.drawable.anim_playing)
                (iv_player?.drawable as? AnimationDrawable)?.stop()
                iv_player?.setOnClickListener {
                    PlayActivity.start(this)
                    ReportEvent.clickEvent("RecommendTabV2", "miniPlayer")
                }
            }
            else -> {
                iv_player?.setImageResource(R.drawable.anim_play_0)
                // The empty listener replaces any earlier one, so a tap in this state no longer
                // opens the player.
                iv_player?.setOnClickListener { }
            }
        }
    }

    // Only two states are handled: a login uploads history, and a logout clears it. Any other
    // state does nothing. The work runs on the io scheduler, the result is only logged on the main
    // thread, and bindLifecycle ties the subscription to this activity.
    override fun onStatusUpdate(status: LoginStatus) {
        val appCtx = QtWearApp.appCtx
        if (status.state == LoginStatus.loginSuccess) {
            QtRepository.get(appCtx).uploadHistory(appCtx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { t: Payload<Void>?, u: Throwable? ->
                    logd(TAG, "upload history:$t,$u")
                }.bindLifecycle(this)
        }
        if (status.state == LoginStatus.loginOut) {
            QtRepository.get(appCtx).clearHistory(appCtx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { nothing: Unit?, u: Throwable? ->
                    logd(TAG, "clear history:$nothing,$u")
                }.bindLifecycle(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHomeBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.vm = homeVM
        // Binds page status to the layout variable, so the layout can switch between loading, error
        // and content.
        binding.bindVarible(this, BR.pageStatus, homeVM.pageStatus)
        recycler_view.run {
            // Six spans, so that items of width 2, 3 or 6 fill whole rows.
            layoutManager = GridLayoutManager(this@HomeActivity, 6)
            setHasFixedSize(false)
        }

        val adapter = MainRvAdapter()
        // The header is added before the adapter is attached, so it is present from the first
        // layout.
        adapter.addHeaderView(
            buildButtonBar()
        )
        recycler_view.adapter = adapter
        // Grid has 6 spans; the item type decides how many of them an item takes
        adapter.setSpanSizeLookup { gridLayoutManager, position ->
            val item = adapter.getItem(position)
            // Worked widths: TYPE_ICON takes 2 of 6, giving three per row. TOPIC and GRID take 3,
            // giving two per row. Header, list, unknown and null items take the full row.
            return@setSpanSizeLookup when (item?.itemType) {
                MainRvAdapter.TYPE_HEADER -> 6
                MainRvAdapter.TYPE_ICON -> 2
                MainRvAdapter.TYPE_TOPIC, MainRvAdapter.TYPE_GRID -> 3
                MainRvAdapter.TYPE_LIST -> 6
                else -> 6
            }
        }
        // A null list is ignored. Otherwise the adapter's data is replaced as a whole.
        homeVM.getItemMainData().observe(this, Observer {
            it?.let {
                 adapter.setNewData(it)
            }
        })
        // This first load is called directly, so it skips the offline check and the Loading status
        // that onRefresh sets.
        homeVM.getRecommends()

        // The title bar scrolls away only once content is shown; during loading and on error it
        // stays pinned. The params are set again so the new scroll flag takes effect.
        homeVM.pageStatus.observe(this, Observer {
            if(it == PageStatus.Content) {
                (findViewById<View>(R.id.home_title_bar)?.layoutParams as AppBarLayout.LayoutParams?)?.apply {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    findViewById<View>(R.id.home_title_bar)?.layoutParams = this
                }
            } else {
                (findViewById<View>(R.id.home_title_bar)?.layoutParams as AppBarLayout.LayoutParams?)?.apply {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    findViewById<View>(R.id.home_title_bar)?.layoutParams = this
                }
            }
        })

        // The avatar row and the name both go to the same handler.
        rl_user.setOnClickListener{homeVM.onClickUser(it)}
        tv_name.setOnClickListener{homeVM.onClickUser(it)}

        // Both observers are lazy single instances, so the same objects can be removed in
        // onDestroy.
        AccountCache.getInstance().observerUserinfo(this, userInfoObserver)
        AccountCache.getInstance().observerUserVip(this, userVipObserver)
        LoginStatusManager.instance.registerListener(this)

        // Posted to run on a later pass of the main thread, after onCreate has finished setting up
        // the list.
        recycler_view.post {
            channelReporter.initRecyclerView(this.recycler_view)
        }

        ReportEvent.enterEvent("RecommendTabV2")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        MainPlayer.register(this, playerAction)
        // isLogin is set before the two fetches that follow.
        petModel.isLogin = AccountCache.getInstance().isLogin
        petModel.getPetInfo(this)
        petModel.getPendingPoints(this)
    }

    override fun onPause() {
        super.onPause()
        MainPlayer.unregister(this)
        channelReporter.onPause()
    }

    // Picks one of two header layouts depending on isHomeSearchVisible, and gives both the same
    // view model and pet model. It inflates against recycler_view for layout params but does not
    // attach the view; the adapter adds it as a header.
    private fun buildButtonBar(): View {
        val binding: ViewDataBinding
        if (isHomeSearchVisible) {
            val barBinding: ItemHomeButtonBar2Binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_home_button_bar2,
                recycler_view, false
            )
            barBinding.vm = homeVM
            barBinding.model = petModel
            binding = barBinding
        } else {
            val barBinding: ItemHomeButtonBarBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.item_home_button_bar,
                recycler_view, false
            )
            barBinding.vm = homeVM
            barBinding.model = petModel
            binding = barBinding
        }

        return binding.root
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(HomeActivity::class)
        }
    }

    // Always returns null; its only effect is reporting. A negative index (the header itself) or
    // an index past the end of the list is ignored. ItemMainData is reported only when it has a
    // channel id, and ItemMainHeader is reported by its type and seq. Any other item type is
    // skipped.
    private fun processViewEvent(position: Int, itemType: Int): Int? {
        if (position < 0) return null
        val data = homeVM.getItemMainData().value
        data?.apply {
            if (position >= this.size) return null
            val itemData = this.get(position)
            if (itemData is ItemMainData) {
                val channelId = itemData.getChannelId()
                if (channelId != null) {
                    ReportEvent.viewEvent(
                        "RecommendTabV2",
                        itemData.parentType,
                        itemData.parentTitle,
                        itemData.seq,
                        channelId
                    )
                }
            } else if (itemData is ItemMainHeader) {
                ReportEvent.viewEvent("RecommendTabV2", itemData.type, seq = itemData.seq)
            }
        }
        return null
    }

    val userInfoObserver: Observer<UserInfo> by lazy {
        Observer<UserInfo> { value -> upDataUserinfo(value) }
    }

    val userVipObserver: Observer<VipState> by lazy {
        Observer<VipState> { value ->
            var iv_user_vip = findViewById<ImageView>(R.id.iv_user_vip)
            // A null state counts as non-VIP. GONE removes the badge's space as well as hiding it.
            if (value != null && value.isVip()) {
                iv_user_vip?.visibility = View.VISIBLE
            } else {
                iv_user_vip?.visibility = View.GONE
            }
        }
    }

    // A null userInfo shows a fixed not-logged-in label, and a null nickname shows empty text. The
    // avatar load runs in every case, with the same default image used as both placeholder and
    // error image.
    fun upDataUserinfo(userInfo: UserInfo?) {

        var tv_name = findViewById<TextView>(R.id.tv_name)
        var iv_user = findViewById<ImageView>(R.id.iv_user)
        if (null == userInfo) {
            if (tv_name != null) {
                tv_name.setText("未登录")
            }
        } else {
            if (tv_name != null) {
                tv_name.setText(userInfo.nickname ?: "")
            }

        }
        ImageLoader.getInstance()
            .load(userInfo?.avatar)
            .placeholder(R.drawable.ic_user_default)
            .error(R.drawable.ic_user_default)
            .isCircleCrop(true)
            .into(iv_user)
    }

    // Undoes the registrations made in onCreate and releases the reporter.
    override fun onDestroy() {
        super.onDestroy()
        LoginStatusManager.instance.unRegisterListener(this)
        AccountCache.getInstance().removeUserinfoObserver(userInfoObserver)
        AccountCache.getInstance().removeUserVipObserver(userVipObserver)
        channelReporter.onDestroy()
    }

}
