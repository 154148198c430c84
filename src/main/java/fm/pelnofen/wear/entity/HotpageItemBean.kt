/*
 * Holds one hot-page entry and converts it into an ItemAlbum.
 */
package fm.pelnofen.wear.entity

import android.net.Uri
import fm.pelnofen.wear.adapter.ItemAlbum
import fm.pelnofen.wear.util.Convertible
import java.io.Serializable

class HotpageItemBean : Serializable, Convertible<ItemAlbum> {

    var title: String? = null
    var img_url: String? = null
    var rec_words: String? = null
    var url_scheme: String = ""
    var playcount: String? = null

    override fun convert(): ItemAlbum {

        return ItemAlbum().apply {
            setTitle(this@HotpageItemBean.title)
            setImgCover(img_url)
            // The cid is the second path segment of url_scheme, so a path /a/123 gives 123. A
            // missing segment gives null, and a non-numeric segment throws.
            setCid(Uri.parse(url_scheme)?.pathSegments?.getOrNull(1)?.toInt())
        }
    }
}
