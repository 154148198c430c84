/*
 * Adapts a one-argument Kotlin lambda to RxJava's Consumer, passing each accepted value.
 */
package fm.pelnofen.wear.util

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(next: T) {
        function(next)
    }
}
