/*
 * Two-column grid adapter for album items that adds a footer row once the list holds more than two
 * items. getItemCount adds the extra slot, and getItemViewType marks index items.size as that
 * footer. The span lookup makes the footer fill both columns. The base adapter binds the data
 * rows, and each cover's height is then set to WearUtils.itemSize.
 */
package fm.pelnofen.wear.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fm.pelnofen.wear.R
import fm.pelnofen.wear.util.WearUtils
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingAdapter
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingHolder

open class AlbumAdapter(context: Context) : RecyclerBindingAdapter<ItemAlbum>(context, BR.itemVM) {



    override var layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 2)

    init {
        // the footer item spans the whole row
        (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Example: with 5 items the count is 6, so positions 0–4 take one column each and
                // position 5, the footer, takes both.
                return if (TYPE_DATA == getItemViewType(position)) 1 else 2
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<ViewDataBinding>, position: Int) {
        // Footer rows are not passed to super, so no item data is bound to them.
        if (TYPE_DATA == getItemViewType(position)) {
            super.onBindViewHolder(holder, position)
            val image = holder.itemView.findViewById<View>(R.id.iv_cover)
            if (image != null) {
                image.layoutParams?.apply {
                    height = WearUtils.itemSize
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The position > 2 test matches getItemCount: with 2 items the count is 2, so position 2
        // never occurs, while with 3 items the count is 4 and position 3 is the footer.
        return if (position > 2 && position == items.size) {
            TYPE_NODATA
        } else TYPE_DATA
    }


    override fun getItemCount(): Int {
        if (!items.isEmpty()&& items.size > 2) {
            return items.size + 1
        } else {
            return items.size
        }
    }

    companion object {
        const val TYPE_DATA = R.layout.item_album
        const val TYPE_NODATA = R.layout.item_nomore

    }


}
