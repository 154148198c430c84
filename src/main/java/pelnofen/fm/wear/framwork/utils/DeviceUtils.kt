package pelnofen.fm.wear.framwork.utils

import android.content.Context

object DeviceUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Rounded to the nearest pixel, e.g. 40 dp at density 1.5 gives 60.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
