/*
 * Routes an in-app link string to a screen by its first path segment. mainTab and categories open
 * a book list using the numeric second segment, channels and vchannels start playback, and vipnew
 * opens login or VIP purchase depending on login state. Scheme and host are never compared with
 * the constants here, so only the path segments decide. Empty input returns quietly, while https
 * links, links with no path and unknown first segments show a not-supported toast.
 */
package fm.pelnofen.wear.util

import android.content.Context
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.booklist.BookListActivity
import fm.pelnofen.wear.play.PlayActivity
import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.OpenVipActivity
import pelnofen.fm.wear.framwork.utils.showToast

/**
 * scheme://domain/path/query?param1=xxx&param2=xxx#anchor
 */
object SchemaHandler {
    private val TAG = SchemaHandler::class.java.simpleName

    private val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    const val SCHEME_APP = "qingtingfm"
    const val SCHEME_SDK = "sdkqingtingfm"

    const val DOMAIN_APP = "app.pelnofen.fm"
    const val DOMAIN_ACTION = "action.pelnofen.fm"
    const val DOMAIN_SDK = "sdk.pelnofen.fm"
    const val DOMAIN_INNER = "pelnofen"

    fun parse(context: Context, urlScheme: String, bundle: Bundle? = null) {
        if (TextUtils.isEmpty(urlScheme)) {
            return
        }

        if (urlScheme.startsWith("https") || urlScheme.startsWith("HTTPS")) {
            showToast(QtWearApp.appCtx, "暂未支持")
            return
        }

        val uri = Uri.parse(urlScheme)
        val pathSegments = uri.pathSegments
        val path0 = pathSegments.getOrNull(0)
        val path1 = pathSegments.getOrNull(1)
        val path2 = pathSegments.getOrNull(2)
        val path3 = pathSegments.getOrNull(3)

        val title = bundle?.getString("title") ?: ""

        if (path0 == null) {
            showToast(QtWearApp.appCtx, "暂未支持")
            return
        }
        when (path0) {
            "mainTab" -> {
                // A missing or non-numeric id ends the call with no screen and no toast.
                path1?.toIntOrNull()?.let { BookListActivity.startTab(context, it, title) }
                return
            }
            "categories" -> {
                path1?.toIntOrNull()?.let { BookListActivity.startCategory(context, it, title) }
                return
            }
            "channels", "vchannels" -> {
                val channelId = path1?.toIntOrNull() ?: return
                // episodeId stays null when the fourth segment is absent or not an integer, and
                // playback still starts for the channel.
                val episodeId = path3?.toIntOrNull()
                PlayActivity.play(context, channelId, episodeId)
                return
            }
            "vipnew" -> {
                if (!AccountCache.getInstance().isLogin) {
                    // Both VIP branches start their screen from the application context, not the
                    // context passed in.
                    LoginActivity.start(QtWearApp.appCtx, true)
                } else {
                    OpenVipActivity.start(QtWearApp.appCtx, true)
                }
                return
            }
            else -> {
                showToast(QtWearApp.appCtx, "暂未支持")
                return
            }
        }
    }
}
