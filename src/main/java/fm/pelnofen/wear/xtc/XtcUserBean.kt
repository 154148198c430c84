package fm.pelnofen.wear.xtc

/**
 * The watch account's profile as the campaign and XTC endpoints return it.
 */
class XtcUserBean {
    /**
     * Either field stays null when the reply omits it.
     */
    var avatarUrl: String? = null
    var nickName: String? = null
}
