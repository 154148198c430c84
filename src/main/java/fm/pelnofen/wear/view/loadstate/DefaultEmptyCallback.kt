/*
 * Empty-state page for LoadSir. It names the layout to inflate. Once LoadSir creates the view,
 * tapping the action text opens HomeActivity with the context LoadSir passed in.
 */
package fm.pelnofen.wear.view.loadstate

import android.content.Context
import android.view.View
import android.widget.TextView

import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R
import fm.pelnofen.wear.main.HomeActivity

/**
 * Description :默认空状态页
 */
class DefaultEmptyCallback : Callback() {
    var tv_empty_action: TextView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_default_empty
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        tv_empty_action = view?.findViewById(R.id.tv_empty_action)
        // A click does nothing when LoadSir supplied a null context.
        tv_empty_action?.setOnClickListener {
            context?.let {
                HomeActivity.start(context)
            }
        }
    }
}
