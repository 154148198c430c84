/*
 * Runs the search screen: a text field whose submitted text goes to SearchViewModel.doSearch, and
 * a list whose item taps start playback and are reported. The view model is built lazily on its
 * first access in onCreate, and that same step installs its item-click and refresh callbacks, so
 * both exist before the layout is bound. Keyboard and voice-icon setup depends on a flavor string
 * compared against a fixed name. In either branch, the editor action starts a search.
 */
package fm.pelnofen.wear.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivitySearchBinding
import fm.pelnofen.wear.logd
import fm.pelnofen.wear.play.PlayActivity

import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.bindingadapter.bindVarible
import pelnofen.fm.wear.framwork.bindingadapter.setVisibleOrGone
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.ActivityUtils
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.utils.Utils
import pelnofen.fm.wear.framwork.viewmodel.PageStatus
import pelnofen.fm.wear.framwork.viewmodel.getViewModel
import pelnofen.fm.wear.framwork.viewmodel.isNetworkConnected

class SearchActivity : BaseActivity(){
    /**
     * The refresh callback calls findViewById each time it runs, so it relies on onCreate having
     * already set the content view.
     */
    val searchVM:SearchViewModel by lazy {
        val vm =  getViewModel(SearchViewModel::class.java)
        vm.adapter.onItemClick = { view, position ->
            if(!HelpUtil.isOnDoubleLongClick()){
                // Only album rows start playback and are reported, and taps on rows of any other
                // view type are ignored.
                if(vm.adapter.getItemViewType(position)==R.layout.item_album){
                    val bean = vm.adapter.getItem(position)
                    val cid = bean.cid
                    // Playback starts only when cid is non-null, but the click is still reported,
                    // then with a null channelId.
                    cid?.let {
                        PlayActivity.play(this,cid,bean.pid)
                    }
                    // no search results means the list shows recommendations
                    var event= if(vm.adapter.resultCount==0) "recItem" else "resItem"
                    // The adapter position is shifted down by one, so the row at position 3 is
                    // reported with seq 2.
                    ReportEvent.clickEvent("SearchResult",event, seq = position-1,channelId = cid)
                }
            }
        }
        // When offline, the page goes straight to the error state without a request. Otherwise the
        // current field text is searched again, and empty text reloads recommendations instead.
        vm.onRefresh = {
            vm.logd(vm.TAG,"onRefresh")
            if(!isNetworkConnected(vm.appCtx))
                vm.pageStatus.setValue(PageStatus.Error)
            else{
                val editText = findViewById<EditText>(R.id.et_search)
                val text =editText.text?.toString() ?:""
                vm.doSearch(text)
            }
        }
        vm
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding:  ActivitySearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.vm = searchVM
        binding.bindVarible(this, BR.pageStatus, searchVM.pageStatus)
        // Pull gestures are switched off in both directions, so swiping on the refresh layout
        // never starts a load.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        val flavor = "huaweikid".lowercase()
        val isWeiLan= flavor == "xiaotiancai"
        if(isWeiLan){
            val editText = findViewById<EditText>(R.id.et_search)
            editText.inputType = 0x6f
            findViewById<ImageView>(R.id.iv_voice).setVisibleOrGone(true)
            findViewById<EditText>(R.id.et_search).setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        val editText = findViewById<EditText>(R.id.et_search)
                        val text: String =editText.text?.toString()?:""
                        searchVM.doSearch(text)
                        TextUtils.isEmpty(text)
                    }
                    return false
                }
            })
        }
        else{
            findViewById<ImageView>(R.id.iv_voice).setVisibleOrGone(false)
            val editText = findViewById<EditText>(R.id.et_search)
            editText.inputType = 1
        }
        findViewById<ImageView>(R.id.iv_voice).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Utils.showInput(this@SearchActivity,findViewById<EditText>(R.id.et_search))
            }
        })
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val editText = findViewById<EditText>(R.id.et_search)
                val text: String =editText.text?.toString()?:""
                searchVM.doSearch(text)
                // Returning true marks the editor action as consumed. With empty text it returns
                // false, so default editor handling still runs after doSearch has already reloaded
                // recommendations.
                return !TextUtils.isEmpty(text)
            }
        })
        // The entry event is sent from onCreate, so a recreated activity reports it again.
        ReportEvent.enterEvent("SearchResult")
    }

    companion object{
        /**
         * Entry point for other screens, which only need a Context to open search.
         */
        fun start(context: Context){
            ActivityUtils.startActivity(context, SearchActivity::class.java)
        }
    }

}
