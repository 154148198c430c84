package pelnofen.fm.wear.framwork.image

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import fm.pelnofen.wear.standin.StandInServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import pelnofen.fm.wear.framwork.R
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.image.loader.glide.GlideLoader

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun load(url: String): ImageView {
        // Sized as in a layout: Glide waits for a view's size before it loads.
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(80, 80) }
        ImageLoader.getInstance().load(url)
            .placeholder(R.drawable.fw_anim_placeholder)
            .error(R.drawable.fw_toast_bg)
            .isCircleCrop(true)
            .into(view)
        return view
    }

    private fun colorOf(d: Drawable?) = (d as GradientDrawable).color!!.defaultColor

    @Test
    fun loadsAUrlCircleCroppedWithPlaceholderAndErrorImages() {
        val server = StandInServer.start()
        // Glide is torn down so it initialises again with this test's application and module, not
        // a prior instance.
        Glide.tearDown()
        ImageLoader.getInstance().setGlobalImageLoader(GlideLoader())

        val view = load(server.mediaUrl() + "/cover/1.png")
        // The placeholder is shown at once, before any bytes arrive, so the first drawable carries
        // its colour.
        assertEquals(Color.parseColor("#FFB300"), colorOf(view.drawable))
        StandInServer.idleUntil { view.drawable is BitmapDrawable }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // Circle crop leaves the corners transparent and the centre opaque.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
        // WearGlideModule is applied: its disk cache is in use.
        assertTrue(File(app.cacheDir, "wear_image_cache").isDirectory)

        val broken = load(server.mediaUrl() + "/cover-missing")
        // The error image is the GradientDrawable whose colour differs from the placeholder's.
        StandInServer.idleUntil { broken.drawable is GradientDrawable && colorOf(broken.drawable) != Color.parseColor("#FFB300") }
        assertEquals(Color.parseColor("#CC333333"), colorOf(broken.drawable))
    }
}
