/*
 * Describes one hot-page section and maps its type string to a MainRvAdapter view type, so the
 * multi-item list can choose a layout for each section.
 */
package fm.pelnofen.wear.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import fm.pelnofen.wear.main.MainRvAdapter

class HotpageBean : MultiItemEntity {
    var type: String? = null
    var title: String? = null
    var url_scheme: String = ""
    var items: List<HotpageItemBean>? = null

    override fun getItemType(): Int {
        when (type) {
            "Banner" -> {
                return MainRvAdapter.TYPE_BANNER
            }
            "TopicGrid" -> {
                return MainRvAdapter.TYPE_TOPIC
            }
            "IconGrid" -> {
                return MainRvAdapter.TYPE_ICON
            }
            "ListRecommend" -> {
                return MainRvAdapter.TYPE_LIST
            }
            "GridRecommend" -> {
                return MainRvAdapter.TYPE_GRID
            }
            else -> {

            }
        }
        // Reached when no case matches. That includes a null type and any difference in case, so
        // "banner" also gets TYPE_NONE.
        return MainRvAdapter.TYPE_NONE
    }
}
