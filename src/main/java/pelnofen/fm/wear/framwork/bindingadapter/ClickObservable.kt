/*
 * The click listener is set at construction and passes the view to the latest subscriber's
 * emitter; clicks made before any subscription are dropped.
 */
package pelnofen.fm.wear.framwork.bindingadapter

import android.view.View
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ClickObservable(view: View) : ObservableOnSubscribe<View> {

    private var emitter: ObservableEmitter<View>? = null

    init {
        view.setOnClickListener {
            emitter?.onNext(view)
        }
    }

    override fun subscribe(emitter: ObservableEmitter<View>) {
        this.emitter = emitter
    }
}
