package pelnofen.fm.wear.framwork.utils

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

fun dp2px(context: Context, dpVal: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dpVal, context.resources.displayMetrics);

/**
 * Example: 300 px at density 2.0 gives 150 dp.
 */
fun px2dp(context: Context, pxVal: Float) = pxVal / context.resources.displayMetrics.density

/**
 * A null text is shown as an empty toast rather than being skipped.
 */
fun showToast(ctx: Context, text: CharSequence?, length: Int = Toast.LENGTH_SHORT) =
        WearToastUtil.instance.showToast(ctx, text?.toString() ?: "", length)
