/*
 * Reports which rows of a RecyclerView with a LinearLayoutManager are on screen, each time
 * scrolling comes to rest and 100 ms after the adapter signals a full data change.
 * initRecyclerView attaches both triggers, and onDestroy removes them and drops the view
 * references, so each initRecyclerView should be matched by an onDestroy. The constructor used
 * decides where each visible position goes: either to a callback with the position and its view
 * type, or to ReportEvent.viewEvent with the page type, post type and a channel id looked up for
 * that position.
 */
package fm.pelnofen.wear.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelnofen.fm.wear.framwork.logreport.ReportEvent

class ChannelItemViewEventReporter {
    /**
     * Reports through ReportEvent. Positions for which the supplier returns null are skipped.
     */
    constructor(
        _pageType: String,
        _postType: String,
        _channelIdSupplier: (Int) -> Int?
    ) {
        pageType = _pageType
        postType = _postType
        channelIdSupplier = _channelIdSupplier
    }

    /**
     * Hands every visible position and its view type to the callback instead of ReportEvent; the
     * page and post types stay null.
     */
    constructor(_onInterceptorViewEvent: (Int, Int) -> Unit) {
        onInterceptorViewEvent = _onInterceptorViewEvent
    }

    fun initRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        try {
            // The observer overrides only onChanged, so item-range notifications do not trigger a
            // report.
            recyclerView?.adapter?.registerAdapterDataObserver(dataChangeObserver)
        } catch (e: Exception) {

        }

        recyclerView?.addOnScrollListener(onScrollListener)
    }

    fun onPause() {

    }

    fun onDestroy() {
        try {
            recyclerView?.adapter?.unregisterAdapterDataObserver(dataChangeObserver)
        } catch (e: Exception) {

        }
        recyclerView?.removeOnScrollListener(onScrollListener)
        // Clearing the cached layout manager makes the next initRecyclerView look up the new
        // recycler's own layout manager.
        layoutManager = null
        recyclerView = null
    }

    private val dataChangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The delay gives the list time to lay out the new data before visible positions are
            // read. recyclerView is read again when the task runs, so after onDestroy nothing is
            // reported.
            recyclerView?.postDelayed({
                reportListExposureEvent()
            }, 100)
        }
    }

    internal var recyclerView: RecyclerView? = null

    /*
     * 这个方法只应该在主线程里调用
     */
    internal fun reportListExposureEvent() {
        if (destroyed) {
            return
        }
        // Looked up once and cached; a layout manager that is not a LinearLayoutManager gives
        // null, and then nothing is reported.
        if (layoutManager == null) {
            layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        }
        layoutManager?.let { layoutManager ->
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (firstPosition >= 0 && firstPosition <= lastPosition) {
                // The range is inclusive: positions 3..6 report four rows. With no row visible both
                // positions are -1 and nothing is reported.
                for (i in firstPosition..lastPosition) {
                    // The callback takes precedence when both are set; with neither set, the loop
                    // reports nothing.
                    if (onInterceptorViewEvent != null) {
                        onInterceptorViewEvent?.invoke(
                            i, recyclerView!!.adapter!!.getItemViewType(i)
                        )
                    } else if (channelIdSupplier != null) {
                        channelIdSupplier?.invoke(i)?.let {
                            ReportEvent.viewEvent(
                                pageType!!,
                                postType!!,
                                null,
                                i,
                                it
                            )
                        }
                    }

                }
            }


        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                // Only the idle state reports, so a fling gives one report when it stops rather
                // than one per frame.
                RecyclerView.SCROLL_STATE_IDLE -> reportListExposureEvent()
            }
        }

    }

    /**
     * Filled lazily by reportListExposureEvent and cleared in onDestroy.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var destroyed: Boolean = false
    private var pageType: String? = null
    private var postType: String? = null
    private var onInterceptorViewEvent: ((Int, Int) -> Unit)? = null
    private var channelIdSupplier: ((Int) -> Int?)? = null
}
