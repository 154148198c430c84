/*
 * Loads a list page by page through the getData function and keeps the results in pageList. It
 * notifies the adapter and switches the LoadService between loading, content, empty and error
 * pages. Callers set adapter, loadService, refreshLayout and the failure hooks before calling
 * loadPage. The subscription is handed to disposableHelper.
 */
package fm.pelnofen.wear.util

import androidx.recyclerview.widget.RecyclerView

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import fm.pelnofen.wear.view.loadstate.DefaultEmptyCallback
import fm.pelnofen.wear.view.loadstate.DefaultErrorCallback
import fm.pelnofen.wear.view.loadstate.DefaultLoadingCallBack
import fm.pelnofen.wear.view.loadstate.DefaultNetErrorCallback

import io.reactivex.Observable

import java.util.ArrayList

import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.net.util.DisposableHelper
import pelnofen.fm.wear.framwork.net.util.addToDisposableHelper

class RefreshUtils<T>(var getData: (page: Int) -> Observable<List<T>>, var disposableHelper: DisposableHelper) {
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    var loadService: LoadService<Any>? = null
    var onFail: ((Throwable) -> Unit)? = null
    var onFailBaseEntity: ((BaseEntity<*>) -> Unit)? = null
    var onLoadPageSuccess: ((List<T>) -> Unit)? = null

    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Holds every page loaded so far: page 1 replaces it and later pages append to it.
     */
    var pageList = ArrayList<T>()

    var loadingCallback: Class<out Callback>? = DefaultLoadingCallBack::class.java
    var errorCallback: Class<out Callback>? = DefaultErrorCallback::class.java
    var netErrorCallback: Class<out Callback>? = DefaultNetErrorCallback::class.java
    var emptyCallback: Class<out Callback>? = DefaultEmptyCallback::class.java

    /**
     * No method in this class reads or updates it.
     */
    var currentPage: Int = 1

    fun loadPage(page: Int) {
        val disposable = getData(page)
                .doOnSubscribe {
                    // The loading page appears only for a first-page request with nothing loaded,
                    // so a refresh over existing items keeps them visible.
                    if (page <= 1 && pageList.size <= 0) {
                        loadingCallback?.let {
                            loadService?.showCallback(it)
                        }
                    }
                }
                .subscribe(
                        {
                            // Any page of 1 or below, including 0, resets the list before adding.
                            if (page <= 1) {
                                pageList.clear()
                            }
                            pageList.addAll(it)
                            adapter?.notifyDataSetChanged()
                            // The state is judged on the whole accumulated list, so an empty later
                            // page still shows content if earlier pages filled it.
                            refreshPageState(null)
                        },
                        {
                            // On error the page comes from the throwable alone, then refresh is
                            // finished as failed before the callbacks run.
                            refreshPageState(it)
                            refreshLayout?.finishRefresh(false)
                            onFail?.invoke(it)
                            // Only a non-null converted entity reaches onFailBaseEntity.
                            val entity = CommonUtils.handle(it)
                            if (entity != null) onFailBaseEntity?.invoke(entity)
                        },
                        {
                            // Each emission is treated as one whole page.
                            refreshLayout?.finishRefresh()
                        })
        // Registering the disposable gives disposableHelper control over cancelling this request.
        disposable.addToDisposableHelper(disposableHelper)
    }


    /**
     * Only a QTException reporting a network error gets the network page; every other error uses
     * errorCallback.
     */
    fun refreshPageState(err: Throwable?) {
            if (err == null) {
                if (pageList.size > 0) {
                    loadService?.showSuccess()
                } else {
                    loadService?.showCallback(emptyCallback)
                }
            } else {
                if (err is QTException && err.isNetError()) {
                    loadService?.showCallback(netErrorCallback)
                } else {
                    loadService?.showCallback(errorCallback)
                }
            }
    }


}
