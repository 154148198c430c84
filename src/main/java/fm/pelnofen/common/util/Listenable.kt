package fm.pelnofen.common.util

/**
 * A list of listeners. Callers that iterate take a copy of listenerList under a lock on this
 * object.
 */
class Listenable<T> {
    private val listeners = ArrayList<T>()

    /**
     * Returns the backing list itself rather than a copy, so it changes as listeners are added or
     * removed.
     */
    val listenerList: List<T>
        get() = listeners

    /**
     * A null or already added listener is ignored.
     */
    @Synchronized
    fun addListener(listener: T?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: T?) {
        // Removing null, or a listener that is not in the list, does nothing.
        listeners.remove(listener)
    }

    @Synchronized
    fun removeAllListeners() {
        listeners.clear()
    }
}
