/*
 * Maps XTC result codes to the Chinese messages shown in toasts. ERR_OK is the success code that
 * handleResp compares against.
 */
package fm.pelnofen.wear.xtc

object XtcErrors {
    val ERR_OK = "000001"
    val ERR_AUTH_DENIED = "-1"
    val ERR_NETWORK = "-2"
    val ERR_VERSION_NOT_SUPPORT = "-3"

    private val errors = mapOf(
            "000001" to "授权成功",
            "-1" to "用户拒绝授权",
            "-2" to "网络错误",
            "-3" to "版本不支持",

            "12001" to "参数无效",
            "12002" to "授权类型有误",
            "12007" to "APPID或APPSecret信息无效",
            "12004" to "授权码已过期，或已被使用过"
    )

    /**
     * For example, "12004" gives the expired-code text, and any code not in the map gives the
     * unknown-error text.
     */
    fun getError(code: String): String {
        return errors[code] ?: "未知错误"
    }

}
