/*
 * Draws a row of equal circles, one per page, and paints the circle at selectedIndex in a separate
 * color. Size, gap and colors come from XML attributes, with dimension resources as defaults.
 * indicatorCount and selectedIndex are set directly or through bindViewPager, which copies the
 * pager's page count once and then tracks page selections. Changes to size, gap or count request a
 * layout because they change the measured width, while color and selection changes only redraw.
 */
package fm.pelnofen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

/**
 * 渲染ViewPager的页码指示器
 *
 * All attributes available for this is:
 * - `indicatorGap`
 * - `indicatorSize`
 * - `indicatorColor`
 * - `indicatorColorSelected`
 */
class PageIndicator : View {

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

    private val paint: Paint by lazy { Paint() }

    @Px
    var indicatorGap: Int = 0
        set(@Px value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    @Px
    var indicatorSize: Int = 0
        set(@Px value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    @ColorInt
    var indicatorColor: Int = 0
        set(@ColorInt value) {
            if (field == value) return
            field = value
            invalidate()
        }

    @ColorInt
    var indicatorColorSelected: Int = 0
        set(@ColorInt value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var indicatorCount: Int = 0
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    /**
     * An index outside 0 until indicatorCount highlights no circle.
     */
    var selectedIndex: Int = 0
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private fun init(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        paint.isAntiAlias = true
        context.obtainStyledAttributes(
            attrs, R.styleable.PageIndicator, defStyleAttr, defStyleRes).apply {
            // A missing size or gap attribute falls back to the dimension resources; a missing
            // color attribute defaults to 0, which is fully transparent.
            indicatorGap = getDimensionPixelOffset(R.styleable.PageIndicator_indicatorGap,
                context.resources.getDimensionPixelOffset(R.dimen.page_indicator_default_gap))
            indicatorSize = getDimensionPixelOffset(R.styleable.PageIndicator_indicatorSize,
                context.resources.getDimensionPixelOffset(R.dimen.page_indicator_default_size))
            indicatorColor = getColor(R.styleable.PageIndicator_indicatorColor, 0)
            indicatorColorSelected =
                getColor(R.styleable.PageIndicator_indicatorColorSelected, 0)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height only needs to fit one circle.
        val minHeight = max(indicatorSize, suggestedMinimumHeight)
        val minWidth = if (indicatorCount <= 0) {
            0
        } else {
            // Circles plus the gaps between them, with no trailing gap: 3 circles of 8px with a
            // 4px gap give 3 * 12 - 4 = 32px.
            indicatorCount * (indicatorSize + indicatorGap) - indicatorGap
        }

        setMeasuredDimension(
            resolveSize(max(minWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(minHeight, heightMeasureSpec)
        )
    }

    fun bindViewPager(viewPager: ViewPager) {
        // The count is copied once, and later adapter changes do not update it here. With no
        // adapter, the current count stays.
        viewPager.adapter?.let { indicatorCount = it.count }
        // The pager may already be past its first page, e.g. restored after rotation.
        selectedIndex = viewPager.currentItem
        // Each call adds another listener, which keeps updating selectedIndex as pages are
        // selected.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = indicatorSize / 2.0f
        val step = (indicatorGap + indicatorSize).toFloat()
        paint.apply {
            // Adding radius back in drawCircle puts every centre at half the measured height;
            // circle i's centre sits at radius + i * step from the left edge.
            val cy = measuredHeight / 2.0f - radius
            for (i in 0 until indicatorCount) {
                color = if (i == selectedIndex) {
                    indicatorColorSelected
                } else {
                    indicatorColor
                }
                canvas.drawCircle(radius + step * i, cy + radius, radius, this)
            }
        }
    }

}
