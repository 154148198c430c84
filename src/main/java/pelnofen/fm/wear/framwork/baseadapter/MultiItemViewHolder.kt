/*
 * Sets the item under its variable id and runs pending bindings at once, so the row is current
 * before it is drawn.
 */
package pelnofen.fm.wear.framwork.baseadapter

import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MultiItemViewHolder (val binding: ViewDataBinding, val variableId: Int) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindVm(vm: BaseObservable) {
        binding.setVariable(variableId, vm)
        binding.executePendingBindings()
    }
}
