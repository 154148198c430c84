/*
 * Connects a RecyclerView to a data-binding adapter: bindAdapter installs the adapter's layout
 * manager first and then the adapter. RecyclerBindingAdapter inflates each row with data binding
 * and sets its item under one variable id. Rows use the fixed layoutId if one is given; otherwise
 * the view type is taken as the layout resource. Click and long-click handlers are attached again
 * on every bind and receive the row's position.
 */
package pelnofen.fm.wear.framwork.bindingadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["bindAdapter"])
fun <T> RecyclerView.bindAdapter(adapter: RecyclerBindingAdapter<T>) {
    layoutManager = adapter.layoutManager
    setAdapter(adapter)
}

open class RecyclerBindingAdapter<T>(context: Context, private val brId: Int, private val layoutId: Int? = null) :
    RecyclerView.Adapter<RecyclerBindingHolder<ViewDataBinding>>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    val extras: HashMap<String, Any> = HashMap()
    open var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    /**
     * Replacing the list does not notify the RecyclerView, so callers must call a notify method
     * after assigning it.
     */
    var items: List<T> = listOf()

    open var onItemClick: ((view: View, position: Int) -> (Unit))? = null
    open var onItemLongClick: ((view: View, position: Int) -> (Boolean))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingHolder<ViewDataBinding> {
        // Without a layoutId the view type must be a layout resource, so a subclass has to
        // override getItemViewType, which returns 0 by default.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId ?: viewType,
            parent,
            false
        )
        return RecyclerBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        holder.itemView.setOnClickListener {
            onItemClick?.invoke(it, position)
        }

        holder.itemView.setOnLongClickListener {
            // With no long-click handler this returns false, leaving the event unconsumed.
            return@setOnLongClickListener onItemLongClick?.invoke(it, position) ?: false
        }

        binding.setVariable(brId, item)
        binding.executePendingBindings()

    }

    open fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
