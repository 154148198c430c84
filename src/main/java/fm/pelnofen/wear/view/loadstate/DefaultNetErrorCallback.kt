/*
 * Network-error page for LoadSir. Once the view exists, it looks up its two text views, and
 * tapping the action text opens HomeActivity.
 */
package fm.pelnofen.wear.view.loadstate

import android.content.Context
import android.view.View
import android.widget.TextView

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R
import fm.pelnofen.wear.main.HomeActivity

/**
 * Description :默认网络错误状态页
 */
class DefaultNetErrorCallback : Callback() {
    /**
     * Both fields stay null until onViewCreate runs, and they stay null if the inflated layout
     * lacks those ids.
     */
    var tv_error_action: TextView? = null
    var tv_error: TextView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_default_net_error
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        tv_error_action = view?.findViewById(R.id.tv_error_action)
        tv_error = view?.findViewById(R.id.tv_error)
        tv_error_action?.setOnClickListener {
            context?.let {
                HomeActivity.start(it)
            }
        }
    }
}
