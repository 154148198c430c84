/*
 * An ImageView that clips all of its rendering, foreground included, to a rectangle with separate
 * corner radii (or a pill or circle shape), strokes a border along that outline and can start or
 * stop an animatable drawable. Corner and stroke values are read from XML once with refresh turned
 * off, then a single Path is rebuilt whenever a radius, fullRound or the view size changes. onDraw
 * paints the image and the stroke, and draw then adds the foreground and erases every pixel
 * outside the path. Aspect-ratio measuring and foreground handling go to the delegated helper
 * objects.
 */
package fm.pelnofen.widget

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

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

import kotlin.math.min

/**
 * Ratio measuring and foreground behaviour come from the delegated helpers, and the overrides
 * below forward each matching View callback to them.
 */
open class UltraImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ImageView(context, attrs, defStyleAttr), IRatioView by RatioMeasureHelper(), IForegroundView by ForegroundCompatHelper() {

    /**
     * DST_OUT clears destination pixels wherever this paint covers them, so only the paint's alpha
     * matters here, not its colour.
     */
    private val maskXferPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private val strokePaint = Paint().apply {
        // Matches strokeColor's initial value, which its setter skips as unchanged.
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * The single outline used by both the stroke and the mask; draw inverts its fill type only for
     * the duration of the mask call.
     */
    private val path: Path = Path()
    private val sharedRectF = RectF()

    /**
     * False when all four radii add up to zero, in which case draw skips the mask pass entirely.
     */
    private var needToClip = false
    /**
     * While true, the setters neither rebuild the path nor invalidate, so attribute parsing
     * triggers only one rebuild at its end.
     */
    private var disableRefresh = false

    /**
     * Each corner setter ignores unchanged values and otherwise rebuilds the path, which also
     * invalidates the view.
     */
    var leftTopCornerRadius: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildPath()
        }

    var leftBottomCornerRadius: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildPath()
        }

    var rightTopCornerRadius: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildPath()
        }

    var rightBottomCornerRadius: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildPath()
        }

    var fullRound: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildPath()
        }

    var strokeColor: Int = Color.WHITE
        set(value) {
            if (field == value) {
                return
            }
            field = value
            strokePaint.color = value
            if (!disableRefresh) {
                invalidate()
            }
        }

    /**
     * Only the inner half of the doubled paint width stays visible, so a value of 3 gives a paint
     * width of 6 and shows a 3 px border inside the edge.
     */
    var strokeWidth: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // the stroke is centred on the path and its outer half is masked away
            strokePaint.strokeWidth = value * 2
            if (!disableRefresh) {
                invalidate()
            }
        }


    init {
        initRatioView(context, attrs, defStyleAttr)
        initWithAttributes(context, attrs, defStyleAttr)
        // The hardware layer gives the view its own buffer, so the DST_OUT mask in draw erases
        // only this view's pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private fun initWithAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UltraImageView, defStyleAttr, 0)
        disableRefresh = true
        // The shared radius is applied first so that any per-corner attribute read after it wins;
        // for example, cornerRadius 8 with leftTopCornerRadius 0 leaves only the top-left corner
        // square.
        a.readAttr(R.styleable.UltraImageView_cornerRadius) {
            leftTopCornerRadius = it
            leftBottomCornerRadius = it
            rightTopCornerRadius = it
            rightBottomCornerRadius = it
        }
        a.readAttr(R.styleable.UltraImageView_leftTopCornerRadius) {
            leftTopCornerRadius = it
        }
        a.readAttr(R.styleable.UltraImageView_leftBottomCornerRadius) {
            leftBottomCornerRadius = it
        }
        a.readAttr(R.styleable.UltraImageView_rightTopCornerRadius) {
            rightTopCornerRadius = it
        }
        a.readAttr(R.styleable.UltraImageView_rightBottomCornerRadius) {
            rightBottomCornerRadius = it
        }
        fullRound = a.getBoolean(R.styleable.UltraImageView_fullRound, false)


        strokeColor = a.getColor(R.styleable.UltraImageView_imageStrokeColor, Color.WHITE)
        strokeWidth = a.getDimension(R.styleable.UltraImageView_imageStrokeWidth, 0f)

        // The one rebuild here can run before measurement, when the width and height are still 0;
        // onSizeChanged rebuilds the path once the real size is known.
        disableRefresh = false
        rebuildPath()
        a.recycle()
        initForegroundView(context, attrs, defStyleAttr)
    }

    /**
     * NaN is used as the default so that a missing attribute leaves the current radius alone,
     * while an explicit 0 is still applied.
     */
    private fun TypedArray.readAttr(index: Int, block: (Float) -> Unit) {
        val value = this.getDimension(index, Float.NaN)
        if (!value.isNaN()) {
            block(value)
        }
    }

    private fun rebuildPath() {
        if (disableRefresh) {
            return
        }
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        var ltr = leftTopCornerRadius
        var rtr = rightTopCornerRadius
        var rbr = rightBottomCornerRadius
        var lbr = leftBottomCornerRadius
        // fullRound overrides every radius with half the shorter side, so a 200x100 view gets
        // radius 50 on each corner, giving a pill shape.
        if (fullRound) {
            val r = min(w, h) / 2
            ltr = r
            rtr = r
            rbr = r
            lbr = r
        }
        val path = path
        path.reset()
        val rectf = sharedRectF
        needToClip = ltr + rtr + rbr + lbr > 0f
        if (needToClip) {
            // The outline is traced clockwise from the left edge; with ltr 10 it starts at (0,10),
            // and the first arc in the box (0,0)-(20,20) runs from 180° to 270°, ending at (10,0),
            // before the top edge.
            path.moveTo(0f, ltr)
            rectf.set(0f, 0f, 2f * ltr, 2f * ltr)
            path.arcTo(rectf, -180f, 90f)
            path.lineTo(w - rtr, 0f)
            rectf.set(w - 2f * rtr, 0f, w, 2f * rtr)
            path.arcTo(rectf, -90f, 90f)
            path.lineTo(w, h - rbr)
            rectf.set(w - 2f * rbr, h - 2f * rbr, w, h)
            path.arcTo(rectf, 0f, 90f)
            path.lineTo(lbr, h)
            rectf.set(0f, h - 2f * lbr, 2f * lbr, h)
            path.arcTo(rectf, 90f, 90f)
            path.close()
        } else {
            // With no rounding the path is just the full bounds, used only by the stroke.
            rectf.set(0f, 0f, w, h)
            path.addRect(rectf, Path.Direction.CW)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path depends on measuredWidth and measuredHeight, so every size change has to
        // rebuild it.
        rebuildPath()
        onSizeChangedForeground(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke goes on top of the image and is skipped when strokeWidth is 0.
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The ratio helper returns the adjusted width spec at index 0 and the height spec at index
        // 1.
        val specs = transformRatioMeasureSpecs(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(specs[0], specs[1])
    }

    override fun draw(canvas: Canvas) {
        // super.draw runs onDraw, so the image and stroke are already painted; the foreground is
        // drawn before the mask so that it is clipped as well.
        super.draw(canvas)
        drawForeground(canvas)
        if (needToClip) {
            // erase everything outside the rounded path
            val path = path
            // The inverse fill makes the paint cover everything outside the outline; toggling back
            // restores the shared path for the next stroke and mask.
            path.toggleInverseFillType()
            canvas.drawPath(path, maskXferPaint)
            path.toggleInverseFillType()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableStateChangedForeground()
    }

    override fun verifyDrawable(dr: Drawable): Boolean {
        // A drawable counts as owned if either ImageView or the foreground helper holds it, so
        // that its invalidations redraw this view.
        return super.verifyDrawable(dr) ||
                verifyDrawableForeground(dr)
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

    /**
     * There is no equality check, so assigning the same value starts or stops the current drawable
     * again; a drawable that is not Animatable is left alone.
     */
    var animateDrawable: Boolean = false
        set(value) {
            field = value
            (drawable as? Animatable)?.apply {
                if (value) {
                    start()
                } else {
                    stop()
                }
            }
        }

    override fun setImageDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        super.setImageDrawable(drawable)
        if (animateDrawable) {
            (drawable as? Animatable)?.start()
        }
    }
}
