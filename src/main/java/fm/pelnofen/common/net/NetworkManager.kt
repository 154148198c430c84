package fm.pelnofen.common.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import fm.pelnofen.common.android.appContext

/**
 * Network state of the application context.
 */
object NetworkManager {
    private fun activeNetwork(): NetworkInfo? =
        (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /**
     * Both no network info and a disconnected network count as no active network.
     */
    @JvmStatic
    fun noActiveNetwork(): Boolean = activeNetwork()?.isConnected != true

    /**
     * Gives false when there is no active network.
     */
    @JvmStatic
    fun isWiFiActive(): Boolean = activeNetwork()?.type == ConnectivityManager.TYPE_WIFI
}
