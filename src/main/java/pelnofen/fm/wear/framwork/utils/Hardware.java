/*
 * Reads telephony and settings identifiers used by DeviceInfo. The IMEI and IMSI getters return an
 * empty string without READ_PHONE_STATE or when the platform returns null. Their OrEmpty variants
 * also swallow any exception raised by the TelephonyManager call. getAndroidId turns null and one
 * fixed value into an empty string.
 */
package pelnofen.fm.wear.framwork.utils;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

public class Hardware {

    private static String imeiSupplier;
    private static String androidIdSupplier;
    private static TelephonyManager tmSupplier;

    public static String getIMEI(Context context) {
        boolean hasPhoneState = HelpUtil.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (hasPhoneState) {
            // This call can still throw where the platform restricts it. getIMEIOrEmpty absorbs
            // that case.
            String deviceId = getTelephonyManager(context).getDeviceId();
            return ObjectUtil.nonNullOrElse(deviceId, "");
        }
        return "";
    }

    public static String getIMEIOrEmpty(Context context) {
        String result = "";
        try {
            result = getIMEI(context);
        } catch (Exception e) {
        }
        return ObjectUtil.nonNullOrElse(result, "");
    }

    /**
     * Returns the subscriber id (IMSI), or an empty string.
     */
    public static String getIMSI(Context context) {
        boolean hasPhoneState = HelpUtil.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (hasPhoneState) {
            String imsi = getTelephonyManager(context).getSubscriberId();
            return ObjectUtil.nonNullOrElse(imsi, "");
        }
        return "";
    }

    public static String getIMSIOrEmpty(Context context) {
        String result = "";
        try {
            result = getIMSI(context);
        } catch (Exception e) {
        }
        return ObjectUtil.nonNullOrElse(result, "");
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // This one value is compared case-insensitively and treated as having no Android ID, so
        // callers take the same fallback as for a missing one.
        androidId = "9774d56d682e549c".equalsIgnoreCase(androidId) ? "" : androidId;
        androidId = ObjectUtil.nonNullOrElse(androidId, "");
        return androidId;
    }

    public static TelephonyManager getTelephonyManager(@NonNull final Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
