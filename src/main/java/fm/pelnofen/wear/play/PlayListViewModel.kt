/*
 * Keeps a paged list of programs for the current album and grows it backwards or forwards as the
 * user pulls the refresh layout. A payload posted to curPayload replaces the list and sets both
 * page cursors to its page. prev and next then fetch the page before or after it through an Rx
 * Single that runs on the IO scheduler and delivers on the main thread, and prepend or append the
 * result. checkIndex runs first in each of them so that hasPrev and hasNext match the current
 * cursors. The adapter colours each row by the playing program and the played record held in its
 * extras, and calls PlayActivity.play on a tap.
 */
package fm.pelnofen.wear.play

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.loge
import fm.pelnofen.wear.databinding.ItemPlayListBinding
import fm.pelnofen.wear.player.MediaDataCenter
import fm.pelnofen.wear.player.ProgramRecord
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import androidx.databinding.ViewDataBinding
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapter
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingHolder
import pelnofen.fm.wear.framwork.bindingadapter.setVisibleOrGone
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel

class PlayListViewModel(ctx: Application) : BaseAndroidViewModel(ctx) {

    val curAlbum = MutableLiveData<AlbumBean>()
    val curProgram = MutableLiveData<AlbumProgramBean>()
    val playList = MutableLiveData<List<AlbumProgramBean>>()
    /**
     * Posting a successful payload here replaces playList and resets the paging state through the
     * observer in init.
     */
    val curPayload = MutableLiveData<Payload<List<AlbumProgramBean>>>()

    /**
     * Both cursors start at the loaded page. For a payload with page 3, the first prev asks for
     * page 2 and the first next asks for page 4.
     */
    init {
        curPayload.observe(this, Observer {
            if (it != null && it.isOk()) {
                playList.value = it.data
                // new load
                total = it.total
                pagesize = it.pagesize
                prev = it.page
                next = it.page
            }
        })
    }

    var hasPrev = true
    var hasNext = true
    private var total: Int = 0
    private var pagesize: Int = 0
    /**
     * prev and next are the lowest and highest pages already merged into playList.
     */
    private var prev: Int = 0
    private var next: Int = 0

    /**
     * Clamps prev to at least 1 and clears hasPrev once it is there. hasNext holds while the pages
     * up to next fall short of total. With pagesize 20 and total 45, next 2 gives 40 < 45, so
     * there is more, while next 3 gives 60, so there is none.
     */
    fun checkIndex() {
        if (prev > 1) {
            hasPrev = true
        } else {
            prev = 1
            hasPrev = false
        }
        hasNext = next * pagesize < total
    }

    /**
     * Decrements the cursor before the request. On success the cursor takes the page the server
     * returned, and the new items go in front of the existing list.
     */
    fun prev(refreshLayout: RefreshLayout) {
        checkIndex()
        if (hasPrev) {
            // Nothing is fetched while there is no current album id.
            curAlbum.value?.id?.let {
                (
                        loadPrograms(it, --prev)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(BiConsumer { payload, thr ->
                                    refreshLayout.finishLoadMore()
                                    // On an error or a reply that is not ok the cursor steps back,
                                    // so the next call asks for the failed page again.
                                    if (payload?.isOk() != true) prev++
                                    if (thr != null) {
                                        loge(javaClass.simpleName, "", thr)
                                        return@BiConsumer
                                    }
                                    // Only an ok payload changes the list. Empty or null data
                                    // leaves playList as it is.
                                    if (payload != null && payload.isOk()) {
                                        prev = payload.page
                                        payload.data?.let {
                                            if (!it.isNullOrEmpty()) {
                                                // A new list is built with the earlier page first,
                                                // so the LiveData receives a fresh value.
                                                val list = ArrayList<AlbumProgramBean>()
                                                list.addAll(it)
                                                playList.value?.let {
                                                    list.addAll(it)
                                                }
                                                playList.value = list
                                            }
                                        }
                                    }
                                })
                ).handleLifecycle()
            }
        }
        // This runs straight after subscribing, before any reply arrives. The load-more indicator
        // is finished in the callback.
        refreshLayout.finishRefresh()
    }

    /**
     * Mirrors prev: it increments the cursor and appends the fetched page after the existing
     * items.
     */
    fun next(refreshLayout: RefreshLayout) {
        checkIndex()
        if (hasNext) {
            curAlbum.value?.id?.let {
                (
                        loadPrograms(it, ++next)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(BiConsumer { payload, thr ->
                                    refreshLayout.finishLoadMore()
                                    // On an error or a reply that is not ok the cursor steps back,
                                    // so the next call asks for the failed page again.
                                    if (payload?.isOk() != true) next--
                                    if (thr != null) {
                                        loge(javaClass.simpleName, "", thr)
                                        return@BiConsumer
                                    }
                                    if (payload != null && payload.isOk()) {
                                        next = payload.page
                                        payload.data?.let {
                                            val data = it
                                            if (!data.isNullOrEmpty()) {
                                                // Existing items come first, then the new page.
                                                val list = ArrayList<AlbumProgramBean>()
                                                playList.value?.let {
                                                    list.addAll(it)
                                                }
                                                list.addAll(data)
                                                playList.value = list
                                            }
                                        }
                                    }
                                })
                ).handleLifecycle()
            }
        }
        // This also runs before the reply. The callback calls finishLoadMore again when the reply
        // arrives.
        refreshLayout.finishLoadMore()
    }

    /**
     * Delegates to MediaDataCenter. checkIndex treats page 1 as the lowest page.
     */
    fun loadPrograms(cid: Int, page: Int): Single<Payload<List<AlbumProgramBean>>> = MediaDataCenter.getProgramList(cid, page)

    val adapterList: RecyclerBindingAdapter<AlbumProgramBean> = object : RecyclerBindingAdapter<AlbumProgramBean>(QtWearApp.appCtx, BR.itemVM, R.layout.item_play_list) {
        override fun onBindViewHolder(holder: RecyclerBindingHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            val bean = items[position]
            val binding = holder.binding as ItemPlayListBinding
            val tvPlayListItemTitle = binding.tvTitle
            val freeTag = binding.tag
            // extras may hold the playing program under its class TAG and a map from program id to
            // ProgramRecord under "map". Either one may be absent.
            val program = extras[AlbumProgramBean::class.getTAG()] as AlbumProgramBean?
            val map: HashMap<Int, ProgramRecord>? = extras["map"] as HashMap<Int, ProgramRecord>?
            val record = map?.get(bean.id)

            tvPlayListItemTitle.text = bean.title
            freeTag.setVisibleOrGone(bean.isFree)

            // Playing takes precedence over played. A row whose id matches both the playing
            // program and the record's pid gets the playing colour.
            tvPlayListItemTitle.setTextColor(tvPlayListItemTitle.resources.getColor(
                    when {
                        program?.id == bean.id -> R.color.text_program_playing
                        record?.pid == bean.id -> R.color.text_program_played
                        else -> R.color.text_program
                    }
            ))

            holder.itemView.setOnClickListener {

                val album = curAlbum.value
                val aid = album?.id
                // Reads items at the position captured when the row was bound, not at click time.
                val id = items[position].id

                // The tap is ignored whenever HelpUtil.isOnDoubleLongClick returns true.
                val onDoubleLongClick = HelpUtil.isOnDoubleLongClick()

                // Playback starts only when both the album id and the program id are non-null.
                if (!onDoubleLongClick && aid != null && id != null) {
                    PlayActivity.play(QtWearApp.appCtx, aid, id)
                }
            }
        }
    }
}
