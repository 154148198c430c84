/*
 * Extends the album grid with a search header at position 0. The header shows either the result
 * count or a no-result view, and it shows the hint only when a keyword is set. Every data position
 * is shifted by one: getItemCount adds the header slot, and also the footer slot when there are
 * more than two items. getItem maps position p to items[p - 1]. keyword and resultCount are read
 * again each time the header is bound.
 */
package fm.pelnofen.wear.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import fm.pelnofen.wear.R
import fm.pelnofen.wear.util.WearUtils
import pelnofen.fm.wear.framwork.bindingadapter.RecyclerBindingHolder
import pelnofen.fm.wear.framwork.bindingadapter.setVisibleOrGone

class SearchResultAdapter(val context: Context) : AlbumAdapter(context) {

    /**
     * The hint view in the header is shown only when this is non-empty.
     */
    public var keyword: String? = null
    public var resultCount: Int = 0

    companion object {
        const val TYPE_SEARCH_HEADER = R.layout.item_search_header
    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<ViewDataBinding>, position: Int) {
        if (TYPE_SEARCH_HEADER == getItemViewType(position)) {
            val tvResult = holder.itemView.findViewById<TextView>(R.id.tv_search_result)
            val noResult = holder.itemView.findViewById<View>(R.id.fl_search_noresult)
            val hint = holder.itemView.findViewById<TextView>(R.id.tv_hint)
            // A resultCount of zero or less shows the no-result view in place of the count text.
            tvResult.setVisibleOrGone(resultCount > 0)
            noResult.setVisibleOrGone(resultCount <= 0)
            hint?.setVisibleOrGone(!TextUtils.isEmpty(keyword))
            // The string resource is formatted with resultCount and then parsed as HTML, so markup
            // in it is rendered.
            tvResult.text = Html.fromHtml(context.getString(R.string.tx_search_result, resultCount))
        }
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


    override fun getItem(position: Int): ItemAlbum {
        // position 0 is the header, so data items are shifted by one
        return if (TYPE_DATA == getItemViewType(position)) {
            items[position - 1]
        } else {
            super.getItem(position)
        }
    }

    /**
     * The inherited span lookup calls this override, so the header also gets a full-row span of 2,
     * like the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_SEARCH_HEADER
        // Example: with 4 items the count is 6, so position 0 is the header, positions 1–4 are
        // items[0..3] and position 5 (items.size + 1) is the footer; with 2 items the count is 3
        // and there is no footer.
        return if (position > 2 && position == items.size + 1) {
            TYPE_NODATA
        } else TYPE_DATA
    }


    override fun getItemCount(): Int {
        return if (items.size > 2) {
            items.size + 2
        } else {
            items.size + 1
        }
    }
}
