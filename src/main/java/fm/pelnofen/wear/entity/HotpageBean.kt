package fm.pelnofen.wear.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HotpageBean : MultiItemEntity {
    var type: String? = null
    var title: String? = null
    var url_scheme: String = ""
    var items: List<HotpageItemBean>? = null

    /**
     * Maps the section type string to a view type; an unknown or null type yields -1, so the
     * adapter needs a layout for it.
     */
    override fun getItemType(): Int {
        when (type) {
            "Banner" -> {
                return 1
            }
            "TopicGrid" -> {
                return 2
            }
            "IconGrid" -> {
                return 3
            }
            "ListRecommend" -> {
                return 4
            }
            "GridRecommend" -> {
                return 5
            }
            else -> {

            }
        }
        return -1
    }
}
