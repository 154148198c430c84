package pelnofen.fm.wear.framwork.bindingadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of one list row; the row view is the binding's root.
 */
open class RecyclerBindingHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
