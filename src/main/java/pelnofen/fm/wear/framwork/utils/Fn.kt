/*
 * No-op lambdas that serve as default callbacks, and chaining helpers that run a block on the
 * receiver only when a condition holds and then return the receiver unchanged.
 */
package pelnofen.fm.wear.framwork.utils

fun emptyAction0(): () -> Unit = {}
fun <T> emptyAction(): (T) -> Unit = {}
fun emptyError(): (Throwable) -> Unit = {}

inline fun <T> T.applyIf(condition: Boolean, block: (T) -> Unit): T {
    if (condition) block(this)
    return this
}
inline fun <T> T.alsoIf(condition: Boolean, block: (T) -> Unit): T {
    if (condition) block(this)
    return this
}

/**
 * The predicate is evaluated exactly once, when the call is made.
 */
inline fun <T> T.applyIf(predicate: () -> Boolean, block: (T) -> Unit): T {
    if (predicate()) block(this)
    return this
}
inline fun <T> T.alsoIf(predicate: () -> Boolean, block: (T) -> Unit): T {
    if (predicate()) block(this)
    return this
}
