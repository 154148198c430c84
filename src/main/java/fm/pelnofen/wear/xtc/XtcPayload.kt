package fm.pelnofen.wear.xtc

/**
 * Reply wrapper of the XTC open API; ok when code is XtcErrors.ERR_OK.
 */
class XtcPayload<T> {
    var code: String = ""
    var desc: String? = null
    /**
     * isOk checks only code, so data can still be null.
     */
    var data: T? = null

    fun isOk(): Boolean = XtcErrors.ERR_OK == code
}
