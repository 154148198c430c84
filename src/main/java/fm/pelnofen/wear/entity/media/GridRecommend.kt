package fm.pelnofen.wear.entity.media

import com.google.gson.annotations.SerializedName

/**
 * A hot-page section read as a grid of recommendations.
 */
class GridRecommend {
    var type: String? = null
    var title: String? = null
    /**
     * Same fields and keys as HotPage, so one section's JSON parses into either class.
     */
    @SerializedName("url_scheme")
    var urlScheme: String? = null
    var items: List<HotPageItem>? = null
}
