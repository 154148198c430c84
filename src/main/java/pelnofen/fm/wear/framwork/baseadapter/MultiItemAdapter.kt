/*
 * RecyclerView adapter over a list of observable item models, where each item's view type is the
 * layout resource to inflate. Subclasses supply getVariableId for each layout. A result of -1
 * yields a plain holder that is never bound. Any other id yields a data-binding holder that
 * receives the item under that variable.
 */
package pelnofen.fm.wear.framwork.baseadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class MultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<BaseObservable>()

    /**
     * Assigning copies the given list into the backing list and redraws every row; the getter
     * returns the backing list itself.
     */
    var data: List<BaseObservable>
        get() = dataList
        set(list) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (needDataBinding(viewType)) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
            val variableId = getVariableId(viewType)
            MultiItemViewHolder(binding, variableId)
        } else {
            val view = layoutInflater.inflate(viewType, parent, false)
            PlainViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultiItemViewHolder ->
                holder.bindVm(data[position])
        }
    }

    override fun getItemCount() = data.size

    /**
     * Only NonDataBindingVm items are accepted and return their layout id; any other item throws.
     */
    override fun getItemViewType(position: Int): Int {
        val vm = data[position]
        return when (vm){
            is NonDataBindingVm -> vm.layoutId
            else -> throw RuntimeException("get an unknown vm")
        }
    }

    private fun needDataBinding(viewType: Int) = getVariableId(viewType) != -1

    abstract fun getVariableId(viewType: Int): Int

}
