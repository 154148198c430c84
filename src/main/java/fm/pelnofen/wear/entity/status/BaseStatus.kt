/*
 * Generic holder pairing an integer state code with optional data and an optional error.
 */
package fm.pelnofen.wear.entity.status

open class BaseStatus<T>(var state:Int, var data:T?=null, var error:Throwable?=null)
