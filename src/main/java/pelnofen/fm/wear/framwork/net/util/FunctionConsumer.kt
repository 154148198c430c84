/*
 * Adapts a Kotlin lambda to RxJava's Consumer, calling it with each item.
 */
package pelnofen.fm.wear.framwork.net.util

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: (t:T) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
