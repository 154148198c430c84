package fm.pelnofen.wear.util

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Holds the onError and onComplete callbacks, supplied either as lambdas
 * or as a [Consumer] / [Action].
 */
open class CompletableSubscriberBuilder {

    /**
     * ON_ERROR_MISSING hands unhandled errors to RxJava's global error handler instead of dropping
     * them. The completion default is a no-op.
     */
    @PublishedApi
    internal var onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING
    @PublishedApi
    internal var onComplete: Action = Functions.EMPTY_ACTION
    /**
     * Supply a lambda function that will be called when onError is emitted.
     */
    fun onError(onError: (Throwable) -> Unit) {
        // The lambda and Consumer setters write the same field, so the last call wins.
        this.onError = FunctionConsumer(onError)
    }

    /**
     * supply a lambda function that will be called when onComplete is emitted.
     */
    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = FunctionAction(onComplete)
    }

    /**
     * Supply a [Consumer] that will be called when onError is emitted.
     */
    fun errorConsumer(onError: Consumer<Throwable>) {
        this.onError = onError
    }

    /**
     * Supply an [Action] that will be called when onComplete is emitted.
     */
    fun completeAction(onComplete: Action) {
        this.onComplete = onComplete
    }
}
