/*
 * Shows the user's listening history from UserDataViewModel. The adapter's click, long-click and
 * refresh callbacks are wired the first time userDataVM is read, which is normally the binding
 * setup in onCreate. Tapping an album row starts playback and reports a click. Long-pressing opens
 * the delete screen, whose result comes back through onActivityResult and removes that position.
 * The list re-syncs on every onResume and on pull-to-refresh, while eventReporter maps visible
 * positions to channel ids through getChanelId.
 */
package fm.pelnofen.wear.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityHistoryBinding
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.logd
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

class HistoryActivity : BaseActivity() {
    companion object {
        val TAG = getTAG(HistoryActivity::class)
        fun start(context: Context) {
            ActivityUtils.startActivity(context, HistoryActivity::class.java)
        }
    }

    /**
     * Lazy, so the callbacks below are attached exactly once, on first access. Each lambda
     * captures this activity as the context for playback and the delete screen.
     */
    private val userDataVM by lazy {
        val vm = getViewModel(UserDataViewModel::class.java)
        vm.adapterHistory.onItemClick = { _, index ->
            if (HelpUtil.isOnDoubleLongClick()) {
                //防抖
            } else {
                // Only R.layout.item_album rows react, and any other view type falls through the
                // when and does nothing.
                when (vm.adapterHistory.getItemViewType(index)) {
                    R.layout.item_album -> {
                        vm.adapterHistory.items[index].let {
                            // A null cid exits the let, so that row starts no playback and sends
                            // no click report.
                            val cid = it.cid ?: return@let
                            PlayActivity.play(this, cid, it.pid)

                            ReportEvent.clickEvent(
                                "ListenHistory",
                                "channel",
                                null,
                                index,
                                cid
                            )
                        }
                    }
                }

            }
        }
        // Returns true for every view type, so the long press counts as consumed even when no
        // album row matched.
        vm.adapterHistory.onItemLongClick = { _, index ->
            when (vm.adapterHistory.getItemViewType(index)) {
                R.layout.item_album -> {
                    vm.adapterHistory.items[index].let {
                        // Opens the delete confirmation; its result comes back through
                        // onActivityResult with request code REQ_DEL_HISTORY and a "position"
                        // extra.
                        UserOptionActivity.delHistory(this, index, it)
                    }
                }
            }

            true
        }

        // Without a network connection the page shows Error and no sync starts. Otherwise it shows
        // Loading before calling synHistory.
        vm.onRefresh = {
            vm.logd(vm.TAG, "onRefresh")
            if (!isNetworkConnected(vm.appCtx)) {
                vm.pageStatus.value = PageStatus.Error
            } else {
                vm.pageStatus.value = PageStatus.Loading
                vm.synHistory()
            }
        }
        vm
    }

    /**
     * Lookups go through getChanelId, so out-of-range positions and a cid of 0 reach the reporter
     * as null.
     */
    private val eventReporter by lazy {
        ChannelItemViewEventReporter("ListenHistory", "channel") { index ->
            getChanelId(index)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // A missing intent or extra yields -1, which the position >= 0 check below rejects, so
            // no deletion runs.
            val position = (data?.getIntExtra("position", -1) ?: -1)
            when (requestCode) {
                UserOptionActivity.REQ_DEL_HISTORY -> {
                    if (position >= 0)
                        userDataVM.delHistory(position)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityHistoryBinding>(this, R.layout.activity_history)
        binding.vm = this@HistoryActivity.userDataVM
        binding.bindVarible(this, BR.pageStatus, this@HistoryActivity.userDataVM.pageStatus)

        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh hands the RefreshLayout to synHistory, unlike onResume, which calls it
        // with no argument.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@HistoryActivity.userDataVM.synHistory(refreshLayout)
            }
        })
        RefreshLoadingUtil.initScroll(binding.refreshLayout, binding.recyclerView)

        // post defers the reporter setup until the posted task runs on the view's queue, after
        // onCreate has returned.
        binding.recyclerView?.post {
            eventReporter.initRecyclerView(binding.recyclerView)
        }
        ReportEvent.enterEvent("ListenHistory")
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, including returning from the
        // delete screen, so the list is re-synced each time.
        userDataVM.synHistory()
    }

    override fun onPause() {
        super.onPause()
        eventReporter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventReporter.onDestroy()
    }

    /**
     * With 3 items, positions -1 and 3 return null, and an item whose cid is 0 also returns null.
     */
    fun getChanelId(position: Int): Int? {
        if (position < 0 || position >= userDataVM.adapterHistory.items.size) return null
        return userDataVM.adapterHistory.items[position].cid?.let {
            if (it == 0) null else it
        }
    }
}
