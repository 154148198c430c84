/*
 * Draws a horizontal pill-shaped progress bar: a rounded background in one color, then a fill from
 * the left edge whose width is progress over max of the view width, painted with a two-color
 * linear gradient. The view holds the public properties and the drawing, while the nested
 * ProgressStrategy turns progress and max into a target pixel width, animates the shown width
 * toward it over 500 ms and builds the gradient. Width changes end in view.invalidate(), after
 * which onDraw reads the strategy's curDrawWidth and shader. The progress and max setters reach
 * the strategy only after init() creates it.
 */
package pelnofen.fm.wear.framwork.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import pelnofen.fm.wear.framwork.R

import kotlin.math.abs
import kotlin.math.sqrt

class RadiusProgressBar : View {

    /**
     * Corner radius in pixels; onDraw lowers it to half the height, so with a 36 px tall view any
     * radius above 18 gives fully round ends.
     */
    var radius = 24f
        set(value) {
            field = value
            invalidate()
        }
    var baseColor = 0x21000000
        set(value) {
            field = value
            invalidate()
        }
    var startColor = 0xFFB1E643.toInt()
        set(value) {
            field = value
            invalidate()
        }
    var endColor = 0xFF21C071.toInt()
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Before init() this only stores the value, which init() pushes to the strategy afterwards.
     */
    var progress = 0
        set(value) {
            field = value
            if (initialized) {
                progressStrategy.updateProgress(value)
            }
        }
    var max = 0
        set(value) {
            field = value
            if (initialized) {
                progressStrategy.updateProgressMax(value)
            }
        }

    /**
     * Guards the progress and max setters, which initAttribute calls while progressStrategy is
     * still uninitialized.
     */
    private var initialized = false
    private lateinit var paint: Paint
    private lateinit var progressRect: RectF
    private lateinit var backroundRect: RectF
    private lateinit var  progressStrategy : ProgressStrategy

    constructor(ctx: Context) : super(ctx) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        initAttribute(ctx, attrs)
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle) {
        initAttribute(ctx, attrs)
        init()
    }

    /**
     * Each attribute defaults to the property's current value, so a missing attribute leaves the
     * field default in place.
     */
    private fun initAttribute(ctx: Context, attrs: AttributeSet) {
        ctx.obtainStyledAttributes(attrs, R.styleable.RadiusProgressBar).apply {
            radius = getDimensionPixelSize(R.styleable.RadiusProgressBar_radius, radius.toInt()).toFloat()
            baseColor = getColor(R.styleable.RadiusProgressBar_baseColor, baseColor)
            startColor = getColor(R.styleable.RadiusProgressBar_startColor, startColor)
            endColor = getColor(R.styleable.RadiusProgressBar_endColor, endColor)
            progress = getInt(R.styleable.RadiusProgressBar_progress, progress)
            max = getInt(R.styleable.RadiusProgressBar_max, max)
        }.recycle()
    }

    /**
     * Runs after initAttribute, so the strategy receives the XML radius and colors; it gets them
     * once here. initialized must be true before the two pushes below, and while max is still 0
     * the first push changes nothing.
     */
    private fun init() {
        progressStrategy = ProgressStrategy(this,radius,startColor,endColor)
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        backroundRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
        initialized = true
        progressStrategy.updateProgress(progress)
        progressStrategy.updateProgressMax(max)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: an AT_MOST width of 100 gives min(130, 100) = 100, while UNSPECIFIED gives 130.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Used when the spec is not EXACTLY, capped by the parent's limit under AT_MOST; values are
        // in raw pixels.
        val defWidth: Int = 130
        val defHeight: Int = 36
        setMeasuredDimension(
                if (widthMode == MeasureSpec.EXACTLY) widthSize else if (widthMode == MeasureSpec.AT_MOST) minOf(defWidth, widthSize) else defWidth,
                if (heightMode == MeasureSpec.EXACTLY) heightSize else if (heightMode == MeasureSpec.AT_MOST) minOf(defHeight, heightSize) else defHeight
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!initialized) {
            return
        }
        // Keeps the ends round when the view is shorter than twice the radius, matching the same
        // cap in the strategy.
        if (radius > height / 2) {
            radius = height / 2f
        }
        drawBase(canvas)
        val curDrawWidth = progressStrategy.curDrawWidth
        if(curDrawWidth<=0){
            return
        }
        paint.shader = progressStrategy.shader
        paint.color = Color.WHITE
        if (curDrawWidth <= radius) {
            // Progress still inside the rounded left end: draw only the clipped half-circle cap
            val mcos = sqrt(radius * radius - (radius - curDrawWidth) * (radius - curDrawWidth))
            // mcos is half the circle's height at curDrawWidth from its left edge; with radius 18,
            // width 6 and height 36 it is sqrt(324 - 144) ≈ 13.4, so top ≈ 4.6.
            var top = (height.toFloat() - 2 * mcos) / 2
            if (top < 0) {
                top = 0f
            }
            // The oval is twice curDrawWidth wide so its left half, drawn from 90 to 270 degrees,
            // spans exactly the filled width.
            progressRect.set(0f, top, curDrawWidth * 2, top + 2 * mcos)
            canvas.drawArc(progressRect, 90f, 180f, false, paint)
        } else {
            // Once the fill is wider than the radius, a rounded rectangle of the fill width gives
            // the same round left end as the background.
            progressRect.set(0f, 0f, curDrawWidth, height.toFloat())
            canvas.drawRoundRect(progressRect, radius, radius, paint)
        }
    }

    private fun drawBase(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        paint.color = baseColor
        // Clears the gradient left on the shared paint by the previous frame so the background
        // uses the flat base color.
        paint.shader = null
        backroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backroundRect, radius, radius, paint)
    }

    /**
     * Holds the target width, the width shown so far and the running animation; the view reads
     * only curDrawWidth and shader.
     */
    class ProgressStrategy (private val view: View, private var radius: Float, private val startColor: Int, private val endColor: Int){
        private var progress = 0
        private var progressMax = 0
        private var curNeedDrawWidth = 0f
        var curDrawWidth = 0f
        /**
         * Start point of the next animation; zero means nothing has been shown yet, so the next
         * update jumps without animating.
         */
        private var lastTimeDrawWidth = 0f
        var shader: Shader? = null
        private var lastShaderUseWidth = 0f
        private var valueAnim: ValueAnimator? = null

        fun updateProgress(progress:Int){
            this.progress = progress
            notifyUpdate()
        }
        fun updateProgressMax(max:Int){
            this.progressMax = max
            notifyUpdate()
        }
        private fun notifyUpdate(){
            // Max of 0 or less, or a negative progress, leaves the previous width and shader
            // unchanged; progress 0 empties the bar.
            if(progress>=0 && progressMax>0){
                // The update still continues below with a zero width; the posted call repeats it,
                // posting again while the size stays zero.
                if(view.width<=0 || view.height<=0){
                    view.post(object : Runnable{
                        override fun run() {
                            notifyUpdate()
                        }
                    })
                }
                // Clamps the drawn progress to max; the stored progress keeps its value, so a
                // later max increase shows it.
                val shownProgress = if(progress>progressMax) progressMax else progress
                if(radius > view.height/2){
                    radius = view.height/2f
                }
                // Example: progress 30 of max 120 gives 0.25, so a 130 px wide view targets 32.5
                // px.
                var applyProgress = shownProgress.toFloat()/progressMax
                applyProgress = if(applyProgress>1) 1f else applyProgress
                curNeedDrawWidth = view.width * applyProgress
                processShader(curNeedDrawWidth)
                // A running animation would keep writing the drawn width, so it ends here.
                this.valueAnim?.cancel()
                // A target of 0 also resets this, so the update after an empty bar jumps too.
                if(lastTimeDrawWidth<=0){
                    lastTimeDrawWidth = curNeedDrawWidth
                    curDrawWidth = curNeedDrawWidth
                    view.invalidate()
                    return
                }
                // Animates from the previous target, not from the width currently on screen, so an
                // interrupted animation restarts from its old end value.
                val valueAnim = ValueAnimator.ofFloat(lastTimeDrawWidth, curNeedDrawWidth)
                this.valueAnim = valueAnim
                lastTimeDrawWidth = curNeedDrawWidth
                valueAnim.duration = 500
                valueAnim.start()
                valueAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // Each frame copies the animated value into curDrawWidth and redraws,
                        // which is how onDraw follows the animation.
                        val v = valueAnim.getAnimatedValue()
                        if (v is Float) {
                            curDrawWidth = v
                            view.invalidate()
                        }
                    }
                })
            }
        }

        // Rebuilds the gradient only when the drawn width changed by more than a tenth of the view width
        private fun processShader(drawWidth:Float) {
            if (shader != null) {
                // view.width / 10 is integer division: with width 130 the threshold is 13, so
                // moving from 32.5 to 40 px keeps the old gradient.
                if (lastShaderUseWidth <= 0 || abs(lastShaderUseWidth - drawWidth) > view.width / 10) {
                    // The gradient runs from the top-left corner to the fill's bottom-right
                    // corner, so both colors span only the filled part and are clamped beyond it.
                    shader = LinearGradient(0f, 0f, drawWidth, view.height.toFloat(), intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
                    lastShaderUseWidth = drawWidth
                }
            } else {
                shader = LinearGradient(0f, 0f, drawWidth, view.height.toFloat(), intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
                lastShaderUseWidth = drawWidth
            }
        }
    }
}
