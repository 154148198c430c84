/*
 * Wraps the default SharedPreferences behind typed get and set overloads. open returns one shared
 * instance built on the application context. Every set commits synchronously and returns whether
 * the write succeeded.
 */
package pelnofen.fm.wear.framwork.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class XmlDb(ctx: Context) {
    companion object {
        private var sPrefs: XmlDb? = null
        fun open(ctx: Context): XmlDb {
            if (sPrefs == null) {
                sPrefs = XmlDb(ctx.applicationContext)
            }
            return sPrefs ?: throw NullPointerException()
        }
    }

    private val pref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(ctx)

    /**
     * As an operator, this allows db["key"] = "value". The commit blocks until the value is
     * stored.
     */
    operator fun set(key: String, value: String): Boolean {
        return pref.edit().putString(key, value).commit()
    }

    fun set(key: String, value: Boolean): Boolean {
        return pref.edit().putBoolean(key, value).commit()
    }

    /**
     * Reads false when the key is absent.
     */
    fun get(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    fun get(key: String, value: Boolean): Boolean {
        return pref.getBoolean(key, value)
    }

    fun get(key: String, defValue: String): String {
        // The defValue fallback also covers a null result from getString.
        return pref.getString(key, defValue) ?: defValue
    }

    fun set(key: String, value: Long):Boolean{
        return pref.edit().putLong(key, value).commit()
    }

    fun get(key: String, defValue: Long):Long{
        return pref.getLong(key, defValue)
    }
}
