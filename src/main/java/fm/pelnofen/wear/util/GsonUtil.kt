/*
 * Parses JSON into the given class with a new Gson each call. Returns null for empty input, and
 * also when parsing throws, after printing the stack trace.
 */
package fm.pelnofen.wear.util

import android.text.TextUtils
import com.google.gson.Gson

class GsonUtil {
    companion object {
        fun <T> fromJson(json: String, clazz: Class<T>): T? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            var data: T? = null
            try {
                data = Gson().fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return data
        }
    }
}
