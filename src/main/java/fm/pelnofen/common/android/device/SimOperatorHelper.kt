/*
 * Maps the SIM operator code from Hardware.getSimOperator to one of five Int constants. Empty
 * codes give OPERATOR_NONE, codes in the fixed table give their operator, and any other code gives
 * OPERATOR_UNKNOWN. getCurrentOperatorType also turns SimNotReadyException into OPERATOR_NONE.
 */
package fm.pelnofen.common.android.device

import android.text.TextUtils
import androidx.annotation.IntDef
import androidx.collection.ArrayMap
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

/**
 * description: Sim card operator helper.
 *
 */

object SimOperatorHelper {
    /**
     * This source-retained IntDef lets lint check that annotated Int values are among the five
     * constants below.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    @IntDef(value = [OPERATOR_NONE, OPERATOR_CHINA_MOBILE, OPERATOR_CHINA_UNICOM, OPERATOR_CHINA_TELECOM, OPERATOR_UNKNOWN])
    annotation class OperatorType

    const val OPERATOR_NONE = 0
    const val OPERATOR_CHINA_MOBILE = 1
    const val OPERATOR_CHINA_UNICOM = 2
    const val OPERATOR_CHINA_TELECOM = 3
    const val OPERATOR_UNKNOWN = 4

    /**
     * Lookup is an exact string match, so a code with extra or missing digits falls through to
     * OPERATOR_UNKNOWN.
     */
    private val operatorInfoMap = ArrayMap<String, @OperatorType Int>().apply {
        // 移动
        put("46000", OPERATOR_CHINA_MOBILE)
        put("46002", OPERATOR_CHINA_MOBILE)
        put("46007", OPERATOR_CHINA_MOBILE)

        // 联通
        put("46001", OPERATOR_CHINA_UNICOM)
        put("46006", OPERATOR_CHINA_UNICOM)
        put("46009", OPERATOR_CHINA_UNICOM)

        // 电信
        put("46003", OPERATOR_CHINA_TELECOM)
        put("46005", OPERATOR_CHINA_TELECOM)
        put("46011", OPERATOR_CHINA_TELECOM)
    }

    /**
     * 转换运营商
     */
    @JvmStatic
    fun parseOperatorType(simOperator: String): @OperatorType Int {
        return when {
            TextUtils.isEmpty(simOperator) -> OPERATOR_NONE
            else -> {
                operatorInfoMap[simOperator] ?: OPERATOR_UNKNOWN
            }
        }
    }

    @JvmStatic
    fun getCurrentOperatorType(): Int {
        return try {
            // Only SimNotReadyException is caught, and other exceptions from Hardware reach the
            // caller.
            parseOperatorType(Hardware.getSimOperator())
        } catch (e: SimNotReadyException) {
            OPERATOR_NONE
        }
    }
}
