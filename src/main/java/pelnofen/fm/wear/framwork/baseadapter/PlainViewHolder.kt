/*
 * View holder that only wraps an inflated view, with no binding.
 */
package pelnofen.fm.wear.framwork.baseadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
