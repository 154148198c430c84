package fm.pelnofen.wear.entity.media

import java.io.Serializable

/**
 * One program of an album; duration is in seconds, order is the 1-based place in the album and is
 * set by the player, not by the server.
 */
class AlbumProgramBean : Serializable {
    var id: Int? = null
    var title: String? = null
    /**
     * 0 when the server omits it. Gson keeps this initialiser because the class has a no-argument
     * constructor.
     */
    var duration: Int = 0
    var isFree: Boolean = false
    var order: Int = 0
}
