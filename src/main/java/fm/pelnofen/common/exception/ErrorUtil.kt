package fm.pelnofen.common.exception

import android.content.pm.ApplicationInfo
import android.util.Log
import fm.pelnofen.common.android.appContext

/**
 * Errors that should never happen: rethrown in a debuggable app so they are seen, only logged
 * otherwise.
 */
object ErrorUtil {
    private const val TAG = "ErrorUtil"

    @JvmStatic
    fun throwInDebugMode(t: Throwable) {
        throwInDebugMode(t.toString(), t)
    }

    @JvmStatic
    fun throwInDebugMode(msg: String, t: Throwable) {
        // The flag is read from the installed app, so debuggable builds throw and others only log.
        if (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // Wrapping lets any Throwable, checked or not, escape from a non-throwing signature.
            throw RuntimeException(msg, t)
        }
        Log.w(TAG, msg, t)
    }
}
