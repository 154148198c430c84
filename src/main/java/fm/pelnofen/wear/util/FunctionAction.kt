/*
 * Adapts a no-argument Kotlin lambda to RxJava's Action by calling it in run.
 */
package fm.pelnofen.wear.util

import io.reactivex.functions.Action

internal class FunctionAction(val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
