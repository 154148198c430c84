/*
 * Shows a splash layout for half a second, then records the app open through checkInit, starts the
 * home screen and closes itself. If the launcher starts it while the task already holds other
 * activities, it finishes at once, so the existing task comes back instead of running the splash
 * again. Display metrics and the product name are logged. Back presses are consumed while the
 * splash waits.
 */
package fm.pelnofen.wear

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import fm.pelnofen.wear.main.HomeActivity
import pelnofen.fm.wear.framwork.base.BaseActivity

class WearSplashActivity : BaseActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        setContentView(R.layout.activity_wear_splash)
        // The pending runnable is removed in onDestroy, so home is not started after the splash
        // has gone.
        handler.postDelayed(runnable, 500)
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        Log.d(
            TAG, "xdpi:" + outMetrics.xdpi
                    + ",ydpi:" + outMetrics.ydpi
                    + ",w:" + outMetrics.widthPixels
                    + ",h:" + outMetrics.heightPixels
                    + ",density:" + outMetrics.density
                    + ",dpi:" + outMetrics.densityDpi)
        // 产品型号
        val productName = Build.PRODUCT
        Log.d(TAG, "productName:$productName")
    }

    override fun onDestroy() {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Initialised at construction, so it already exists when onCreate posts it.
     */
    private val runnable = Runnable(){
        QtWearApp.appCtx.checkInit()
        HomeActivity.start(this)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key stops the user from leaving during the delay.
        return if ((event != null
                    && event.keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_DOWN)
        ) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
