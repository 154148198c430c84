/*
 * Shows a two-column grid of book entries for a category id and title passed as intent extras,
 * with the data loaded through BookListViewModel. onCreate binds the layout, then runs
 * initAdapter, initLoading and initData in that order; initLoading must come before initData,
 * because initData's showLoading call is skipped while refreshLoadingUtil is still null. Each
 * listLiveData emission refills the shared bookList the adapter draws, and bookListException
 * switches the LoadSir page state through RefreshLoadingUtil. A tap on a book cell opens its
 * urlScheme and reports a click with a channel id from getChanelId, and
 * ChannelItemViewEventReporter uses the same lookup for item views.
 */
package fm.pelnofen.wear.booklist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityBookListBinding
import fm.pelnofen.wear.entity.QTEntity
import fm.pelnofen.wear.util.ChannelItemViewEventReporter
import fm.pelnofen.wear.util.RefreshLoadingUtil
import fm.pelnofen.wear.util.SchemaHandler
import fm.pelnofen.wear.util.SchemeUtils
import fm.pelnofen.wear.util.WearUtils
import fm.pelnofen.wear.view.loadstate.MainEmptyCallback
import fm.pelnofen.wear.view.loadstate.MainErrorCallback
import fm.pelnofen.wear.view.loadstate.MainLoadingCallBack
import fm.pelnofen.wear.view.loadstate.MainNetErrorCallback
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

class BookListActivity : BaseActivity() {
    private lateinit var binding: ActivityBookListBinding
    private val viewModel: BookListViewModel by lazy {
        getViewModel(BookListViewModel::class.java)
    }
    private var adapter: MultiItemTypeAdapter<QTEntity>? = null
    /**
     * The adapter is built over this list, so observers clear and refill it in place rather than
     * replacing it.
     */
    private val bookList: ArrayList<QTEntity> = ArrayList()

    private var refreshLoadingUtil: RefreshLoadingUtil? = null
    /**
     * The reporter maps an adapter position to a channel id through getChanelId, which returns
     * null for anything that is not a book with a usable scheme.
     */
    private val channelReporter: ChannelItemViewEventReporter by lazy {
        ChannelItemViewEventReporter("Recommendlist", "recommend") { getChanelId(it) }
    }

    companion object {
        private const val INTENT_ARG_1 = "arg1"
        private const val INTENT_ARG_2 = "arg2"

        /**
         * Puts the id and title under the same extra keys that onCreate reads back.
         */
        fun startTab(context: Context, id: Int, title: String) {
            val intent = Intent(context, BookListActivity::class.java)
            intent.putExtra(INTENT_ARG_1, id)
            intent.putExtra(INTENT_ARG_2, title)
            context.startActivity(intent)
        }

        fun startCategory(context: Context, id: Int, title: String) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_list)
        binding.setVariable(BR.bookListVM, viewModel)
        // A missing id extra gives category 0, and a missing title gives an empty string.
        viewModel.categoryId = intent.getIntExtra(INTENT_ARG_1, 0)
        viewModel.title.set(intent.getStringExtra(INTENT_ARG_2) ?: "")

        initAdapter()
        initLoading()

        initData()
        // The reporter is attached with post, so it hooks the recycler only after the current
        // main-thread work, once the adapter and layout manager are set.
        binding.recycler?.post { channelReporter.initRecyclerView(binding.recycler) }
        ReportEvent.enterEvent("Recommendlist")
    }

    private fun initAdapter() {
        adapter = MultiItemTypeAdapter(this, bookList)
        // Book cells get WearUtils.itemSize as their image height, and the bottom delegate handles
        // footer entities.
        adapter?.addItemViewDelegate(BookListDataDelegate(WearUtils.itemSize))
        adapter?.addItemViewDelegate(BookListBottomDelegate())
        adapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder, position: Int) {
                adapter?.datas?.let {
                    // This bounds check ignores clicks for positions beyond the current data, for
                    // example a tap that arrives after a refresh has shrunk the list.
                    if (it.size > position) {
                        it[position].let { entity ->
                            when (entity) {
                                is BookItemEntity -> {
                                    // Only book entries with a non-empty urlScheme navigate and
                                    // report; footers and books without a scheme ignore the tap.
                                    if (!entity.hotPageData.urlScheme.isNullOrEmpty()) {
                                        SchemaHandler.parse(
                                            this@BookListActivity, entity.hotPageData.urlScheme!!
                                        )

                                        ReportEvent.clickEvent(
                                            "Recommendlist",
                                            "recommend",
                                            seq = position,
                                            channelId = getChanelId(position)
                                        )
                                    }
                                }
                                else -> {
                                    //Nothing
                                }
                            }
                        }
                    }
                }
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })

        binding.recycler.adapter = adapter


        // Book cells take one of two spans, and any other entity or an out-of-range position takes
        // both. For example, [book, book, book, bottom] lays out as rows [0,1], [2] and [3], with
        // the footer wrapping to its own full-width row.
        binding.recycler.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return adapter?.datas?.let {
                        // This inner return exits getSpanSize directly, so the trailing "?: 2"
                        // only applies when the adapter or its datas is null.
                        return if (it.size <= position) {
                            2
                        } else {
                            if (it[position] is BookItemEntity) {
                                1
                            } else {
                                2
                            }
                        }
                    } ?: 2
                }
            }
        }
    }

    private fun initLoading() {
        // The service wraps flState with four page states and starts in loading. Its reload
        // listener, fired from a state view such as an error page, requests the data again.
        val loadService: LoadService<*> =
            LoadSir.Builder().addCallback(MainLoadingCallBack()).addCallback(MainErrorCallback())
                .addCallback(MainEmptyCallback()).addCallback(MainNetErrorCallback())
                .setDefaultCallback(MainLoadingCallBack::class.java)
                .build().register(binding.flState) { t: View? ->
                    viewModel.getBookData()
                }

        binding.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh shows the loading state before refetching, like the first load
                // in initData.
                refreshLoadingUtil?.showLoading()
                viewModel.getBookData()
            }
        })

        binding.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getBookData()
            }
        })

        // Both gestures start switched off, so the first load comes from initData and later loads
        // come from the LoadSir reload listener.
        binding.refreshLayout?.setEnableLoadMore(false)
        binding.refreshLayout?.setEnableRefresh(false)

        refreshLoadingUtil = RefreshLoadingUtil().also {
            // The unchecked cast turns the star-projected service into the LoadService<Any> type
            // that RefreshLoadingUtil's property takes.
            it.loadService = loadService as LoadService<Any>
            it.emptyCallback = MainEmptyCallback::class.java
            it.loadingCallback = MainLoadingCallBack::class.java
            it.errorCallback = MainErrorCallback::class.java
            it.netErrorCallback = MainNetErrorCallback::class.java
        }

    }

    private fun initData() {
        // Each emission replaces the whole list rather than appending to it. The page state is
        // then chosen from the emitted list, and any running refresh animation is finished.
        viewModel.listLiveData.observe(this, object : Observer<List<QTEntity>> {
            override fun onChanged(t: List<QTEntity>?) {
                if (bookList.isNotEmpty()) {
                    bookList.clear()
                }
                // A null emission leaves bookList empty, and that null is still passed to
                // refreshPageState.
                t?.let { bookList.addAll(it) }
                adapter?.notifyDataSetChanged()

                refreshLoadingUtil?.refreshPageState(err = null, pageList = t)
                binding.refreshLayout.finishRefresh()
            }
        })

        viewModel.bookListException.observe(this, object : Observer<Throwable> {
            override fun onChanged(t: Throwable?) {
                // Null throwables are ignored. Otherwise the current bookList is passed rather
                // than a new result, so the state decision sees what is already on screen.
                t?.let {
                    CommonUtils.handle(it)
                    refreshLoadingUtil?.refreshPageState(err = it, pageList = bookList)
                    binding.refreshLayout.finishRefresh()
                }
            }
        })

        // The fetch starts only after both observers are attached. showLoading then works because
        // initLoading has already created refreshLoadingUtil.
        viewModel.getBookData()
        refreshLoadingUtil?.showLoading()
    }

    override fun onPause() {
        super.onPause()
        channelReporter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        channelReporter.onDestroy()
    }

    /**
     * Looks up the entity in the view model's current list, not in bookList, and returns the first
     * value SchemeUtils extracts from its urlScheme. A negative or out-of-range position, a
     * non-book entity, or an extracted value of 0 all give null; for example, position 5 on a
     * four-item list gives null.
     */
    private fun getChanelId(position: Int): Int? {
        if (position < 0) return null
        return viewModel.listLiveData.value?.let {
            if (position < it.size) {
                it[position]
            } else {
                null
            }
        }?.let {
            when (it) {
                is BookItemEntity -> {
                    // A missing urlScheme is parsed as an empty Uri instead of failing on null.
                    val scheme = SchemeUtils.getSchemePar(Uri.parse(it.hotPageData.urlScheme ?: ""))[0]
                    // The return here exits getChanelId from inside the let, so the outer
                    // expression's value is not used for book entries.
                    return if (scheme != 0) {
                        scheme
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
