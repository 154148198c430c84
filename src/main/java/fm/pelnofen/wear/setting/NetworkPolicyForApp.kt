package fm.pelnofen.wear.setting

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

/**
 * Tells whether the system keeps this app off metered (mobile) data: Data Saver is on and the app
 * is not on its allow list.
 */
class NetworkPolicyForApp(context: Context) {

    /**
     * The application context is kept so that an Activity passed in is not held.
     */
    private val appContext = context.applicationContext ?: context

    fun isMobileTrafficDisabled(context: Context = appContext): Boolean {
        // Data Saver and restrictBackgroundStatus exist only from API 24 (N); older systems count
        // as not restricted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        // A missing connectivity service also counts as not restricted.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
}
