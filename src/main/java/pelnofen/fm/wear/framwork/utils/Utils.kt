/*
 * Provides small helpers for converting screen units, showing text through the shared
 * WearToastUtil toast, looking up the device id, and opening the soft keyboard.
 */
package pelnofen.fm.wear.framwork.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.dp2px(dpVal: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dpVal, resources.displayMetrics);

/**
 * Divides by the screen density, so 30px at density 2 gives 15dp.
 */
fun px2dp(context: Context, pxVal: Float) = pxVal / context.resources.displayMetrics.density

/**
 * A null text is shown as an empty toast.
 */
fun showToast(ctx: Context, text: CharSequence?, length: Int = Toast.LENGTH_SHORT) =
        WearToastUtil.instance.showToast(ctx, text?.toString() ?: "", length)

object Utils {
    @JvmStatic
    fun androidId(context: Context): String? = Hardware.getAndroidId(context)

    @JvmStatic
    fun showInput(activity: Activity, view: View) {
        // The view takes focus first so the keyboard attaches to it.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
