package pelnofen.fm.wear.framwork.net.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /**
     * Work on the io scheduler, results on the main thread; an error waits behind the items already
     * emitted.
     */
    fun <T> IOSubscribeUIObserveDelayError(): ObservableTransformer<T, T> = ObservableTransformer {
        // true is delayError; with false an error could overtake items still queued for the main
        // thread.
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
    }
}
