package fm.pelnofen.wear.util

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Holds the onNext, onError, onSubscribe and onComplete callbacks, supplied
 * either as lambdas or as consumers / actions.
 */
class ObservableFlowableSubscriberBuilder<T, S> : CompletableSubscriberBuilder() {
    /**
     * Unset onNext and onSubscribe ignore their events. S is the type handed to onSubscribe, and
     * onError and onComplete are inherited.
     */
    @PublishedApi
    internal var onNext: Consumer<T> = Functions.emptyConsumer()
    @PublishedApi
    internal var onSubscribe: Consumer<S> = Functions.emptyConsumer()

    /**
     * Supply a lambda function that will be called when onNext is emitted.
     */
    fun onNext(onNext: (T) -> Unit) {
        // Lambda and Consumer setters share one field, so the last call wins.
        this.onNext = FunctionConsumer(onNext)
    }


    /**
     * Supply a lambda that will be called when onSubscribe is emitted.
     */
    fun onSubscribe(onSubscribe: (S) -> Unit) {
        this.onSubscribe = FunctionConsumer(onSubscribe)
    }

    /**
     * Supply a [Consumer] that will be called when onNext is emitted.
     */
    fun nextConsumer(onNext: Consumer<T>) {
        this.onNext = onNext
    }

    /**
     * Supply a [Consumer] that will be called when onSubscribe is emitted.
     */
    fun subscribeConsumer(onSubscribe: Consumer<S>) {
        this.onSubscribe = onSubscribe
    }
}
