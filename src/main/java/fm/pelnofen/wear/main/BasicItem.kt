/*
 * List entry whose view type is fixed at construction, for adapters built on MultiItemEntity.
 */
package fm.pelnofen.wear.main

import com.chad.library.adapter.base.entity.MultiItemEntity

open class BasicItem(private val _itemType: Int):MultiItemEntity {
    override fun getItemType(): Int {
        return _itemType
    }
}
