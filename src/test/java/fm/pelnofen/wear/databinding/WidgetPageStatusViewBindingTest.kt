package fm.pelnofen.wear.databinding

import android.view.LayoutInflater
import android.view.View
import fm.pelnofen.wear.pageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pelnofen.fm.wear.framwork.viewmodel.PageStatus

/**
 * Runs once the app-level data-binding mapper (androidx.databinding.DataBinderMapperImpl) is in
 * the build: the layout is inflated through its binding, as the including pages do.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetPageStatusViewBindingTest {
    @Test
    fun bindingHoldsTheFourLayersThatPageStatusSwitches() {
        val binding = WidgetPageStatusViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        var refreshed = 0
        // Error shows only the error layer and hides the loading layer, so the layers exclude each
        // other.
        binding.root.pageStatus(PageStatus.Error) { refreshed++ }
        assertEquals(View.VISIBLE, binding.layerError.visibility)
        assertEquals(View.GONE, binding.layerLoading.visibility)
        binding.root.pageStatus(PageStatus.Loading) { refreshed++ }
        assertEquals(View.VISIBLE, binding.layerLoading.visibility)
        assertEquals(View.GONE, binding.layerError.visibility)
        // Both lambdas add to one counter, so a count of 1 means the tap ran one refresh, not one
        // per pageStatus call.
        binding.layerEmpty.performClick()
        assertEquals(1, refreshed)
    }
}
