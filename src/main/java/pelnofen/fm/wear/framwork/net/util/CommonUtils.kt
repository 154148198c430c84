/*
 * Error handling for RxJava network calls. The subscribeIgnoringIoException extensions pair a
 * success callback with an error consumer that swallows I/O failures and prints the rest, so no
 * error reaches RxJava's global handler. CommonUtils.handle turns a failure into a toast, a
 * server-provided BaseEntity, a timeout entity or null, and its two consumers route errors into
 * it.
 */
package pelnofen.fm.wear.framwork.net.util

import com.google.gson.JsonParseException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.jvm.JvmStatic
import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.utils.extend.getAppContext
import pelnofen.fm.wear.framwork.utils.showToast
import retrofit2.HttpException

private fun ioExceptionIgnoringConsumer(): Consumer<Throwable> {
    // Created at subscription time, so its stack trace shows where the caller subscribed when a
    // later error is printed.
    val tracker = Exception("Subscribed here")
    return Consumer { e ->
        when {
            e is IOException -> return@Consumer
            // HTTP errors are printed with their own trace and then dropped, whether the code is
            // 5xx or not.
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

/**
 * Completion runs the empty action, so only the error path does anything.
 */
fun Completable.subscribeIgnoringIoException(): Disposable {
    return this.subscribe(Functions.EMPTY_ACTION, ioExceptionIgnoringConsumer())
}

object CommonUtils {
    @JvmStatic
    val onErrorConsumer: Consumer<Throwable> = Consumer<Throwable> {
        handle(it)
    }

    @JvmStatic
    fun handle(throwable: Throwable): BaseEntity<Any>? {
        return when (throwable) {
            is ConnectException -> return null //断网
            is HttpException -> when {
                // Integer division picks out the 5xx range: every code from 500 to 599 gives 5.
                throwable.code() / 100 == 5 -> {
                    showToast(getAppContext(), "服务器开小差了，请等等再试试吧")
                    null
                }
                else -> {
                    // No response or no error body leaves nothing to show, so the result is null.
                    val responseBody = throwable.response()?.errorBody() ?: return null
                    try {
                        //用服务器的错误信息提示
                        responseBody.string().parseJson<BaseEntity<Any>>(BaseEntity::class.java)
                    } catch (e: IOException) {
                        null
                    } catch (e: JsonParseException) {
                        null
                    }
                }
            }
            is SocketTimeoutException -> {
                // Timeouts return an entity with a message and Unit data instead of null.
                BaseEntity<Any>(errormsg = "连接超时", data = Unit)
            }
            else -> null
        }
    }

    @JvmStatic
    fun getOnErrorConsumer(errorImpl: (Throwable) -> Boolean): Consumer<Throwable> {
        return Consumer {
            // The predicate decides for each error whether the default handling runs; returning
            // false skips it entirely.
            if (errorImpl(it)) {
                handle(it)
            }
        }
    }
}
