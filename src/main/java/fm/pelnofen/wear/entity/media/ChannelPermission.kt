package fm.pelnofen.wear.entity.media

/**
 * Access to an album: valid, and the bought program ids (null or empty means the whole album).
 */
class ChannelPermission {
    /**
     * Nullable, so an absent field reads as null rather than false.
     */
    var valid: Boolean? = null
    var programIds: List<Int>? = null
}
