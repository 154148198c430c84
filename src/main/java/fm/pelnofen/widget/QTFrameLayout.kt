/*
 * A FrameLayout that gains ratio sizing and a foreground drawable by delegating IRatioView to a
 * RatioMeasureHelper and IForegroundView to a ForegroundCompatHelper. init lets both helpers read
 * the XML attributes. Most overridden View callbacks run the FrameLayout behavior first and then
 * forward to the matching foreground extension. onMeasure instead rewrites the specs before
 * FrameLayout measures.
 */
package fm.pelnofen.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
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

/**
 * Enhanced FrameLayout that supports ratio sizing and foreground drawable.
 */
open class QTFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    IRatioView by RatioMeasureHelper(),
    IForegroundView by ForegroundCompatHelper() {

    init {
        initRatioView(context, attrs, defStyleAttr)
        initForegroundView(context, attrs, defStyleAttr)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns the width and height specs at indices 0 and 1; FrameLayout then
        // measures itself and its children with the adjusted specs.
        val measureSpecs = transformRatioMeasureSpecs(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the new size on to the foreground helper after FrameLayout has handled it.
        onSizeChangedForeground(w, h, oldw, oldh)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Drawing the foreground after super.draw puts it over the background, content and
        // children.
        drawForeground(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableStateChangedForeground()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Claiming the foreground drawable lets its invalidations and animations redraw this view.
        return super.verifyDrawable(who) || verifyDrawableForeground(who)
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        jumpDrawablesToCurrentStateForeground()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawableHotspotChangedForeground(x, y)
    }

}
