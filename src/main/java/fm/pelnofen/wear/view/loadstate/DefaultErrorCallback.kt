/*
 * Error-state page for LoadSir that only names its layout. onViewCreate keeps the base behaviour
 * and wires no clicks.
 */
package fm.pelnofen.wear.view.loadstate

import android.content.Context
import android.view.View

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :默认错误状态页
 */
class DefaultErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_default_error
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
    }
}
