package fm.pelnofen.wear.booklist

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until cond holds; replies of the stand-in server arrive on io threads. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }
}

/** The shown text view of the activity whose text is the string res, or null. */
fun Activity.shownText(res: Int): TextView? {
    val text = getString(res)
    fun find(v: View): TextView? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    return find(window.decorView)
}

/** Report events logged so far with this label ("click", "view", "enter") and page type. */
fun reportEvents(label: String, pageType: String): List<JSONObject> =
    ShadowLog.getLogsForTag("QT_TEST").map { JSONObject(it.msg.substringAfter("content:")) }
        .filter { it.optString("label") == label && it.optString("page_type") == pageType }

/** Offline: no active network; online: a connected Wi-Fi network. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    Shadows.shadowOf(cm).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
}
