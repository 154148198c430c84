package pelnofen.fm.wear.framwork.net.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Description: activate 后被加入的订阅才有用，需要在生命周期onCreate激活，onDestroy取消订阅
 */
class DisposableHelper {
    /**
     * While inactive, every added disposable is disposed at once instead of being kept.
     */
    private var active = false
    private var compositeDisposable: CompositeDisposable? = null

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
        // The composite is cleared after disposing, so a later activate starts with a new, empty
        // one.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    fun add(d: Disposable) {
        if (active) {
            // Created lazily on the first add after activation.
            val disposable = compositeDisposable ?: CompositeDisposable().also {
                compositeDisposable = it
            }
            disposable.add(d)
        } else {
            d.dispose()
        }
    }
}
