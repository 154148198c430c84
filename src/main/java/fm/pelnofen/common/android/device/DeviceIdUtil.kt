/*
 * Builds a device identifier as a UUID. Hardware strings are gathered in a fixed order, joined
 * with trailing spaces and hashed by UUID.nameUUIDFromBytes, so the same inputs give the same
 * UUID. Which inputs are gathered depends on READ_PHONE_STATE and the API level. When neither
 * serial nor Android ID is available, the list is emptied and a random UUID is returned instead,
 * which differs on every call.
 */
package fm.pelnofen.common.android.device

import android.Manifest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.TextUtils
import fm.pelnofen.common.android.appContext
import fm.pelnofen.common.android.permission.PermissionHelper
import java.util.UUID

object DeviceIdUtil {
    fun generateDeviceId(): String {
        val list = arrayListOf<String?>()
        collectDeviceStrings(list)
        if (list.isEmpty()) {
            return UUID.randomUUID().toString()
        }
        val data = StringBuilder()
        // Null entries append as the text null, so [null, "abc"] becomes "null abc ". Both order
        // and nullness shape the hash.
        list.forEach {
            data.append(it).append(" ")
        }
        return UUID.nameUUIDFromBytes(data.toString().toByteArray()).toString()
    }

    private fun collectDeviceStrings(output: MutableList<String?>) {
        val hasPhoneStatePermission =
            PermissionHelper.hasSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE)


        val imei = if (hasPhoneStatePermission) Hardware.getIMEIOrEmpty() else null
        // From API 26 the serial needs READ_PHONE_STATE via Build.getSerial; older versions expose
        // Build.SERIAL directly. From API 29 a normal app is refused it even with the permission,
        // which counts as no serial, as a failed IMEI read does.
        val serial = if (SDK_INT >= 26) {
            if (hasPhoneStatePermission) try { Build.getSerial() } catch (e: Exception) { "" } else null
        } else {
            Build.SERIAL
        }
        output.add(imei)
        output.add(serial)
        // 有imei号则不添加其他硬件信息
        if (!TextUtils.isEmpty(imei)) {
            return
        }
        var androidId: String? = ""
        // Serial 和 Android ID 都拿不到时清空，改用随机 UUID
        if (TextUtils.isEmpty(serial).also { androidId = Hardware.androidId }
            && TextUtils.isEmpty(androidId)) {
            output.clear()
            return
        }
        output.add(androidId)
        output.add(Build.BOARD)
        output.add(Build.BRAND)
        if (SDK_INT >= 21) {
            StringBuilder().apply {
                // Each ABI gets a trailing semicolon, so arm64-v8a and armeabi-v7a give
                // "arm64-v8a;armeabi-v7a;".
                Build.SUPPORTED_ABIS.forEach { abiValue ->
                    append(abiValue).append(";")
                }
            }.let {
                output.add(it.toString())
            }
        } else {
            output.add(Build.CPU_ABI + ";" + Build.CPU_ABI2 + ";")
        }
        output.add(Build.DEVICE)
        output.add(Build.MANUFACTURER)
        output.add(Build.MODEL)
        output.add(Build.PRODUCT)
        output.add(Build.USER)
    }
}
