/*
 * Shows the level explanation screen. It has a header bound to IntroLevelModel showing the current
 * level, a static column header, rows of level ranges from the server and a bottom spacer. start
 * passes the level under "arg1", and onCreate reads it back. The headers and footer are added
 * before initLevelTable fills the adapter.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityIntroLevelBinding
import fm.pelnofen.wear.databinding.HeaderIntroLevelBinding
import fm.pelnofen.wear.entity.LevelItem
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.net.api.CampaignService
import fm.pelnofen.wear.startActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.viewmodel.bindLifecycle

/**
 * desc:等级说明
 */
class IntroLevelActivity : BaseActivity() {

    companion object {
        val TAG = IntroLevelActivity::class.getTAG()
        /**
         * The level travels under the key "arg1", which onCreate reads.
         */
        fun start(context: Context, level: Int) {
            context.startActivity(
                IntroLevelActivity::class,
                bundleOf("arg1" to level)
            )
        }
    }

    val adapter: LevelAdapter = LevelAdapter()
    val model: IntroLevelModel = IntroLevelModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityIntroLevelBinding>(
            this,
            R.layout.activity_intro_level
        )
        binding.model = model
        // Falls back to level 1 when the extra is missing; setting level makes the header's
        // textLevel binding refresh.
        model.level = intent.getIntExtra("arg1", 1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Header order matters: the level sentence comes first, then the column header row.
        adapter.addHeaderView(
            HeaderIntroLevelBinding.inflate(
                layoutInflater
            ).apply { model = this@IntroLevelActivity.model }.root
        )
        adapter.addHeaderView(layoutInflater.inflate(R.layout.item_level_header, binding.recyclerView, false))
        adapter.addFooterView(layoutInflater.inflate(R.layout.item_level_footer_space, binding.recyclerView, false))
        binding.recyclerView.adapter = adapter
        initLevelTable(binding.recyclerView)
    }

    /**
     * The same list is reused on each load and cleared before it is refilled.
     */
    private val levelItems = ArrayList<LevelItem>()

    fun initLevelTable(recyclerView: RecyclerView) {
        CampaignService.INSTANCE.levelTable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { payload: Payload<List<LevelItem>>?, throwable: Throwable? ->
                levelItems.clear()
                throwable?.let { CommonUtils.handle(it) }
                payload?.let {payload->
                    if (payload.isOk()) {
                        // Null data counts as no rows.
                        levelItems.addAll(payload.data ?: emptyList())
                    }
                }
                adapter.setNewData(levelItems)
                recyclerView.adapter = adapter
            }.bindLifecycle(this)
    }
}
