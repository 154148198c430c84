/*
 * Installs a LayoutInflater factory on an Activity so that the FrameLayout, LinearLayout and
 * RelativeLayout tags inflate as the QT variants. When the Activity is an AppCompatActivity, all
 * other tags fall back to the AppCompat delegate's view creation.
 */
package fm.pelnofen.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat

/**
 * 设置额外的标签
 */
fun Activity.setupQTWidgetInflaterFactory() {
    val isAppCompat = isAppCompatActivity(this)
    // A LayoutInflater accepts only one factory, so this must run before anything else installs
    // one.
    LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), object : LayoutInflater.Factory2 {
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return this@setupQTWidgetInflaterFactory.onCreateView(null, name, context, attrs)
        }

        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            var view = createQTWidget(name, context, attrs)
            //存在appCompat时,使用appCompat的适配
            if (view == null && isAppCompat) {
                val compatDelegate = (this@setupQTWidgetInflaterFactory as AppCompatActivity).delegate
                view = if (compatDelegate is LayoutInflater.Factory2)
                    compatDelegate.onCreateView(parent, name, context, attrs) else compatDelegate.createView(parent, name, context, attrs)
            }

            // A null result lets the inflater create the view itself.
            return view
        }
    })
}

private fun isAppCompatActivity(activity: Activity): Boolean {
    // The type check is guarded so that a failure, such as the AppCompat class being unloadable,
    // reads as not AppCompat.
    return try {
        activity is AppCompatActivity
    } catch (th: Throwable) {
        false
    }
}

fun createQTWidget(name: String?, context: Context, attrs: AttributeSet?): View? {
    // Matches only these exact unqualified tag names; qualified names and null give null.
    return when(name) {
        ("FrameLayout") -> QTFrameLayout(context, attrs)
        ("LinearLayout") -> QTLinearLayout(context, attrs)
        ("RelativeLayout") -> QTRelativeLayout(context,attrs)
        else -> null
    }

}
