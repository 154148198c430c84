package fm.pelnofen.wear.entity.media

/**
 * Stream addresses of a program: each edition carries its urls.
 */
class Editions {
    var editions: List<Edition>? = null

    class Edition {
        var format: String? = null
        /**
         * Null when the server omits it, so check before picking a url.
         */
        var urls: List<String>? = null
    }
}
