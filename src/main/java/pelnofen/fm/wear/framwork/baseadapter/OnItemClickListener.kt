/*
 * Callback receiving the clicked view and its item, contravariant in item type.
 */
package pelnofen.fm.wear.framwork.baseadapter

import android.view.View

interface OnItemClickListener<in T> {
    fun onItemClick(view: View, item: T)
}
