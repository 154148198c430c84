/*
 * Home-screen network-error page for LoadSir that only supplies the layout resource to inflate.
 */
package fm.pelnofen.wear.view.loadstate

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :主页网络错误状态页
 */
class MainNetErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_main_net_error
    }
}
