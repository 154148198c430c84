package fm.pelnofen.wear.entity.media

/**
 * An album in a category's channel list.
 */
class Channel {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    /**
     * A single thumbnail url, unlike the three sizes in AlbumBean.
     */
    var thumb: String? = null
}
