/*
 * Chooses which page a LoadSir LoadService shows: loading, empty, error, network error or the real
 * content. The choice comes from a page list plus either a response entity's error code or a
 * thrown error. The four callback classes are plain fields, so a caller can swap them before
 * showing any state. Every show method goes through the nullable loadService and prints rather
 * than rethrows what it throws. The companion helper ties RecyclerView scrolling to
 * pull-to-refresh, image-request pausing and a home bar listener.
 */
package fm.pelnofen.wear.util

import androidx.recyclerview.widget.RecyclerView

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import fm.pelnofen.wear.main.HomeBarListener
import fm.pelnofen.wear.view.loadstate.DefaultEmptyCallback
import fm.pelnofen.wear.view.loadstate.DefaultErrorCallback
import fm.pelnofen.wear.view.loadstate.DefaultLoadingCallBack
import fm.pelnofen.wear.view.loadstate.DefaultNetErrorCallback

import java.net.ConnectException
import java.net.UnknownHostException

import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.utils.Trace

class RefreshLoadingUtil {

    /**
     * Null until the caller assigns it; each show method uses a safe call, so until then every
     * state change does nothing.
     */
    var loadService: LoadService<Any>? = null

    var loadingCallback: Class<out Callback>? = DefaultLoadingCallBack::class.java
    var errorCallback: Class<out Callback>? = DefaultErrorCallback::class.java
    var emptyCallback: Class<out Callback>? = DefaultEmptyCallback::class.java
    var netErrorCallback: Class<out Callback>? = DefaultNetErrorCallback::class.java

    /**
     * A non-empty list always shows content. Otherwise errorno 0 means an empty result, e.g.
     * errorno 0 with an empty list shows the empty page. A null entity yields a null errorno,
     * which is not 0, so it shows the error page.
     */
    fun refreshPageStateEnt(baseEntity: BaseEntity<*>?, pageList: List<*>? = null) =
        if (pageList.isNullOrEmpty()) {
            if (baseEntity?.errorno == 0) {
                showEmpty()
            } else {
                showError()
            }
        } else {
            showSuccess()
        }


    /**
     * With an empty list, a null err shows empty. Because && binds tighter than ||, a
     * ConnectException or UnknownHostException always shows the network page, but a QTException
     * does so only when isNetError() is true. Anything else shows the error page.
     */
    fun refreshPageState(err: Throwable?, pageList: List<*>? = null) =
        if (pageList.isNullOrEmpty()) {
            if (err == null) {
                showEmpty()
            } else if (err is QTException && err.isNetError() || err is ConnectException || err is UnknownHostException) {
                showNetError()
            } else {
                showError()
            }
        } else {
            showSuccess()
        }

    /**
     * Whatever showCallback throws is caught and printed, so callers never see a failed page
     * switch.
     */
    fun showLoading() {
        try {
            loadService?.showCallback(loadingCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showNetError() {
        try {
            loadService?.showCallback(netErrorCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showError() {
        try {
            loadService?.showCallback(errorCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showEmpty() {
        try {
            loadService?.showCallback(emptyCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSuccess() {
        try {
            loadService?.showSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Installs the listener with setOnScrollListener. homeBarListener is optional, and both
         * view arguments may be null, in which case nothing is wired or toggled.
         */
        fun initScroll(
            ptRefresh: SmartRefreshLayout?,
            recyclerView: RecyclerView?,
            homeBarListener: HomeBarListener? =null
        ) {
            recyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Pull-to-refresh is only allowed while the list is scrolled to the top
                    var topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                            0
                        ).top
                    // The first attached child's top is 0 at the list's top and negative once
                    // scrolled, e.g. -40 disables refresh. An empty list counts as at the top.
                    ptRefresh?.setEnableRefresh(topRowVerticalPosition >= 0)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    recyclerView.context?.let {
                        try {
                            // Idle resumes image requests and ends the bar's scroll state.
                            // Dragging or settling pauses image loading for this context and
                            // reports scrolling.
                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    homeBarListener?.endScroll()
                                    ImageLoader.getInstance().sLoader?.resumRequest(it)
                                }
                                else -> {
                                    homeBarListener?.scrolling()
                                    ImageLoader.getInstance().sLoader?.pauseRequest(it)
                                }
                            }
                        } catch (e: Exception) {
                            // Logged and swallowed, so a failing image loader cannot break
                            // scrolling.
                            Trace.e(e)
                        }
                    }
                }
            })
        }
    }
}
