/*
 * A RelativeLayout with the same added behaviour as the linear variant: delegation wires
 * IRatioView to a new RatioMeasureHelper and IForegroundView to a new ForegroundCompatHelper per
 * instance. Construction passes the attribute set and default style to both helpers. The overrides
 * below follow one pattern, base RelativeLayout work first and then the matching foreground call.
 * The exception is measuring, where the specs are transformed before RelativeLayout sees them.
 */
package fm.pelnofen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import fm.pelnofen.widget.internal.ForegroundCompatHelper
import fm.pelnofen.widget.internal.IForegroundView
import fm.pelnofen.widget.internal.IRatioView
import fm.pelnofen.widget.internal.RatioMeasureHelper
import fm.pelnofen.widget.internal.drawForeground
import fm.pelnofen.widget.internal.drawableHotspotChangedForeground
import fm.pelnofen.widget.internal.drawableStateChangedForeground
import fm.pelnofen.widget.internal.initForegroundView
import fm.pelnofen.widget.internal.initRatioView
import fm.pelnofen.widget.internal.jumpDrawablesToCurrentStateForeground
import fm.pelnofen.widget.internal.onSizeChangedForeground
import fm.pelnofen.widget.internal.transformRatioMeasureSpecs
import fm.pelnofen.widget.internal.verifyDrawableForeground

class QTRelativeLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attributeSet, defStyleAttr), IRatioView by RatioMeasureHelper(), IForegroundView by ForegroundCompatHelper() {
    init {
        initRatioView(context, attributeSet, defStyleAttr)
        initForegroundView(context, attributeSet, defStyleAttr)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = transformRatioMeasureSpecs(widthMeasureSpec, heightMeasureSpec)
        // Element 0 is the width spec and element 1 the height spec; RelativeLayout never sees the
        // original values.
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The base size update runs before the foreground helper is told about the new bounds.
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedForeground(w, h, oldw, oldh)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawForeground(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableStateChangedForeground()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Returning true for the foreground drawable lets its invalidation requests reach this
        // view instead of being ignored.
        return super.verifyDrawable(who) || verifyDrawableForeground(who)
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        jumpDrawablesToCurrentStateForeground()
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawableHotspotChangedForeground(x, y)
    }
}
