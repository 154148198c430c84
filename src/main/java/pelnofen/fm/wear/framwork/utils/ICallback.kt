/*
 * Single-method callback that receives one value.
 */
package pelnofen.fm.wear.framwork.utils

/**
 * 回调
 */
interface ICallback<in T> {

    fun callback(data: T)
}
