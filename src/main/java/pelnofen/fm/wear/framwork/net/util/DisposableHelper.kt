/*
 * Ties RxJava subscriptions to an Android lifecycle. A helper keeps only the disposables added
 * while it is active; anything added before activation or after deactivation is disposed at once,
 * and deactivation disposes everything held.
 */
package pelnofen.fm.wear.framwork.net.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToDisposableHelper(disposableHelper: DisposableHelper) {
    disposableHelper.add(this)
}

/**
 * 生命周期ON_CREATE时激活，ON_DESTROY时取消订阅
 */
fun Disposable.attachToLifecycle(lifeCycle: Lifecycle?) {
    lifeCycle ?: return
    val disposableHelper = DisposableHelper()
    lifeCycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            disposableHelper.activate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposableHelper.deactivate()
        }
    })
    // Added after addObserver, which replays ON_CREATE to an already-created lifecycle, so the
    // helper is active by now; on a lifecycle not yet created or already destroyed the disposable
    // is disposed immediately.
    disposableHelper.add(this)
}

/**
 * Description: activate 后被加入的订阅才有用，需要在生命周期onCreate激活，onDestroy取消订阅
 */
class DisposableHelper {
    private var active = false
    private var compositeDisposable: CompositeDisposable? = null

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    fun add(d: Disposable) {
        if (active) {
            // The composite is made lazily and made again after each deactivate.
            val disposable = compositeDisposable ?: CompositeDisposable().also {
                compositeDisposable = it
            }
            disposable.add(d)
        } else {
            d.dispose()
        }
    }
}
