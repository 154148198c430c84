/*
 * Loads the user's play history and favourites and feeds them into two album adapters, with
 * pageStatus tracking loading, error, empty and content states. Data arrives either from
 * QtRepository requests or from a local database LiveData, is written into userHistory or
 * userFavor, and the observers set up in init convert it into adapter items and refresh the views.
 * The history source depends on login state: logged-in users get the remote list, others get the
 * local database list. Deletions are sent to the repository and, on success, trigger a fresh sync
 * rather than editing the lists in place.
 */
package fm.pelnofen.wear.user

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.scwang.smart.refresh.layout.api.RefreshLayout

import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.adapter.AlbumAdapter
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.SimpleChannel
import fm.pelnofen.wear.net.api.QtRepository
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.UserHistoryBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel
import pelnofen.fm.wear.framwork.viewmodel.PageStatus

class UserDataViewModel(ctx: Application) : BaseAndroidViewModel(ctx) {

    private val userHistory = MutableLiveData<List<UserHistoryBean>>()
    /**
     * Created on first access, which happens at the first synHistory call because that call
     * removes observers from it.
     */
    private val localHistory: LiveData<List<UserHistoryBean>> by lazy { AppDatabase.get(appCtx).userDao().liveHistory() }

    private val userFavor = MutableLiveData<List<SimpleChannel>>()

    val adapterHistory = AlbumAdapter(appCtx)
    val adapterFavor = AlbumAdapter(appCtx)

    init {
        // Stays Loading until the first sync result sets a different status.
        pageStatus.value = PageStatus.Loading
        userHistory.observe(this, Observer {
            if (it != null) {
                // Newest playTime first, for example play times 5 and 9 give the item with 9
                // first. Adapter positions follow this sorted order rather than userHistory's
                // order, which is why delHistory matches rows by cid instead of by index.
                adapterHistory.items = it.asSequence().sortedByDescending { it.playTime }.map { it.convert() }.toList()
                adapterHistory.notifyDataSetChanged()
            }
        })

        userFavor.observe(this, Observer { favors ->
            if (favors != null) {
                // Favourites keep the order the server returned.
                adapterFavor.items = favors.map { it.convert() }
                adapterFavor.notifyDataSetChanged()
            }
        })
    }

    /**
     * The refresh layout, if given, is finished on both error and success.
     */
    fun synFavor(refreshLayout: RefreshLayout? = null) {
        QtRepository.userApi(appCtx).listFavor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { result, error ->
                    refreshLayout?.finishRefresh()
                    // A result that is not ok and has no error changes neither the page status nor
                    // the list.
                    if (error != null) {
                        pageStatus.value = PageStatus.from(error)
                        return@BiConsumer
                    } else if (result != null && result.isOk()) {
                        pageStatus.value = PageStatus.from(result)
                        userFavor.value = result.data
                    }
                }).handleLifecycle()
    }

    /**
     * The position indexes adapterFavor.items. Items without a cid are ignored.
     */
    fun delFavor(position: Int) {
        val item = adapterFavor.items[position]
        if (item.cid == null) return
        val deleteItem = arrayListOf<SimpleChannel>()
        this.userFavor.value?.run {
            forEach { album ->
                if (item.cid != null && item.cid == album.channelId) {
                    deleteItem.add(album)
                }
            }
        }
        // The favourite is identified by an AlbumBean that carries only the cid as its id. On
        // success the whole list is fetched again, so the adapter changes only after the server
        // confirms. On error nothing is shown.
        QtRepository.get(appCtx).delFavor(AlbumBean().apply { id = item.cid })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { result, error ->
                    if (error != null) {
                        return@BiConsumer
                    } else if (result != null && result.isOk()) {
                        synFavor()
                    }
                }).handleLifecycle()
    }

    /**
     * The position indexes adapterHistory's sorted items. It is mapped back to userHistory entries
     * by cid equal to channelId.
     */
    fun delHistory(position: Int) {
        val item = adapterHistory.items[position]
        val deleteItem = arrayListOf<UserHistoryBean>()
        this.userHistory.value?.run {
            forEach { album ->
                if (item.cid == album.channelId) {
                    deleteItem.add(album)
                }
            }
        }
        // Only the first matching entry is deleted. If nothing matches, or its channelId is null,
        // no request is sent.
        deleteItem.firstOrNull()?.channelId?.run {
            QtRepository.get(QtWearApp.appCtx).delHistory(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BiConsumer { result: Payload<Void>?, error: Throwable? ->
                        if (error != null) {
                            // Shows a toast on failure, and the list is left unchanged.
                            showToast(QtWearApp.appCtx, "删除失败")
                            return@BiConsumer
                        } else if (result != null && result.isOk()) {
                            // Re-syncs through whichever source the current login state selects.
                            synHistory()
                        }
                    }).handleLifecycle()
        }
    }

    fun synHistory(refreshLayout: RefreshLayout? = null) {
        // Drops any observer registered by an earlier call, so repeated refreshes do not stack
        // duplicate local observers.
        localHistory.removeObservers(this)
        if (AccountCache.getInstance().isLogin) {
            QtRepository.userApi(appCtx).listHistory()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BiConsumer { result, error ->
                        refreshLayout?.finishRefresh()
                        if (error != null) {
                            pageStatus.value = PageStatus.from(error)
                            return@BiConsumer
                        } else if (result != null && result.isOk()) {
                            pageStatus.value = PageStatus.from(result)
                            userHistory.value = result.data
                        }
                    }).handleLifecycle()
        } else {
            // Not logged in, so the local database drives the list. This observer fires on every
            // database change until the next synHistory call removes it.
            localHistory
                    .observe(this@UserDataViewModel, Observer {
                        refreshLayout?.finishRefresh()
                        userHistory.value = it
                        // A null or empty list shows EmptyData instead of Content.
                        if (it.isNullOrEmpty()) {
                            pageStatus.value = PageStatus.EmptyData
                        } else {
                            pageStatus.value = PageStatus.Content
                        }
                    })
        }

    }
}
