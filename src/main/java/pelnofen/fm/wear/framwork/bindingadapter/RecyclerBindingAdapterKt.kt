@file:JvmName("RecyclerBindingAdapterKt")

package pelnofen.fm.wear.framwork.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["bindAdapter"])
fun <T> RecyclerView.bindAdapter(adapter: RecyclerBindingAdapter<T>) {
    // Set before the adapter so the RecyclerView already has a layout manager when it first lays
    // out the items.
    layoutManager = adapter.layoutManager
    setAdapter(adapter)
}
