package fm.pelnofen.wear.entity.media

import fm.pelnofen.wear.adapter.ItemAlbum
import fm.pelnofen.wear.util.Convertible
import java.io.Serializable

/**
 * A favourite album as the user endpoints list it.
 */
class SimpleChannel : Serializable, Convertible<ItemAlbum> {
    var channelId: Int = 0
    var id: Int = 0
    var title: String? = null
    var description: String? = null
    var thumb: String? = null

    override fun convert(): ItemAlbum {
        return ItemAlbum().apply {
            // channelId, not id, becomes the item's cid. The server sends them as separate fields.
            setCid(channelId)
            // Qualified so the value is this SimpleChannel's title, even if ItemAlbum has a title
            // of its own.
            setTitle(this@SimpleChannel.title)
            setImgCover(thumb)
        }
    }
}
