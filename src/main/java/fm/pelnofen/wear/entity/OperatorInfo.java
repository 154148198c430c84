package fm.pelnofen.wear.entity;

import android.content.Context;
import android.telephony.TelephonyManager;

import fm.pelnofen.common.android.device.SimOperatorHelper;

/**
 * The SIM operator, as a type code and as the name sent in logs.
 */
public class OperatorInfo {

    public static int getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // tm is null when the device has no telephony service. A null operator is then parsed as
        // the empty string.
        String sim = tm == null ? null : tm.getSimOperator();
        return SimOperatorHelper.parseOperatorType(sim == null ? "" : sim);
    }

    /**
     * Turns a type code into its log name. Any code other than the four cases gives "unknown".
     */
    public static String OperatorToStr(int operator) {
        switch (operator) {
            case SimOperatorHelper.OPERATOR_CHINA_MOBILE:
                return "ChinaMobile";
            case SimOperatorHelper.OPERATOR_CHINA_UNICOM:
                return "ChinaUnicom";
            case SimOperatorHelper.OPERATOR_CHINA_TELECOM:
                return "ChinaTelecom";
            case SimOperatorHelper.OPERATOR_NONE:
                return "none";
            default:
                return "unknown";
        }
    }
}
