/*
 * Data binding adapters that let layouts drive a SmartRefreshLayout from bound values. They attach
 * refresh and load-more listeners, end the refresh or load-more animations, set the no-more-data
 * state, and install this package's header and footer at a chosen height. Other adapters here show
 * or hide a loading view, scroll a RecyclerView and set a ViewPager's page.
 */
package pelnofen.fm.wear.framwork.bindingadapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import pelnofen.fm.wear.framwork.const_.LoadingLayoutStatus
import pelnofen.fm.wear.framwork.utils.DeviceUtils
import pelnofen.fm.wear.framwork.views.header.MainRefreshFooter
import pelnofen.fm.wear.framwork.views.header.SecondRefreshHeader

@BindingAdapter("onRefreshListener")
fun setOnRefreshListener(refreshLayout: SmartRefreshLayout, listener: OnRefreshListener?) {
    refreshLayout.setOnRefreshListener(listener)
}

@BindingAdapter("onLoadMoreListener")
fun setOnLoadMoreListener(refreshLayout: SmartRefreshLayout, listener: OnLoadMoreListener?) {
    refreshLayout.setOnLoadMoreListener(listener)
}

/**
 * Only true ends the load-more animation; a false value does nothing, so it never restarts
 * loading.
 */
@BindingAdapter("loadMoreFinish")
fun setLoadMoreFinish(refreshLayout: SmartRefreshLayout, finished: Boolean) {
    if (finished) {
        refreshLayout.finishLoadMore()
    }
}

@BindingAdapter("noMoreData")
fun setNoMoreData(refreshLayout: SmartRefreshLayout, noMoreData: Boolean) {
    refreshLayout.setNoMoreData(noMoreData)
}

/**
 * The int value is never read, so binding a new number just re-runs the adapter, which ends both
 * the refresh and load-more animations together.
 */
@BindingAdapter("refreshFinish")
fun setRefreshFinish(refreshLayout: SmartRefreshLayout, random: Int) {
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
}

@BindingAdapter("refreshLayoutHeader")
fun setRefreshHeader(refreshLayout: SmartRefreshLayout, dpValue: Float) {
    // -1 selects WRAP_CONTENT, and any other value is taken as dp and converted to pixels by
    // DeviceUtils.dip2px; the width is always MATCH_PARENT.
    val height: Int = if (dpValue == -1f) {
        ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
        DeviceUtils.dip2px(refreshLayout.context, dpValue)
    }

    refreshLayout.setRefreshHeader(
        SecondRefreshHeader(refreshLayout.context),
        ViewGroup.LayoutParams.MATCH_PARENT, height
    )
}


@BindingAdapter("refreshLayoutFooter")
fun setRefreshFooter(refreshLayout: SmartRefreshLayout, dpValue: Float) {
    // Uses the same -1 convention as the header height, and a new MainRefreshFooter is created
    // each time the bound value changes.
    val height: Int = if (dpValue == -1f) {
        ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
        DeviceUtils.dip2px(refreshLayout.context, dpValue)
    }

    refreshLayout.setRefreshFooter(
        MainRefreshFooter(refreshLayout.context),
        ViewGroup.LayoutParams.MATCH_PARENT, height
    )
}


@BindingAdapter("enableLoadMore")
fun setEnableLoadMore(refreshLayout: SmartRefreshLayout, enable: Boolean) {
    refreshLayout.setEnableLoadMore(enable)
}

@BindingAdapter("loadingLayoutStatus")
fun loadingLayoutShowError(loadingLayout: ViewGroup, status: LoadingLayoutStatus) {
    // ERROR and LOADING both show the view, while HIDE falls to the else branch and becomes GONE,
    // so it takes no space in layout.
    when (status) {
        LoadingLayoutStatus.ERROR -> {
            loadingLayout.visibility = View.VISIBLE
        }
        LoadingLayoutStatus.LOADING -> {
            loadingLayout.visibility = View.VISIBLE
        }
        else -> {
            loadingLayout.visibility = View.GONE
        }
    }
}

/**
 * 设置RecyclerView默认滚动
 */
@BindingAdapter("scrollToPosition")
fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
    // Negative positions are ignored, so -1 can be bound to mean "don't scroll".
    if (position < 0) {
        return
    }
    // Deferred with post so the scroll runs after the current binding pass rather than during it.
    recyclerView.post {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager also passes this check because it extends LinearLayoutManager, and
        // other layout managers are left as they are. An offset of 0 aligns the item with the
        // start edge.
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}

/**
 * 设置ViewPager当前索引
 */
@BindingAdapter("index", "smoothScroll")
fun setViewPagerCurrentItem(
    viewPage: ViewPager, index: Int, smoothScroll: Boolean
) {
    viewPage.setCurrentItem(index, smoothScroll)
}
