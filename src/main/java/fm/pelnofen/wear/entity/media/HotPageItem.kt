package fm.pelnofen.wear.entity.media

import com.google.gson.annotations.SerializedName

/**
 * One entry of a hot-page section.
 */
class HotPageItem {
    var title: String? = null
    @SerializedName("img_url")
    var imgUrl: String? = null
    @SerializedName("url_scheme")
    var urlScheme: String? = null
    /**
     * The annotated keys map snake_case to camelCase. title keeps its own name.
     */
    @SerializedName("rec_words")
    var recWords: String? = null
}
