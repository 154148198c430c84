/*
 * Base activity that logs each lifecycle step and registers itself with ActivityHelper from
 * creation until destruction. On resume it becomes ActivityHelper's current activity. A companion
 * counter shared by all subclasses counts resumed activities, and enterBackground runs when an
 * onPause brings it to zero. A battery view looked up on start is resumed and paused along with
 * the activity. The disposable helper is activated in onCreate and deactivated in onDestroy.
 */
package pelnofen.fm.wear.framwork.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import me.jessyan.autosize.AutoSizeCompat
import pelnofen.fm.wear.framwork.R
import pelnofen.fm.wear.framwork.net.util.DisposableHelper
import pelnofen.fm.wear.framwork.utils.ActivityHelper
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.utils.WearToastUtil
import pelnofen.fm.wear.framwork.widget.BatteryView

abstract class BaseActivity : AppCompatActivity() {


    val TAG = javaClass.simpleName
    val disposableHelper=DisposableHelper()

    override fun onCreate(savedInstanceState: Bundle?) {

        Trace.d(TAG, "onCreate")

        super.onCreate(savedInstanceState)
        ActivityHelper.add(this)
        disposableHelper.activate()

    }

    override fun onResume() {

        resumeCount++

        Trace.d(TAG, "onResume")


        super.onResume()

        ActivityHelper.curActivity = WeakReference(this)

        batteryView?.onResume(this)

    }

    open fun enterForground() {

    }

    override fun onPause() {

        // no activity of the app is resumed any more
        resumeCount--
        if (resumeCount == 0) {
            enterBackground()
        }
        Trace.d(TAG, "onPause")
        super.onPause()
        batteryView?.onPause(this)
    }

    open fun enterBackground() {

    }

    var batteryView: BatteryView? = null

    override fun onStart() {

        Trace.d(TAG, "onStart")
        super.onStart()

        // Null when the layout has no view with the battery id; the ?. calls in onResume and
        // onPause then do nothing.
        batteryView = findViewById(R.id.battery)


    }

    override fun onStop() {

        Trace.d(TAG, "onStop")

        super.onStop()


    }

    override fun onDestroy() {
        Trace.d(TAG, "onDestroy")
        super.onDestroy()
        ActivityHelper.remove(this)
        Glide.get(this).clearMemory()
        disposableHelper.deactivate()
        // Any exception from cancelling the toast is discarded so the rest of destruction is not
        // interrupted.
        try {
            WearToastUtil.instance.cancelToast()
        } catch (e: Exception) {

        }
    }

    /**
     * Density is adapted on every resource lookup, before the resources are returned.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    companion object {
        // number of currently resumed activities of the app
        var resumeCount = 0
            private set
    }


}
