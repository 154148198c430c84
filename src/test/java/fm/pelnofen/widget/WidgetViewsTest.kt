package fm.pelnofen.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WidgetViewsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    private val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    @Test
    fun ratioViewsTakeTheirHeightFromTheWidth() {
        listOf(QTFrameLayout(ctx), QTLinearLayout(ctx), QTRelativeLayout(ctx), UltraImageView(ctx)).forEach {
            (it as fm.pelnofen.widget.internal.IRatioView).setScaledDimension(16, 9)
            it.measure(exactly(320), unspecified)
            assertEquals(it.javaClass.simpleName, 180, it.measuredHeight)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ultraImageViewCutsRoundCornersAndStrokesTheEdge() {
        val view = UltraImageView(ctx).apply {
            setImageDrawable(ColorDrawable(Color.RED))
            fullRound = true
            strokeWidth = 4f
        }
        view.measure(exactly(100), exactly(100))
        view.layout(0, 0, 100, 100)
        // A fresh bitmap for each draw, so pixels from an earlier pass cannot satisfy a later
        // check.
        var bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // With no colour set, the stroke takes strokeColor's default.
        assertEquals(Color.WHITE, bitmap.getPixel(1, 50))
        view.strokeColor = Color.BLUE
        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // With fullRound, the corner at (2,2) lies outside the circle, while (1,50) lies inside
        // the 4 px stroke on the left edge.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.BLUE, bitmap.getPixel(1, 50))
    }

    @Test
    fun lineWrapLayoutWrapsOntoASecondRow() {
        val layout = LineWrapLayout(ctx)
        // Two 40 px children fit in 100 px (80 px), so the third starts a new row. Two rows of 20
        // give a height of 40.
        repeat(5) { layout.addView(View(ctx), LinearLayout.LayoutParams(40, 20)) }
        layout.measure(exactly(100), unspecified)
        layout.layout(0, 0, 100, layout.measuredHeight)
        assertEquals(40, layout.measuredHeight)
        assertEquals(20, layout.getChildAt(2).top)
        assertEquals(0, layout.getChildAt(2).left)
        // A third row is never laid out.
        assertEquals(0, layout.getChildAt(4).bottom)
        // Placed 50 px into its parent, it still wraps at its own width.
        layout.layout(50, 0, 150, layout.measuredHeight)
        assertEquals(20, layout.getChildAt(2).top)
        assertEquals(0, layout.getChildAt(2).left)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collapsingTextViewCollapsesToMaxLinesAndExpandsOnTap() {
        val view = CollapsingTextView(ctx).apply {
            setMaxLines(2)
            setText("word ".repeat(80))
        }
        // The measured height while collapsed to two lines is the baseline for the expanded
        // height.
        view.measure(exactly(200), unspecified)
        val collapsed = view.measuredHeight
        view.performClick()
        // Lets the posted or delayed expand work run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // A different width spec makes measure run again, even if the expand did not request a
        // layout.
        view.measure(exactly(201), unspecified)
        assertTrue("$collapsed < ${view.measuredHeight}", collapsed > 0 && view.measuredHeight > collapsed)
    }

    @Test
    fun iconFontViewSizesToTheIconAndDrawsItsGlyph() {
        val view = IconFontView(ctx).apply {
            // The icon is given as escaped text, and the view draws the single character it names.
            icon = "\\ue600"
            iconWidth = 30f
        }
        view.measure(unspecified, unspecified)
        // Under an unspecified spec, both sides take iconWidth: 30.
        assertEquals(30, view.measuredWidth)
        assertEquals(30, view.measuredHeight)
        view.layout(0, 0, 30, 30)
        val drawn = ArrayList<String>()
        // This Canvas records drawText calls instead of drawing them.
        view.draw(object : Canvas() {
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                drawn.add(text.substring(start, end))
            }
        })
        assertEquals(listOf("\ue600"), drawn)
        // A new size asks for a layout, so the next measure pass applies it.
        view.setIconSize(40f)
        view.measure(unspecified, unspecified)
        assertEquals(40, view.measuredWidth)
    }

    @Test
    fun autoFitScrollViewWithoutACapWrapsItsContent() {
        val view = AutoFitScrollView(ctx)
        // The scroll view measures its child unbounded, so the child's height is its minimum.
        view.addView(View(ctx).apply { minimumHeight = 500 }, ViewGroup.LayoutParams(50, 500))
        // AT_MOST 1000 with no cap: the height wraps the 500 px child instead of filling 1000.
        view.measure(exactly(50), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        assertEquals(500, view.measuredHeight)
    }

    @Test
    fun autoGridLayoutPlacesOneNarrowChildInItsDefaultSingleColumn() {
        val grid = AutoGridLayout(ctx)
        grid.addView(View(ctx), ViewGroup.LayoutParams(40, 20))
        // One narrow child in the default single column: placed at left 0, with a height equal to
        // the child's 20.
        grid.measure(exactly(100), unspecified)
        grid.layout(0, 0, 100, grid.measuredHeight)
        assertEquals(20, grid.measuredHeight)
        assertEquals(0, grid.getChildAt(0).left)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collapsingTextViewDrawsItsWholeTextInsideItsPadding() {
        val view = CollapsingTextView(ctx).apply {
            setPadding(10, 10, 10, 10)
            setText("word")
        }
        view.measure(exactly(200), unspecified)
        view.layout(0, 0, 200, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(200, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Rows holding any non-zero pixel. The first must not be above the 10 px top padding.
        val inked = (0 until bitmap.height).filter { y -> (0 until 200).any { x -> bitmap.getPixel(x, y) != 0 } }
        assertTrue("rows with ink: $inked", inked.isNotEmpty() && inked.first() >= 10)
    }
}
