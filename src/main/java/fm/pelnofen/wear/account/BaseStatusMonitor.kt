/*
 * Listener contract: an implementer receives each status value of type T through onStatusUpdate.
 */
package fm.pelnofen.wear.account

interface BaseStatusMonitor<T> {
    fun onStatusUpdate(status: T)
}
