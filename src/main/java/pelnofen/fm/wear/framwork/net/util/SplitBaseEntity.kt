package pelnofen.fm.wear.framwork.net.util

/**
 * The reply is a BaseEntity wrapper and only its data reaches the caller. With strict, a non-zero
 * error code or a missing data fails the call with a QTApiException.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SplitBaseEntity(val strict: Boolean = true)
