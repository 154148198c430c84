/*
 * Holds the search screen's list and page state: one adapter shows either search results or, when
 * there are none, hot-page recommendations. Two LiveData sources feed that adapter through
 * observers registered with the view model as lifecycle owner. observeEmpty attaches or detaches
 * the recommendation observer so that only one source drives the list at a time. Requests run on
 * the io scheduler and deliver to the main thread, where pageStatus and the LiveData are written.
 * The adapter's keyword and resultCount hold the state that the stale-reply check and the
 * activity's click reporting read.
 */
package fm.pelnofen.wear.search

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.adapter.SearchResultAdapter
import fm.pelnofen.wear.entity.HotpageItemBean
import fm.pelnofen.wear.entity.SearchBean
import fm.pelnofen.wear.net.api.QtRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel
import pelnofen.fm.wear.framwork.viewmodel.PageStatus

class SearchViewModel(appCtx: Application) : BaseAndroidViewModel(appCtx) {

    val adapter = SearchResultAdapter(appCtx)
    val searchResult = MutableLiveData<List<SearchBean>>()
    val emptyResult = MutableLiveData<List<HotpageItemBean>>()

    init {
        pageStatus.value = PageStatus.Loading
        searchResult.observe(
            this, Observer {
                // A null or empty result re-attaches the recommendation observer, and because
                // LiveData hands a new observer its latest value, the last loaded recommendations
                // return to the list.
                if (it.isNullOrEmpty()) observeEmpty(true) else{
                    // Detaching first keeps a late recommendation reply from overwriting the
                    // results.
                    observeEmpty(false)
                    pageStatus.value = PageStatus.Content
                    // A resultCount above zero makes the activity report taps as result items
                    // instead of recommendation items.
                    adapter.resultCount = it.size
                    adapter.items = it.map { it.convert() }
                    adapter.notifyDataSetChanged()
                }

            })
        // The observer is attached before the first load so that the recommendation reply reaches
        // the adapter.
        observeEmpty(true)
        getRecommends()
    }

    // while observed, recommendations fill the list in place of search results
    fun observeEmpty(observe:Boolean){
        // Removing before adding means repeated calls never leave two observers on emptyResult.
        emptyResult.removeObservers(this)
        if (observe){
            emptyResult.observe(
                this, Observer {
                    // A null list still sets EmptyData but leaves the adapter items untouched.
                    if (it.isNullOrEmpty()) pageStatus.value = PageStatus.EmptyData else pageStatus.value = PageStatus.Content
                    it?.let {
                        adapter.resultCount = 0
                        adapter.items = it.map { it.convert() }
                        adapter.notifyDataSetChanged()
                    }
                }
            )
        }
    }

    /**
     * Loads hot-page recommendations. A response that is not ok sets the failed state and leaves
     * the list unchanged.
     */
    fun getRecommends() {
        QtRepository.mediaApi(appCtx).hotpage(7)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BiConsumer { payload, error ->
                when {
                    error != null -> {
                        pageStatus.value = PageStatus.from(error)
                    }
                    payload?.isOk() == true -> {
                        pageStatus.value = PageStatus.from(payload)
                        val list:ArrayList<HotpageItemBean> = ArrayList()
                        // Only sections whose type matches GridRecommend, ignoring case,
                        // contribute, and their items are flattened in order, so matching sections
                        // of 2 and 3 items give a list of 5.
                        payload.data?.filter { it.type.equals("GridRecommend",true) }?.forEach {
                            it.items?.forEach { list.add(it) }
                        }
                        emptyResult.value = list
                    }
                    // A reply that is not ok changes the status only and keeps the previous list.
                    payload != null -> pageStatus.value = PageStatus.from(payload)
                }
            }).handleLifecycle()
    }

    fun doSearch(keyword: String) {
        adapter.keyword = keyword
        // Re-attaching here shows the last recommendations again while the new query loads.
        observeEmpty(true)
        if(TextUtils.isEmpty(keyword)){
            getRecommends()
            return
        }
        // Loading is set after observeEmpty, which may just have set Content or EmptyData from the
        // redelivered recommendations.
        pageStatus.value = PageStatus.Loading
        QtRepository.mediaApi(QtWearApp.appCtx).search(keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BiConsumer { payload, error ->
                when {
                    // A reply for a keyword no longer entered is dropped.
                    keyword != adapter.keyword -> {}
                    error != null -> {
                        pageStatus.value = PageStatus.from(error)
                    }
                    payload?.isOk() == true -> {
                        pageStatus.value = PageStatus.from(payload)
                        // Null data becomes an empty list, which the searchResult observer turns
                        // back into recommendations.
                        searchResult.value = payload.data ?: emptyList()
                    }
                    payload != null -> pageStatus.value = PageStatus.from(payload)
                }
            }).handleLifecycle()
    }
}
