package pelnofen.fm.wear.framwork.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import pelnofen.fm.wear.framwork.utils.emptyAction

/**
 *<pre>
 * 页面基类ViewModel
 *</pre>*/
open class BaseAndroidViewModel(val appCtx: Application) : AndroidViewModel(appCtx), LifecycleOwner {

    /**
     * Owned by the ViewModel itself, so observers bound here live until onCleared rather than with
     * any screen.
     */
    val registry = LifecycleRegistry(this)
    val pageStatus = MutableLiveData<PageStatus>()

    override fun getLifecycle(): Lifecycle = registry

    val TAG: String = this::class.java.simpleName

    init {
        //because our lifecycle is not controlled by any Activity or fragment,
        //so we need to move it to the started state by ourselves.
        registry.markState(Lifecycle.State.INITIALIZED)
        // Markings go in order so observers see CREATED before STARTED.
        registry.markState(Lifecycle.State.CREATED)
        registry.markState(Lifecycle.State.STARTED)
    }

    override fun onCleared() {
        super.onCleared()
        // Moving to DESTROYED fires onDestroy in observers, which disposes anything bound through
        // handleLifecycle.
        registry.markState(Lifecycle.State.DESTROYED)
    }

    var onRefresh: (View) -> Unit = emptyAction()

    /**
     * Ties this Disposable to the ViewModel's lifecycle, so it is disposed when the ViewModel is
     * cleared.
     */
    fun Disposable.handleLifecycle() {
        this.bindLifecycle(this@BaseAndroidViewModel)
    }
}
