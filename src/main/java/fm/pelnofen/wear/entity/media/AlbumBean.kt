package fm.pelnofen.wear.entity.media

import java.io.Serializable

/**
 * An album (channel on demand) as the media endpoints return it.
 */
class AlbumBean : Serializable {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var thumbs: Thumbs? = null
    var podcasters: List<Podcaster>? = null

    /**
     * Nested types are Serializable as well, or serializing an AlbumBean holding them throws
     * NotSerializableException.
     */
    class Thumbs : Serializable {
        var smallThumb: String? = null
        var mediumThumb: String? = null
        var largeThumb: String? = null
    }

    class Podcaster : Serializable {
        var nickname: String? = null
    }
}
