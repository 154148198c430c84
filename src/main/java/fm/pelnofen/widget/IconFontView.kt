/*
 * Draws a single glyph from an asset font as an icon, sized either by explicit icon dimensions or
 * by the exact size the parent gives the view. Construction runs init, which reads the XML
 * attributes, loads the typeface through a process-wide cache keyed by asset path, and fills icon,
 * iconWidth, iconHeight and iconColor. onMeasure picks one of two sizing paths and writes
 * drawIconSize, which also sets the paint's text size, so onDraw depends on a measure pass having
 * run first. The color follows the view's drawable state: iconColor is resolved against
 * drawableState into drawIconColor, which is then written into the paint.
 */
package fm.pelnofen.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 用于展示iconfont图标
 *
 * All attributes available for this is:
 * - `iconFontAssetPath`
 * - `iconCharacter`
 * - `iconWidth`
 * - `iconHeight`
 * - `iconSize`
 * - `iconColor`
 *
 * Note that when explicit `iconWidth` or `iconHeight` attribute is set, the size of this view
 * depends on them.
 */
class IconFontView : View {

    /**
     * Shared by measure and draw: the drawIconSize and drawIconColor setters write into it, so it
     * always carries the current text size and color.
     */
    private val textPaint by lazy { TextPaint() }

    var icon: String? = null
        set(value) {
            if (field == value) return
            field = parseString(value)
            invalidate()
        }

    /**
     * Any value <= 0 means unset; onMeasure takes the parent's measure specs only when both
     * iconWidth and iconHeight are unset.
     */
    var iconWidth: Float = -1.0f
        @Px set(@Px value) {
            if (field == value) return
            field = value
            // The view size and drawIconSize come from onMeasure, so a new size needs a layout.
            requestLayout()
            invalidate()
        }

    var iconHeight: Float = -1.0f
        @Px set(@Px value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Only the color for the current drawable state is applied, through refreshDrawColor;
     * assigning an equal list does nothing.
     */
    var iconColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
        set(value) {
            if (field == value) return
            field = value
            refreshDrawColor()
        }

    /** The target size (width and height) used in onDraw(). */
    @Px
    private var drawIconSize: Float = 0f
        set(@Px value) {
            if (field == value) return
            field = value
            // The glyph is drawn at a text size equal to the edge of the square computed in
            // onMeasure.
            textPaint.textSize = value
        }

    /** The target color for the icon used in onDraw().*/
    @ColorInt
    private var drawIconColor: Int = textPaint.color
        set(@ColorInt value) {
            if (field == value) return
            field = value
            textPaint.color = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Defaults to R.attr.iconFontStyle so the one- and two-argument constructors still pick up a
     * theme-wide style; the wider constructors pass their own values, including 0.
     */
    private fun init(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.iconFontStyle,
        defStyleRes: Int = 0
    ) {
        textPaint.isAntiAlias = true
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconFontView, defStyle,
            defStyleRes)

        val assetPath = a.getString(R.styleable.IconFontView_iconFontAssetPath)
            ?: DEFAULT_ASSET_PATH
        // Views that use the same asset path share one Typeface from typefaceCache.
        textPaint.typeface = getSharedTypeface(context, assetPath)

        icon = a.getString(R.styleable.IconFontView_iconCharacter)
        iconWidth = a.getDimension(R.styleable.IconFontView_iconWidth, -1.0f)
        iconHeight = a.getDimension(R.styleable.IconFontView_iconHeight, -1.0f)

        // An explicit iconWidth or iconHeight overrides iconSize; iconSize is read only when
        // neither is set and then fills both. If iconSize is also missing, both stay -1 and the
        // parent's specs must size the view.
        if (iconWidth <= 0 && iconHeight <= 0) {
            iconWidth = a.getDimension(R.styleable.IconFontView_iconSize, -1.0f)
            iconHeight = iconWidth
        }

        // Without an iconColor attribute, the default black list stays and the setter is not
        // called.
        a.getColorStateList(R.styleable.IconFontView_iconColor)?.let {
            iconColor = it
        }

        // The TypedArray must be recycled after the last read.
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Icon dimensions take priority; the measured size comes from the parent's specs only when
        // both are unset.
        if (iconWidth <= 0 && iconHeight <= 0) {
            measureWithViewSize(widthMeasureSpec, heightMeasureSpec)
        } else {
            measureWithIconSize(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun measureWithViewSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Exactly one EXACTLY dimension yields a square icon box from it: e.g. an exact width of
        // 48 with 4px side padding gives drawIconSize 40 and a height of 40 plus the vertical
        // padding.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
            && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // when width is specified
            val width = MeasureSpec.getSize(widthMeasureSpec)
            drawIconSize = (width - paddingLeft - paddingRight).toFloat()
            setMeasuredDimension(width, (drawIconSize + paddingTop + paddingBottom).toInt())
        } else if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
            && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // when height is specified
            val height = MeasureSpec.getSize(heightMeasureSpec)
            drawIconSize = (height - paddingTop - paddingBottom).toFloat()
            setMeasuredDimension((drawIconSize + paddingLeft + paddingRight).toInt(), height)
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
            && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // when both are specified
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // With both sides exact, the icon fits the smaller inner side and the view keeps the
            // given size, e.g. 100x60 with no padding gives a 60px icon.
            drawIconSize = min(
                width - paddingLeft - paddingRight,
                height - paddingTop - paddingBottom
            ).toFloat()
            setMeasuredDimension(width, height)
        } else {
            // Reached when neither dimension is EXACTLY, such as wrap_content on both sides with
            // no icon dimensions, because there is nothing to size the icon from.
            throw IllegalStateException("You need to explicitly specify either icon size " +
                "or View size.")
        }
    }

    private fun measureWithIconSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A missing dimension copies the other one, so iconWidth 24 with iconHeight -1 measures a
        // 24x24 box.
        val width = when {
            iconWidth <= 0 -> iconHeight
            iconHeight <= 0 -> iconWidth
            else -> iconWidth
        }

        val height = when {
            iconHeight <= 0 -> iconWidth
            iconWidth <= 0 -> iconHeight
            else -> iconHeight
        }

        // The glyph is drawn in a square of the larger side, e.g. 24x16 gives a 24px text size.
        drawIconSize = max(width, height)

        // resolveSize lets the parent's spec cap or replace the padded icon size.
        setMeasuredDimension(
            resolveSize(width.roundToInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height.roundToInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    private fun refreshDrawColor() {
        // States with no matching color resolve to transparent, which hides the icon.
        drawIconColor = iconColor.getColorForState(drawableState, Color.TRANSPARENT)
    }

    fun setIconColor(@ColorInt iconColor: Int) {
        this.iconColor = ColorStateList.valueOf(iconColor)
    }

    fun setIconCharacter(icon: String?) {
        this.icon = icon
    }

    fun setIconRes(@StringRes iconId: Int) {
        // Resource id 0 clears the icon.
        this.icon = if (iconId == 0) {
            null
        } else {
            resources.getString(iconId)
        }
    }

    fun setIconSize(@Px iconSize: Float) {
        iconWidth = iconSize
        iconHeight = iconSize
    }

    fun setIconColorRes(@ColorRes iconColorId: Int) {
        // A null lookup result leaves the current color unchanged.
        ContextCompat.getColorStateList(context, iconColorId)?.let { this.iconColor = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        icon?.let {
            if (it.isEmpty()) return

            val width = measuredWidth
            val height = measuredHeight

            // Centers a drawIconSize square in the padded area. Subtracting the ascent, which is
            // negative, moves the baseline down so the glyph's ascent starts at the square's top.
            // E.g. height 48, no padding and size 24 put the top at 12 and the baseline at 12 plus
            // the ascent's magnitude.
            val x = (width - paddingLeft - paddingRight - drawIconSize) / 2 + paddingLeft
            val y = (height - paddingTop - paddingBottom - drawIconSize) / 2 + paddingTop - textPaint.fontMetrics.ascent

            // Only the first UTF-16 character of icon is drawn.
            canvas.drawText(it, 0, 1, x, y, textPaint)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A state change such as pressed or selected resolves the color again; the drawIconColor
        // setter invalidates only when the color actually differs.
        refreshDrawColor()
    }

    companion object {

        /**
         * Used when the XML gives no iconFontAssetPath.
         */
        private const val DEFAULT_ASSET_PATH = "fonts/icon_font.ttf"

        /**
         * Process-wide and never cleared, so a typeface is created from assets for a path once and
         * then reused.
         */
        private val typefaceCache = HashMap<String, Typeface>()

        @Suppress("NOTHING_TO_INLINE")
        private inline fun getSharedTypeface(context: Context, assetPath: String): Typeface {
            return typefaceCache[assetPath] ?: Typeface.createFromAsset(
                context.assets, assetPath)
                .also { typefaceCache[assetPath] = it }
        }

        private var hexStringRegexCache: Regex? = null
        private inline fun getHexStringRegex(): Regex {
            return hexStringRegexCache ?: "^(?:\\\\u)?([0-9a-fA-F]{1,4})\$".toRegex()
                .also { hexStringRegexCache = it }
        }

        private fun parseString(str: String?): String? {
            return if (str != null && str.length > 1) {
                getHexStringRegex().find(str)?.let { parsedResult ->
                    parsedResult.groupValues[1].toInt(16).toChar().toString()
                } ?: str
            } else {
                str
            }
        }
    }

}
