/*
 * Binds each LevelItem to an item_level row: range text as is, level prefixed, e.g. level 3 shows
 * "Lv.3".
 */
package fm.pelnofen.wear.pet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.LevelItem

class LevelAdapter : BaseQuickAdapter<LevelItem, BaseViewHolder>(R.layout.item_level) {
    override fun convert(helper: BaseViewHolder, item: LevelItem) {
        helper.setText(R.id.tv_range,item.range)
        helper.setText(R.id.tv_level,"Lv.${item.level}")


    }

}
