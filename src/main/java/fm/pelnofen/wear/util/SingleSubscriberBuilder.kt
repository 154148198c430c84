/*
 * Holds the success and error consumers that the subscribeBy and subscribeLoginFilter extensions
 * read after running their initializer. Each setter, whether it takes a lambda or a Consumer,
 * replaces the field, so the last call wins.
 */
package fm.pelnofen.wear.util

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

open class SingleSubscriberBuilder<T> {
    var onSuccess: Consumer<T> = Functions.emptyConsumer()
    var onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    fun onSuccess(onSuccess: (T) -> Unit) {
        this.onSuccess = FunctionConsumer(onSuccess)
    }

    fun onError(onError: (Throwable?) -> Unit) {
        this.onError = FunctionConsumer(onError)
    }

    fun successConsumer(onSuccess: Consumer<T>) {
        this.onSuccess = onSuccess
    }

    fun errorConsumer(onError: Consumer<Throwable>) {
        this.onError = onError
    }
}
