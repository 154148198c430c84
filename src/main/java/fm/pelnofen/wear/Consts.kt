/*
 * Integer codes that tell a list's ordinary data items apart from its trailing no-more marker.
 */
package fm.pelnofen.wear

object Consts{
    const val TYPE_NO_MORE = -1  //没有更多了
    const val TYPE_ITEM = 0 //数据项
}
