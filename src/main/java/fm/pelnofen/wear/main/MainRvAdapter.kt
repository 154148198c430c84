/*
 * Binds a home list of header rows and data tiles to views and turns taps into scheme navigation
 * plus click reports. The init block maps each type constant to a layout, which the base adapter
 * uses to inflate rows. convert fills the views, onItemClick opens the item's scheme through
 * SchemaHandler and logs a ReportEvent, and onViewRecycled cancels cover loads. Only
 * ItemMainHeader and ItemMainData are filled or acted on; other item classes fall through both
 * when blocks.
 */
package fm.pelnofen.wear.main

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fm.pelnofen.wear.R
import fm.pelnofen.wear.util.SchemaHandler

import pelnofen.fm.wear.framwork.bindingadapter.setVisibleOrGone
import pelnofen.fm.wear.framwork.image.loader.glide.GlideApp
import pelnofen.fm.wear.framwork.logreport.ReportEvent

class MainRvAdapter : BaseMultiItemQuickAdapter<BasicItem, BaseViewHolder>(emptyList()),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        const val TYPE_NONE = -1
        const val TYPE_BANNER = 1
        const val TYPE_TOPIC = 2
        const val TYPE_ICON = 3
        const val TYPE_LIST = 4
        const val TYPE_GRID = 5
        const val TYPE_HEADER = 6
    }

    init {
        addItemType(TYPE_BANNER, R.layout.item_home_banner_item)
        addItemType(TYPE_ICON, R.layout.item_home_icon_item)
        addItemType(TYPE_TOPIC, R.layout.item_home_topic_item)
        addItemType(TYPE_LIST, R.layout.item_home_list_item)
        addItemType(TYPE_GRID, R.layout.item_home_grid_item)
        addItemType(TYPE_HEADER, R.layout.item_home_header)
        onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A header reports its own type and seq. A data tile reports its parent's type and title,
        // and only when getChannelId returns non-null, though its scheme opens either way.
        val item = getItem(position)
        when (item) {
            is ItemMainHeader -> {
                view.context.handleScheme(item.url_scheme, item.title)
                ReportEvent.clickEvent("RecommendTabV2", item.type, seq = item.seq)
            }
            is ItemMainData -> {
                view.context.handleScheme(item.data.url_scheme, item.data.title)
                val channelId = item.getChannelId()
                if (channelId != null) {
                    ReportEvent.clickEvent(
                        pageType = "RecommendTabV2",
                        postType = item.parentType,
                        name = item.parentTitle,
                        seq = item.seq,
                        channelId = channelId
                    )
                }
            }
        }
    }

    /**
     * The title goes into the Bundle under "title", with a null title stored as an empty string. A
     * null or empty scheme returns before anything is built, which is what makes the !! below
     * hold.
     */
    private fun Context.handleScheme(urlSchema: String?, title: String?) {
        if (TextUtils.isEmpty(urlSchema))
            return
        val bundle = Bundle()
        bundle.putString("title", title ?: "")
        SchemaHandler.parse(this, urlSchema!!, bundle)
    }

    override fun convert(helper: BaseViewHolder, item: BasicItem) {
        when (item) {
            is ItemMainHeader -> {
                helper.setText(R.id.tv_title, item.title)
                // The more marker shows only when a scheme exists, which is the only case in which
                // handleScheme does anything on tap.
                helper.setVisible(R.id.tv_more, item.url_scheme.isNullOrEmpty().not())
            }
            is ItemMainData -> {
                val itemView = helper.itemView
                val context = itemView.context
                val dataBean = item.data
                helper.getView<TextView>(R.id.tv_label)?.apply {
                    text = dataBean.title
                }?.setVisibleOrGone(dataBean.title.isNullOrEmpty().not())
                helper.getView<ImageView>(R.id.iv_cover)?.apply {
                    // sizeMultiplier(0.8f) decodes at 80% of the target size, so a 100×100 px
                    // cover becomes an 80×80 bitmap; the default cover shows while loading and on
                    // failure.
                    Glide.with(context)
                        .load(dataBean.img_url ?: "")
                        .placeholder(R.drawable.ic_cover_default)
                        .error(R.drawable.ic_cover_default)
                        .sizeMultiplier(0.8f)
                        .into(this)
                }
                helper.getView<TextView>(R.id.tv_desc)?.apply {
                    text = dataBean.rec_words
                }
            }
        }
    }

    /**
     * Clearing the view cancels a pending load, so an old cover cannot land in the row after it is
     * rebound to another item.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getView<ImageView>(R.id.iv_cover)?.let { imageView ->
            GlideApp.with(imageView.context).clear(imageView)
        }
    }
}
