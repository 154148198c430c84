package fm.pelnofen.wear.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import fm.pelnofen.wear.R
import fm.pelnofen.wear.config.WearConst
import fm.pelnofen.wear.databinding.ActivityFavorBinding
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.util.ChannelItemViewEventReporter
import fm.pelnofen.wear.util.RefreshLoadingUtil
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.bindingadapter.bindVarible
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.ActivityUtils
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.viewmodel.PageStatus
import pelnofen.fm.wear.framwork.viewmodel.getViewModel
import pelnofen.fm.wear.framwork.viewmodel.isNetworkConnected

/**
 * 我的收藏: the server's favourites, the mirror of HistoryActivity.
 */
class FavorActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            ActivityUtils.startActivity(context, FavorActivity::class.java)
        }
    }

    /**
     * The adapter callbacks are wired once, on first access; onCreate's binding.vm assignment is
     * normally that access.
     */
    private val userDataVM by lazy {
        val vm = getViewModel(UserDataViewModel::class.java)
        vm.adapterFavor.onItemClick = { _, index ->
            if (!HelpUtil.isOnDoubleLongClick() && vm.adapterFavor.getItemViewType(index) == R.layout.item_album) {
                vm.adapterFavor.items[index].let {
                    // A row without a cid is neither played nor reported.
                    val cid = it.cid ?: return@let
                    PlayActivity.play(this, cid, it.pid)
                    // index is the adapter position, so any non-album rows before it are counted
                    // too.
                    ReportEvent.clickEvent(WearConst.EventPageType.MY_FAVORITE, "channel", null, index, cid)
                }
            }
        }
        vm.adapterFavor.onItemLongClick = { _, index ->
            if (vm.adapterFavor.getItemViewType(index) == R.layout.item_album) {
                // The long-clicked index is sent along; onActivityResult removes the row at the
                // position extra that comes back.
                UserOptionActivity.delFavor(this, index, vm.adapterFavor.items[index])
            }
            true
        }
        // Offline, the page shows Error and no sync is started.
        vm.onRefresh = {
            if (!isNetworkConnected(vm.appCtx)) {
                vm.pageStatus.value = PageStatus.Error
            } else {
                vm.pageStatus.value = PageStatus.Loading
                vm.synFavor()
            }
        }
        vm
    }

    private val eventReporter by lazy {
        // Rows out of range, without a cid or with a cid of 0 report nothing.
        ChannelItemViewEventReporter(WearConst.EventPageType.MY_FAVORITE, "channel") { index ->
            userDataVM.adapterFavor.items.getOrNull(index)?.cid?.takeIf { it != 0 }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing intent or extra gives -1, which the check below rejects.
        val position = data?.getIntExtra("position", -1) ?: -1
        if (resultCode == RESULT_OK && requestCode == UserOptionActivity.REQ_DEL_FAVOR && position >= 0) {
            userDataVM.delFavor(position)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFavorBinding>(this, R.layout.activity_favor)
        binding.vm = userDataVM
        binding.bindVarible(this, BR.pageStatus, userDataVM.pageStatus)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                userDataVM.synFavor(refreshLayout)
            }
        })
        RefreshLoadingUtil.initScroll(binding.refreshLayout, binding.recyclerView)
        // post runs the setup after the current message, once the list has been attached.
        binding.recyclerView.post {
            eventReporter.initRecyclerView(binding.recyclerView)
        }
        ReportEvent.enterEvent(WearConst.EventPageType.MY_FAVORITE)
    }

    override fun onResume() {
        super.onResume()
        // Synced on every resume, so the list refreshes on return from the option or play screens.
        userDataVM.synFavor()
    }

    override fun onPause() {
        super.onPause()
        // eventReporter is lazy; a pause before the posted setup ran would create it here.
        eventReporter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventReporter.onDestroy()
    }
}
