package fm.pelnofen.wear.xtc

/**
 * The watch account's profile, from the backend's xtc/user_info or XTC's own user info.
 */
class XtcUserBean {
    var avatarUrl: String? = null
    var nickName: String? = null
}

/**
 * The token XTC gives for an authorisation code; kept by Store under this class's simple name.
 */
class XtcOAuthBean {
    var openId: String? = null
    var accessToken: String? = null
}

/**
 * XTC's open API wrapper; code "000001" is success, as in XtcErrors.
 */
class XtcPayload<T> {
    var code: String = ""
    var data: T? = null

    fun isOk(): Boolean = XtcErrors.ERR_OK == code
}
