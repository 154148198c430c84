/*
 * Lets an object produce a value of type T through convert().
 */
package fm.pelnofen.wear.util

interface Convertible<T> {
    fun convert(): T
}
