/*
 * Caches the first result of a supplier, using double-checked locking on a volatile field.
 */
package fm.pelnofen.wear

class LazySupplier<R> {
    @Volatile
    private var value: R? = null

    fun get(supplier: () -> R): R {
        var result = value
        if (result == null) {
            // The lock is the class object, so all instances share it.
            synchronized(LazySupplier::class.java) {
                if (value == null) {
                    value = supplier()
                }
                result = value!!
                return result!!
            }
        }
        return result!!
    }
}
