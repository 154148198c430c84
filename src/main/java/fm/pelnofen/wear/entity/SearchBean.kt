/*
 * Holds one search result and converts it into an ItemAlbum.
 */
package fm.pelnofen.wear.entity

import fm.pelnofen.wear.adapter.ItemAlbum
import fm.pelnofen.wear.util.Convertible
import java.io.Serializable

class SearchBean : Serializable, Convertible<ItemAlbum> {
    /**
     * The setter is private, so outside code only reads id; if id stays null, the album's cid is
     * null.
     */
    var id: Int? = null
        private set
    val description: String = ""
    val title: String = ""
    val thumb: String = ""
    val type: String = "channel_ondemand"

    /**
     * Only id, title and thumb are copied.
     */
    override fun convert(): ItemAlbum {
        return ItemAlbum().apply {
            setCid(id)
            setTitle(this@SearchBean.title)
            setImgCover(thumb)
        }
    }
}
