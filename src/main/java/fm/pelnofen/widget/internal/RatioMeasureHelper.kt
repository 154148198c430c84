/*
 * Keeps a height-over-width ratio for a view and rewrites its measure specs so that one exact
 * dimension fixes the other. initRatioView sets the lateinit target view and reads the ratio from
 * XML, trying ratioHOverW, then ratioWOverH, then the ratioScaledWidth and ratioScaledHeight pair.
 * The view then passes its incoming specs through transformRatioMeasureSpecs before measuring. A
 * NaN ratio means no ratio and leaves the specs unchanged.
 */
package fm.pelnofen.widget.internal

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import fm.pelnofen.widget.R
import kotlin.math.roundToInt

class RatioMeasureHelper : IRatioView {
    override lateinit var ratioTargetView: View
    override var ratio = Float.NaN
        set(value) {
            if (field == value) {
                return
            }
            // Zero, negative or infinite values, such as a zero width passed to
            // setScaledDimension, clear the ratio to NaN. requestLayout then applies the change.
            field = if (value <= 0 || value.isInfinite()) {
                Float.NaN
            } else {
                value
            }
            ratioTargetView.requestLayout()
        }

    override fun setScaledDimension(width: Int, height: Int) {
        // Example: width 4 and height 3 give a ratio of 0.75.
        ratio = height.toFloat() / width
    }

    override fun setScaledDimension(width: Float, height: Float) {
        ratio = height / width
    }
}

fun IRatioView.transformRatioMeasureSpecs(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    return if (ratio.isNaN()) {
        intArrayOf(widthMeasureSpec, heightMeasureSpec)
    } else {
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Example: an exact width of 200 with ratio 0.75 becomes an exact height of 150.
            val height = (MeasureSpec.getSize(widthMeasureSpec) * ratio).roundToInt()
            intArrayOf(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            // Example: an exact height of 150 with ratio 0.75 gives an exact width of 200.
            val width = (MeasureSpec.getSize(heightMeasureSpec) / ratio).roundToInt()
            intArrayOf(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            // Reached when both dimensions are exact or neither is.
            Log.w("RatioFrameLayout", "Cannot determine one dimension with the other, falling back to original behavior.")
            intArrayOf(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

fun IRatioView.initRatioView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    ratioTargetView = this as View
    val a = context.obtainStyledAttributes(attrs, R.styleable.RatioViewDelegate, defStyleAttr, 0)
    var ratio = hOverWAttr(a)
    if (ratio.isNaN()) {
        ratio = wOverHAttr(a)
    }
    if (ratio.isNaN()) {
        ratio = widthHeightAttr(a)
    }
    // Only a found ratio is assigned, so no layout is requested when the XML gives none.
    if (!ratio.isNaN()) {
        this@initRatioView.ratio = ratio
    }
    a.recycle()
}

// A missing attribute yields NaN, which passes the check
@Suppress("NOTHING_TO_INLINE")
private inline fun hOverWAttr(a: TypedArray): Float {
    val ratio = a.getFloat(R.styleable.RatioViewDelegate_ratioHOverW, Float.NaN)
    // Throws IllegalArgumentException for zero or negative values.
    require(!(ratio <= 0f)) { "Parameter ratioHOverW must be positive." }
    return ratio
}

@Suppress("NOTHING_TO_INLINE")
private inline fun wOverHAttr(a: TypedArray): Float {
    val ratio = a.getFloat(R.styleable.RatioViewDelegate_ratioWOverH, Float.NaN)
    require(!(ratio <= 0f)) { "Parameter ratioWOverH must be positive." }
    // A missing attribute gives 1/NaN, which is still NaN, and ratioWOverH 2 gives 0.5.
    return 1 / ratio
}

@Suppress("NOTHING_TO_INLINE")
private inline fun widthHeightAttr(a: TypedArray): Float {
    // Int.MIN_VALUE marks an absent attribute.
    val scaledWidth = a.getInteger(R.styleable.RatioViewDelegate_ratioScaledWidth, Int.MIN_VALUE)
    val scaledHeight = a.getInteger(R.styleable.RatioViewDelegate_ratioScaledHeight, Int.MIN_VALUE)
    val hasScaledWidth = scaledWidth != Int.MIN_VALUE
    val hasScaledHeight = scaledHeight != Int.MIN_VALUE
    if (!hasScaledWidth && !hasScaledHeight) {
        return Float.NaN
    }
    require(hasScaledWidth && hasScaledHeight) { "You must declare ratioScaledWidth and ratioScaledHeight together." }
    require(scaledWidth > 0 && scaledHeight > 0) { "Attributes ratioScaledWidth and ratioScaledHeight must be positive." }
    // Example: width 16 and height 9 give 0.5625.
    return scaledHeight.toFloat() / scaledWidth
}
