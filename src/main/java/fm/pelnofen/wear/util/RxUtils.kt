/*
 * Extension functions that attach subscribers to RxJava 2 sources in two ways. The
 * subscribeIgnoringIoException family pairs one success or next callback with the error consumer
 * below. The subscribeBy family runs a builder lambda that fills callback fields, then hands those
 * fields to the matching subscribe overload. The subscribeLoginFilter variants add a filter that
 * reads the AccountCache login state for each item as it arrives, not at subscription time.
 */
package fm.pelnofen.wear.util

import fm.pelnofen.wear.account.AccountCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import org.reactivestreams.Subscription
import retrofit2.HttpException
import java.io.IOException

/**
 * Error consumer that silently drops IO errors and prints all others.
 */
fun ioExceptionIgnoringConsumer(): Consumer<Throwable> {
    return object : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            t?.let {
                when (it) {
                    is IOException -> return
                    is HttpException -> {
                        it.printStackTrace()
                        // The trace is printed before the status is read, so every HttpException
                        // is printed whatever its code. A 503 gives 503 / 100 = 5 and returns
                        // here, and other codes leave the when with nothing further to run.
                        val code = it.code()
                        if (code / 100 == 5) {
                            return
                        }
                    }
                    // Any other error, e.g. a null dereference or a parse failure, is printed too.
                    else -> it.printStackTrace()
                }
            }
        }
    }
}

fun <T> Observable<T>.subscribeIgnoringIoException(onNext: (T) -> Unit): Disposable {
    // No completion callback is passed, so completion is ignored and only onNext and errors are
    // handled.
    return subscribe(FunctionConsumer(onNext), ioExceptionIgnoringConsumer())
}

fun <T> Single<T>.subscribeIgnoringIoException(onSuccess: (T) -> Unit): Disposable {
    return subscribe(FunctionConsumer(onSuccess), ioExceptionIgnoringConsumer())
}

fun <T> Maybe<T>.subscribeIgnoringIoException(onSuccess: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onSuccess), ioExceptionIgnoringConsumer())
}

fun <T> Flowable<T>.subscribeIgnoringIoException(onNext: (T) -> Unit): Disposable {
    return this.subscribe(FunctionConsumer(onNext), ioExceptionIgnoringConsumer())
}

fun Completable.subscribeIgnoringIoException(): Disposable {
    return this.subscribe(Functions.EMPTY_ACTION, ioExceptionIgnoringConsumer())
}

fun <T> Observable<T>.subscribeLoginFilter(): Observable<T> {
    // Items that arrive while logged out are dropped, and the stream still completes or errors as
    // usual.
    return filter { AccountCache.getInstance().isLogin }
}

fun <T> Single<T>.subscribeLoginFilter(): Single<T> {
    // filter turns the Single into a Maybe, and toSingle turns an empty result into a
    // NoSuchElementException. A logged-out subscriber therefore gets an error instead of a value.
    return filter { AccountCache.getInstance().isLogin }.toSingle()
}

fun <T> Single<T>.subscribeLoginFilter(initializer: SingleSubscriberBuilder<T>.() -> Unit): Disposable {
    val builder = SingleSubscriberBuilder<T>().also(initializer)
    // When logged out the filtered Maybe completes empty, so neither callback runs.
    return filter { AccountCache.getInstance().isLogin }.subscribe(builder.onSuccess, builder.onError)
}

fun <T> Single<T>.subscribeBy(initializer: SingleSubscriberBuilder<T>.() -> Unit): Disposable {
    val builder = SingleSubscriberBuilder<T>().also(initializer)
    // Callbacks the initializer leaves unset keep the builder defaults, so an unset onError stays
    // ON_ERROR_MISSING and the error is reported as unhandled.
    return subscribe(builder.onSuccess, builder.onError)
}

fun <T> Maybe<T>.subscribeBy(initializer: MaybeSubscriberBuilder<T>.() -> Unit): Disposable {
    val builder = MaybeSubscriberBuilder<T>().also(initializer)
    return subscribe(builder.onSuccess, builder.onError, builder.onComplete)
}

fun <T> Flowable<T>.subscribeBy(initializer: ObservableFlowableSubscriberBuilder<T, Subscription>.() -> Unit): Disposable {
    val builder = ObservableFlowableSubscriberBuilder<T, Subscription>().also(initializer)
    // Unlike the Single and Maybe overloads, this one also passes onSubscribe. In RxJava's lambda
    // subscriber that consumer receives the Subscription and is what requests items.
    return subscribe(builder.onNext, builder.onError, builder.onComplete, builder.onSubscribe)
}

fun <T> Observable<T>.subscribeBy(initializer: ObservableFlowableSubscriberBuilder<T, Disposable>.() -> Unit): Disposable {
    val builder = ObservableFlowableSubscriberBuilder<T, Disposable>().also(initializer)
    return subscribe(builder.onNext, builder.onError, builder.onComplete, builder.onSubscribe)
}

fun Completable.subscribeBy(initializer: CompletableSubscriberBuilder.() -> Unit): Disposable {
    val builder = CompletableSubscriberBuilder().also(initializer)
    return subscribe(builder.onComplete, builder.onError)
}
