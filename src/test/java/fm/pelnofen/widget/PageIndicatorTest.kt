package fm.pelnofen.widget

import android.view.View
import android.view.View.MeasureSpec
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageIndicatorTest {

    @Test
    fun measuresDotsFromTheDefaultDimens() {
        val indicator = PageIndicator(RuntimeEnvironment.getApplication())
        val res = indicator.resources
        assertEquals(res.getDimensionPixelOffset(R.dimen.page_indicator_default_gap), indicator.indicatorGap)
        // The default gap is 4 dp. The 1 px tolerance absorbs rounding to whole pixels.
        assertEquals(4f * res.displayMetrics.density, indicator.indicatorGap.toFloat(), 1f)

        indicator.indicatorCount = 3
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        indicator.measure(unspecified, unspecified)
        // With n dots and no trailing gap, width = n * (size + gap) - gap. For example, size 10
        // and gap 4 give 38 for three dots.
        assertEquals(3 * (indicator.indicatorSize + indicator.indicatorGap) - indicator.indicatorGap,
            indicator.measuredWidth)
        assertEquals(indicator.indicatorSize, indicator.measuredHeight)
    }

    @Test
    fun bindingToAPagerPastItsFirstPageSelectsThatPage() {
        val ctx = RuntimeEnvironment.getApplication()
        val pager = ViewPager(ctx).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, obj: Any) = view === obj
            }
            // Set before binding, so the indicator must read the pager's current page rather than
            // start at 0.
            currentItem = 2
        }
        val indicator = PageIndicator(ctx)
        indicator.bindViewPager(pager)
        assertEquals(3, indicator.indicatorCount)
        assertEquals(2, indicator.selectedIndex)
    }
}
