/*
 * Item model carrying only the layout resource its row inflates.
 */
package pelnofen.fm.wear.framwork.baseadapter

import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable

class NonDataBindingVm(@LayoutRes val layoutId: Int) : BaseObservable() {

}
