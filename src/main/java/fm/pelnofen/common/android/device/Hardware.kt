/*
 * Reads device identifiers from the telephony, settings and network services through the global
 * appContext. telephonyManager is fetched when the object initializes, so initApplication must run
 * before Hardware is first touched. The IMEI is cached behind a synchronized getter. The OrEmpty
 * variants swallow exceptions and return an empty string, while getSimOperator throws
 * SimNotReadyException unless the SIM is ready.
 */
package fm.pelnofen.common.android.device

import android.annotation.SuppressLint
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.telephony.TelephonyManager
import fm.pelnofen.common.android.appContext
import fm.pelnofen.common.android.getTelephonyManager
import fm.pelnofen.common.android.getWifiManager
import fm.pelnofen.common.digest.Digits
import java.net.NetworkInterface
import kotlin.jvm.JvmStatic

/**
 * Android device info like IMEI, IMSI and etc.
 *
 */
object Hardware {
    @JvmStatic
    val telephonyManager = getTelephonyManager(appContext)

    private var imei: String? = null

    @JvmStatic
    val androidId: String by lazy {
        val androidId: String? =
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        // A null ID, or one equal to the fixed string ignoring case, becomes empty. The lazy block
        // runs once and its result is kept.
        if ("9774d56d682e549c".equals(androidId, true) || androidId == null) {
            ""
        } else androidId
    }

    @Synchronized
    @JvmStatic
    fun getIMEI(): String {
        // Both a real IMEI and an empty result are cached, so a missing or short deviceId (under 8
        // characters) is not queried again. If deviceId throws, nothing is cached and the next
        // call retries.
        var imei = imei
        if (imei == null) {
            @Suppress("DEPRECATION")
            imei = telephonyManager.deviceId
            if (imei == null || imei.length < 8) {
                imei = ""
            }
            Hardware.imei = imei
        }
        return imei
    }

    @JvmStatic
    fun getIMEIOrEmpty(): String {
        var result = ""
        try {
            result = getIMEI()
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun getIMSI(): String {
        return telephonyManager.subscriberId ?: ""
    }

    @JvmStatic
    fun getIMSIOrEmpty(): String {
        var result = ""
        try {
            result = getIMSI()
        } catch (e: Exception) {
        }
        return result
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getMacAddress(): String {
        var macAddress = "02:00:00:00:00:00"
        // Below API 23 the Wi-Fi connection info is tried first. Otherwise eth1 and then wlan0 are
        // looked up. Any exception, including a missing interface, leaves the default string.
        if (SDK_INT < 23) {
            try {
                val connectionInfo = getWifiManager(appContext).connectionInfo
                if (connectionInfo != null) {
                    return connectionInfo.macAddress
                }
            } catch (e: Exception) {
            }
        }
        try {
            val networkInterface: NetworkInterface = NetworkInterface.getByName("eth1")
                ?: NetworkInterface.getByName("wlan0") ?: throw NullPointerException()
            macAddress = Digits.bytesToHex(networkInterface.hardwareAddress, true, ":")
            return macAddress
        } catch (ignore: Exception) {
        }
        return macAddress
    }

    @Throws(SimNotReadyException::class)
    @JvmStatic
    fun getSimOperator(): String {
        if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
            throw SimNotReadyException("Sim is not ready. Current state is ${telephonyManager.simState}")
        }
        return telephonyManager.simOperator
    }

    @JvmStatic
    fun getLine1Number(): String {
        return telephonyManager.line1Number ?: ""
    }
}
