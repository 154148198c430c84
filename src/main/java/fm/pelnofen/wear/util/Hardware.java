/*
 * Reads telephony and settings identifiers, each returned as an empty string rather than null. The
 * IMEI and IMSI getters first check READ_PHONE_STATE and return an empty string without it. Their
 * OrEmpty variants also turn any exception from the telephony service into an empty string.
 * getAndroidId maps null, and one listed value, to an empty string.
 */
package fm.pelnofen.wear.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class Hardware {
    // IMEI,设备硬件信息
    private static String imeiSupplier;
    private static String androidIdSupplier;
    private static TelephonyManager tmSupplier;

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        boolean hasPhoneStatePermission = QTUtils.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (!hasPhoneStatePermission) {
            return "";
        }
        // Obtained through the application context, so any context of the app may be passed.
        TelephonyManager tm = getTelephonyManager(context);
        // getDeviceId can still throw even with the permission granted; callers that want no
        // exception use getIMEIOrEmpty.
        return ObjectUtil.nonNullOrElse(tm.getDeviceId(), "");
    }

    /**
     * 若IMEI获取存在异常,则返回空字符串
     */
    public static String getIMEIOrEmpty(Context context) {
        try {
            return ObjectUtil.nonNullOrElse(getIMEI(context), "");
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static String getIMSI(Context context) {
        boolean hasPhoneStatePermission = QTUtils.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (!hasPhoneStatePermission) {
            return "";
        }
        TelephonyManager tm = getTelephonyManager(context);
        return ObjectUtil.nonNullOrElse(tm.getSubscriberId(), "");
    }

    /**
     * 若IMSI获取存在异常,则返回空字符串
     */
    public static String getIMSIOrEmpty(Context context) {
        try {
            return ObjectUtil.nonNullOrElse(getIMSI(context), "");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // Reads the Android id from secure settings, which needs no runtime permission.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // 9774d56d682e549c视为无效的android id
        return ObjectUtil.nonNullOrElse("9774d56d682e549c".equalsIgnoreCase(androidId) ? "" : androidId, "");
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
