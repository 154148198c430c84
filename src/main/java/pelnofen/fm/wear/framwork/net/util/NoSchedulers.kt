/*
 * Marks functions; runtime retention lets reflection read the mark.
 */
package pelnofen.fm.wear.framwork.net.util

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NoSchedulers
