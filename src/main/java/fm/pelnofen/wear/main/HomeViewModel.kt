/*
 * Builds the home screen list from the hotpage feed and handles taps on the home shortcuts.
 * getRecommends fetches the feed on an IO thread and, back on the main thread, updates pageStatus
 * and, for an OK payload, hotpageData. The observer set up in init then flattens hotpageData into
 * headers and numbered data items and publishes them through itemMainData, which getItemMainData
 * exposes. The click handlers each return early when HelpUtil.isOnDoubleLongClick is true, then
 * open a screen and send a click report.
 */
package fm.pelnofen.wear.main

import android.app.Application
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import fm.pelnofen.wear.isHomeSearchVisible
import fm.pelnofen.wear.entity.HotpageBean
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.pet.PetActivity
import fm.pelnofen.wear.search.SearchActivity
import fm.pelnofen.wear.setting.checkNetworkPolicy
import fm.pelnofen.wear.user.FavorActivity
import fm.pelnofen.wear.user.HistoryActivity
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.UserActivity
import fm.pelnofen.wear.account.AccountCache

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel
import pelnofen.fm.wear.framwork.viewmodel.PageStatus

class HomeViewModel(ctx: Application) : BaseAndroidViewModel
    (ctx) {
    private val hotpageData: MutableLiveData<List<HotpageBean>?> = MutableLiveData()
    private val itemMainData: MutableLiveData<List<BasicItem>?> = MutableLiveData()
    // Exposes the shared isHomeSearchVisible value unchanged, so the view can bind to it through
    // this model.
    val isSearchVisivle = isHomeSearchVisible
    init {
        // Loading stays until getRecommends gets a result, which replaces it with a status built
        // from the error or the payload.
        pageStatus.value = PageStatus.Loading
        // One list is reused: each hotpage update clears it and refills it before it is published.
        val itemList = arrayListOf<BasicItem>()
        hotpageData.observe(this, Observer {
            itemList.clear()
            it?.forEach { bean ->
                val type = bean.type.let { t -> if(t.isNullOrEmpty()) "channel" else t }
                if(!TextUtils.isEmpty(bean.title))
                   itemList.add(ItemMainHeader(type,0,bean))
                // Numbering restarts at 1 in each section, and the header takes 0. seq also
                // advances for skipped TYPE_NONE items, so a section whose second of three items
                // is TYPE_NONE yields items numbered 1 and 3.
                var seq = 1
                bean.items?.forEach { item ->
                    val itemData = ItemMainData(bean.itemType,type,bean.title,seq++,item)
                    if(itemData.itemType!=MainRvAdapter.TYPE_NONE)itemList.add(itemData)
                }
            }
            itemMainData.value = itemList
        })

    }

    fun getItemMainData():MutableLiveData<List<BasicItem>?>{
        return itemMainData
    }

    fun getRecommends(){
        QtRepository.mediaApi(appCtx)
                .hotpage(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { payload, e ->
                    if (e != null) {
                        pageStatus.value = PageStatus.from(e)
                    } else if (payload != null) {
                        pageStatus.value = PageStatus.from(payload)
                        // Only an OK payload reaches hotpageData and so the init observer; any
                        // other payload only changes pageStatus.
                        if (payload.isOk()) hotpageData.value = payload.data
                    }
                })
                .handleLifecycle()
    }
    fun onClickUser(v: View){
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        ReportEvent.clickEvent("RecommendTabV2","mine")
        // Reports before the network check; the lambda opens the user screen when logged in,
        // otherwise the login screen.
        checkNetworkPolicy({
            if(AccountCache.getInstance().isLogin())UserActivity.Companion.start(v.context)
            else
            LoginActivity.Companion.start(v.context)
        })
    }

    fun onClickSearch(v: View){
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        SearchActivity.Companion.start(v.context)
        ReportEvent.clickEvent("RecommendTabV2","search")
    }

    fun onClickFavor(v: View){
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        FavorActivity.Companion.start(v.context)
        ReportEvent.clickEvent("RecommendTabV2","myFavorite")
    }

    fun onClickHistory(v: View){
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        HistoryActivity.Companion.start(v.context)
        ReportEvent.clickEvent("RecommendTabV2","listenHistory")
    }
    fun onClicPet(v: View){
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        PetActivity.Companion.start(v.context)
        ReportEvent.clickEvent("RecommendTabV2","game")
    }

}
