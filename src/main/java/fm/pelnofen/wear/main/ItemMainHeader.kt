/*
 * Home list header typed TYPE_HEADER, copying a section's URL scheme and title.
 */
package fm.pelnofen.wear.main

import fm.pelnofen.wear.entity.HotpageBean

class ItemMainHeader(val type:String,val seq:Int,bean: HotpageBean):BasicItem(MainRvAdapter.TYPE_HEADER) {
    var url_scheme = ""
    var title:String? = null
    init {
        url_scheme = bean.url_scheme
        title = bean.title
    }
}
