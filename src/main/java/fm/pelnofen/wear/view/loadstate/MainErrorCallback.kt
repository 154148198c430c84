/*
 * Home-screen error-state page for LoadSir that only names the layout to inflate.
 */
package fm.pelnofen.wear.view.loadstate

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :主页错误状态页
 */
class MainErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_main_error
    }
}
