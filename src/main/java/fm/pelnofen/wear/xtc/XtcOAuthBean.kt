package fm.pelnofen.wear.xtc

/**
 * The XTC open-API token; Store keeps it under this class's simple name.
 */
class XtcOAuthBean {
    /**
     * Renaming this class changes the key Store keeps the token under.
     */
    var openId: String? = null
    var accessToken: String? = null
}
