@file:JvmName("SystemServices")

package fm.pelnofen.common.android

import android.app.NotificationManager
import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

/**
 * The cast throws if getSystemService returns null, rather than returning null.
 */
fun getTelephonyManager(context: Context): TelephonyManager =
    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

/**
 * From the application context, as WifiManager leaks an activity context on older versions.
 */
fun getWifiManager(context: Context): WifiManager =
    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/**
 * Same cast rule: a missing service throws instead of giving null.
 */
fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
