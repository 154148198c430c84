package fm.pelnofen.wear.account

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners of one kind of status and hands every dispatched status to each of them,
 * on the caller's thread.
 */
abstract class BaseStatusManager<M : BaseStatusMonitor<S>, S> {

    /**
     * Copy-on-write, so a listener may register or unregister during dispatch. That dispatch still
     * reaches every listener of the snapshot.
     */
    private val listeners = CopyOnWriteArrayList<M>()

    abstract fun init()

    fun registerListener(listener: M) {
        // A listener already present is not added again, so it gets each status only once.
        listeners.addIfAbsent(listener)
    }

    fun unRegisterListener(listener: M) {
        listeners.remove(listener)
    }

    fun dispatchState(status: S) {
        // An exception from one listener stops the rest from hearing this status.
        for (listener in listeners) {
            listener.onStatusUpdate(status)
        }
    }
}
