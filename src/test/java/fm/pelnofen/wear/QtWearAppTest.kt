package fm.pelnofen.wear

import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.core.LoadSir
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.util.QTSPUtils
import fm.pelnofen.wear.view.loadstate.DefaultNetErrorCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.image.loader.glide.GlideLoader

@RunWith(RobolectricTestRunner::class)
class QtWearAppTest {

    @Test
    fun theAppStartsThroughItsOwnOnCreate() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, QtWearApp.appCtx)
        assertTrue(ImageLoader.getInstance().sLoader is GlideLoader)
        assertTrue(QTSPUtils.getParam(app, "log_time", 0L) as Long > 0)
        assertFalse(AccountCache.getInstance().isLogin)

        val target = FrameLayout(app)
        val service = LoadSir.getDefault().register(target, null)
        assertNotSame(target, (service.loadLayout as ViewGroup).getChildAt(0))
        service.showCallback(DefaultNetErrorCallback::class.java)
    }
}
