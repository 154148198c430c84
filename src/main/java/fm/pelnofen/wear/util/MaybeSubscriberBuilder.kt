package fm.pelnofen.wear.util

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

/**
 * Adds onComplete, for a Maybe that finishes without emitting a value. An unset onComplete stays a
 * no-op.
 */
class MaybeSubscriberBuilder<T>: SingleSubscriberBuilder<T>() {
    @PublishedApi
    internal var onComplete: Action = Functions.EMPTY_ACTION

    /**
     * supply a lambda function that will be called when onComplete is emitted.
     */
    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = FunctionAction(onComplete)
    }

    /**
     * Supply an [Action] that will be called when onComplete is emitted.
     */
    fun completeAction(onComplete: Action) {
        this.onComplete = onComplete
    }
}
