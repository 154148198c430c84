package pelnofen.fm.wear.framwork.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * True while any active network exists, even if it is not yet connected.
 */
fun isNetworkEnable(context: Context): Boolean {
    return networkState(context) != STATE_NETWORK_DISABLE
}

/**
 *
 * 网络连接状态，是否已经连接上网络
 *
 * @param context 上下文
 */
fun isNetworkConnected(context: Context): Boolean {
    return networkState(context) == STATE_NETWORK_CONNECTED
}

/**
 * Network Disable.
 */
const val STATE_NETWORK_DISABLE = -1
/**
 * Network is disconnected.
 */
const val STATE_NETWORK_DISCONNECTED = 0
/**
 * Network is connected.
 */
const val STATE_NETWORK_CONNECTED = 1

/**
 * 获取当前网络状态。
 *
 * @param context 上下文
 * @return int { STATE_XXX }
 */
fun networkState(context: Context): Int {
    val info = getActiveNetworkInfo(context)
    // No active network means DISABLE (-1); present but not connected means DISCONNECTED (0).
    return if (info != null) {
        if (info.isConnected) STATE_NETWORK_CONNECTED else STATE_NETWORK_DISCONNECTED
    } else {
        STATE_NETWORK_DISABLE
    }
}

fun getActiveNetworkInfo(context: Context): NetworkInfo? {
    //It is nice when connectivity manager returns null, instead of throwing NPE
    return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
}

fun isWifiActive(context: Context): Boolean {
    val activeNetworkInfo = getActiveNetworkInfo(context)
    // Null info compares as null, so both type checks return false when no network is active.
    return activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
}

fun isCellularActive(context: Context): Boolean {
    val info = getActiveNetworkInfo(context)
    return info?.type == ConnectivityManager.TYPE_MOBILE
}
