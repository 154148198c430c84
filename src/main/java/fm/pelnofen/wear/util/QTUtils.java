package fm.pelnofen.wear.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.math.BigDecimal;

import pelnofen.fm.wear.framwork.utils.extend.ContextKt;

public class QTUtils {

    /**
     * A null context counts as not granted.
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null context or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Rounds to two decimals, e.g. 2.4567 becomes 2.46.
     */
    public static Object getFormatFloat(float value) {
        // Float.toString gives the short decimal, so 2.455f rounds as "2.455" to 2.46 rather than
        // from its binary value. NaN or infinity throws NumberFormatException. The result is a
        // boxed Float.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The label of the current link taken from msgs in the order WiFi, 2G, 3G, 4G; empty when
     * there is none.
     */
    public static String getCurrentNetworkState(String[] msgs) {
        NetworkInfo info = activeNetwork(ContextKt.getAppContext());
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return msgs[0];
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return msgs[1];
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return msgs[3];
            // Any subtype not listed above, unknown included, gets the 3G label.
            default:
                return msgs[2];
        }
    }

    /**
     * A null context or a missing service gives null, which callers treat as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
