/*
 * Renders BookItemBottomEntity rows with the adapter_book_list_bottom layout. convert binds
 * nothing, so the row shows only its static layout, spanning both grid columns.
 */
package fm.pelnofen.wear.booklist

import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.QTEntity

class BookListBottomDelegate : ItemViewDelegate<QTEntity> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.adapter_book_list_bottom
    }

    override fun isForViewType(item: QTEntity?, position: Int): Boolean {
        return item is BookItemBottomEntity
    }

    override fun convert(holder: ViewHolder?, t: QTEntity?, position: Int) {
    }
}
