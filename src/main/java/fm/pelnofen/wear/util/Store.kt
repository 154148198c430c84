/*
 * Keeps the XTC OAuth token in memory and persists it as Gson JSON in XmlDb under the class's
 * simple name. The getter reads storage only while the field is null. Its cache assignment goes
 * through the setter, so every load writes the same JSON back.
 */
package fm.pelnofen.wear.util

import com.google.gson.Gson
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.xtc.XtcOAuthBean
import pelnofen.fm.wear.framwork.utils.XmlDb
import android.text.TextUtils

object Store {
    internal val GSON = Gson()

    var xtcToken: XtcOAuthBean? = null
        get() {
            if (field != null) {
                return field
            }

            val db = XmlDb.open(QtWearApp.appCtx)
            val key = XtcOAuthBean::class.java.simpleName
            val json = db.get(key, "")
            if (!TextUtils.isEmpty(json)) {
                val bean = GSON.fromJson(json, XtcOAuthBean::class.java)
                xtcToken = bean
                return bean
            }
            return null
        }
        set(value) {
            field = value
            val db = XmlDb.open(QtWearApp.appCtx)
            val key = XtcOAuthBean::class.java.simpleName
            // Assigning null stores Gson's "null" text, which the getter later parses back to
            // null.
            db.set(key, GSON.toJson(value))
        }
}
