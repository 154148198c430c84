package fm.pelnofen.wear.account

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners of one kind of status and hands every dispatched status to each of them,
 * on the caller's thread.
 */
abstract class BaseStatusManager<M : BaseStatusMonitor<S>, S> {

    private val listeners = CopyOnWriteArrayList<M>()

    abstract fun init()

    fun registerListener(m: M) {
        listeners.addIfAbsent(m)
    }

    fun unRegisterListener(m: M) {
        listeners.remove(m)
    }

    fun dispatchState(s: S) {
        for (listener in listeners) {
            listener.onStatusUpdate(s)
        }
    }
}
