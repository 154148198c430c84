package pelnofen.fm.wear.framwork.bindingadapter

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun <T> ViewDataBinding.bindVarible(
    owner: LifecycleOwner,
    brId: Int,
    observableData: LiveData<T>
) {
    // Each new LiveData value is set as the variable, only while the owner is at least started.
    observableData.observe(owner, Observer {
        setVariable(brId, observableData.value)
    })
}

/**
 * The getter is true only for VISIBLE; INVISIBLE and GONE both read false.
 */
var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    @BindingAdapter("visibleOrGone")
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * JvmName gives Java callers showOrGone for this setter.
 */
@JvmName("showOrGone")
fun View.setVisibleOrGone(value: Boolean) {
    visibleOrGone = value
}

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @BindingAdapter("visible")
    set(value) {
        // INVISIBLE keeps the view's space in the layout, unlike visibleOrGone.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

@BindingAdapter(value = ["bindClick", "clickDuration"], requireAll = false)
fun View.bindClick(listener: View.OnClickListener, durationSeconds: Long = 1L) {
    // Only the first click in each window is passed on; with the default 1, later taps within one
    // second are dropped. A layout without clickDuration gets 0 from the binding, not the Kotlin
    // default, so 0 also means 1.
    Observable.create(ClickObservable(this))
        .throttleFirst(if (durationSeconds > 0) durationSeconds else 1L, TimeUnit.SECONDS)
        .subscribe {
            listener.onClick(it)
        }
}
