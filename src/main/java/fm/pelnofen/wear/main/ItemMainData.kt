/*
 * Home list data entry: one feed item plus its section's type, title and position.
 */
package fm.pelnofen.wear.main

import fm.pelnofen.wear.entity.HotpageItemBean

class ItemMainData(val type:Int,val parentType:String,val parentTitle:String?,val seq:Int,val data: HotpageItemBean):BasicItem(type) {
}
