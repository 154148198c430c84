/*
 * Keeps the application Context in a global set by initApplication. Finds the Activity behind a
 * Context by unwrapping ContextWrapper layers, optionally checking its class.
 */
@file:JvmName("ContextUtil")

package fm.pelnofen.common.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

@Volatile
lateinit var appContext: Context
    private set

fun Context.extractActivity(): Activity {
    var context: Context = this
    // Follows baseContext links, so a ContextThemeWrapper around an Activity yields that Activity.
    // An Application ends at a non-wrapper base and reaches the throw.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalArgumentException("Not an Activity or a wrapper with Activity.")
}

fun <T : Activity> Context.extractActivity(
    cls: Class<T>
): T {
    val activity: Activity = extractActivity()
    if (cls.isInstance(activity)) {
        return activity as T
    }
    throw ClassCastException(
        "Found an activity instance, but not an instance of $cls"
    )
}

private inline fun <reified T : Activity> Context.extractActivity2(): T {
    val activity: Activity = extractActivity()
    if (activity is T) {
        return activity
    }
    throw ClassCastException(
        "Found an activity instance, but not an instance of ${T::class}"
    )
}

fun initApplication(application: Application) {
    appContext = application
}
