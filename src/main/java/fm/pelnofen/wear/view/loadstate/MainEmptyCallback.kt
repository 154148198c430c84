/*
 * Home-screen empty-state page for LoadSir that only names the layout to inflate.
 */
package fm.pelnofen.wear.view.loadstate

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :主页空状态页
 */
class MainEmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_main_empty
    }
}
