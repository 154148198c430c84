/*
 * Extends LinearLayout with two behaviours supplied through Kotlin interface delegation:
 * IRatioView is implemented by a RatioMeasureHelper and IForegroundView by a
 * ForegroundCompatHelper, each created fresh for every instance. The init block hands the
 * inflation attributes to both helpers. onMeasure rewrites the incoming measure specs before the
 * parent measures. Each drawing or drawable callback runs the LinearLayout behaviour first and
 * then forwards to the foreground helper.
 */
package fm.pelnofen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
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

class QTLinearLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attr, defStyleAttr), IRatioView by RatioMeasureHelper(), IForegroundView by ForegroundCompatHelper() {
    init {
        initRatioView(context, attr, defStyleAttr)
        initForegroundView(context, attr, defStyleAttr)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns a two-element array, with the width spec at index 0 and the height
        // spec at index 1, so the children are measured against the adjusted specs rather than the
        // ones the parent passed in.
        val measureSpecs = transformRatioMeasureSpecs(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedForeground(w, h, oldw, oldh)
    }

    override fun draw(canvas: Canvas) {
        // super.draw paints the background, content and children first, so the foreground lands on
        // top of all of them.
        super.draw(canvas)
        drawForeground(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableStateChangedForeground()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Short-circuits: the foreground helper is asked only when the base class does not already
        // claim the drawable.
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
