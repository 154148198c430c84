/*
 * Shares one default-configured Gson for JSON conversion.
 */
package pelnofen.fm.wear.framwork.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class JsonUtil {
    companion object {
        val GSON: Gson = GsonBuilder().create()
        /**
         * Only toJson is static from Java. Java callers reach fromJson through Companion.
         */
        @JvmStatic
        fun toJson(o: Any): String {
            return GSON.toJson(o)
        }

        fun <T> fromJson(strJson: String, cls: Class<T>): T {
            return GSON.fromJson(strJson, cls)
        }
    }
}
