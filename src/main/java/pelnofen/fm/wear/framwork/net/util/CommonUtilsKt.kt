@file:JvmName("CommonUtilsKt")

package pelnofen.fm.wear.framwork.net.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

import java.io.IOException

import retrofit2.HttpException

/**
 * The exception is created at subscribe time, so its stack records where the subscription was
 * made.
 */
private fun ioExceptionIgnoringConsumer(): Consumer<Throwable> {
    val tracker = Exception("Subscribed here")
    return Consumer { e ->
        when {
            // IO errors are dropped silently.
            e is IOException -> return@Consumer
            // HTTP errors are always printed; 5xx stops there.
            e is HttpException -> {
                e.printStackTrace()
                if (e.code()/100 == 5) {
                    return@Consumer
                }
            }
            // Any other error is printed with where the subscription was made. It is not thrown:
            // offline calls and server error codes arrive here as such errors, and thrown they
            // would reach RxJava's global handler, which ends the app.
            else -> tracker.initCause(e).printStackTrace()
        }
    }
}

/**
 * Each of these overloads pairs its success callback with the same error consumer.
 */
fun <T> Observable<T>.subscribeIgnoringIoException(onNext: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onNext), ioExceptionIgnoringConsumer())
}

fun <T> Single<T>.subscribeIgnoringIoException(onSuccess: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onSuccess), ioExceptionIgnoringConsumer())
}

fun <T> Maybe<T>.subscribeIgnoringIoException(onSuccess: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onSuccess), ioExceptionIgnoringConsumer())
}

fun <T> Flowable<T>.subscribeIgnoringIoException(onNext: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onNext), ioExceptionIgnoringConsumer())
}

fun Completable.subscribeIgnoringIoException(): Disposable {
    // Completion needs no callback, so an empty action is passed.
    return this.subscribe(Functions.EMPTY_ACTION, ioExceptionIgnoringConsumer())
}
