/*
 * Binds BookItemEntity cells in the book grid. Each cell gets its title text and a cover image
 * loaded from imgUrl, with the default cover drawable used as both placeholder and error image.
 * The image height is fixed to the itemSize passed in by the activity.
 */
package fm.pelnofen.wear.booklist

import android.widget.ImageView
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.QTEntity
import pelnofen.fm.wear.framwork.image.core.ImageLoader

class BookListDataDelegate(private val itemSize: Int) : ItemViewDelegate<QTEntity> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.adapter_book_list_data
    }

    override fun isForViewType(item: QTEntity?, position: Int): Boolean {
        return item is BookItemEntity
    }

    override fun convert(holder: ViewHolder?, item: QTEntity?, position: Int) {
        val bookItem = item as? BookItemEntity

        // The as? cast and these null checks turn convert into a no-op for non-book entities or a
        // null holder.
        if (bookItem !== null && null !== holder) {
            holder.apply {
                setText(R.id.tv_title, bookItem.hotPageData.title)

                val imageView: ImageView = getView(R.id.iv_item)
                ImageLoader.getInstance().load(bookItem.hotPageData.imgUrl)
                    .placeholder(R.drawable.ic_cover_default)
                    .error(R.drawable.ic_cover_default)
                    .into(imageView)

                // Only the height is overridden on the view's existing layout params, so every
                // cover is itemSize tall whatever the loaded image's size. The width stays as the
                // layout defines it.
                imageView.layoutParams.height = itemSize
            }
        }
    }
}
