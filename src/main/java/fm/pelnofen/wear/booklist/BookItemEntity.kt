/*
 * Wraps one HotPageItem as a single grid cell of the book list.
 */
package fm.pelnofen.wear.booklist

import fm.pelnofen.wear.entity.QTEntity
import fm.pelnofen.wear.entity.media.HotPageItem

data class BookItemEntity(val hotPageData : HotPageItem) : QTEntity()
