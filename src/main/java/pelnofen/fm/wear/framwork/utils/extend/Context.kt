/*
 * Holds a process-wide application Context, set by initApplication and read through getAppContext,
 * and finds the Activity behind a Context. Reading appContext before initApplication throws
 * UninitializedPropertyAccessException. The typed variants find the Activity first, then check its
 * class, and throw ClassCastException on a mismatch.
 */
package pelnofen.fm.wear.framwork.utils.extend

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

@Volatile
lateinit var appContext: Context
    private set

@JvmName("appContext")
fun getAppContext(): Context = appContext

/**
 * Context.extractActivity
 */
fun Context.extractActivity(): Activity {
    var ctx = this
    // Each pass unwraps one baseContext. The walk stops at the first Context that is not a
    // ContextWrapper and then throws, so a chain with no Activity in it ends here.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    throw IllegalArgumentException("Not an Activity or a wrapper with Activity.")
}

/**
 * Context.extractActivity
 */
fun <T : Activity> Context.extractActivity(cls: Class<T>): T {
    val activity = extractActivity()
    if (!cls.isInstance(activity)) {
        throw ClassCastException("Found an activity instance, but not an instance of $cls")
    }
    @Suppress("UNCHECKED_CAST")
    return activity as T
}

/**
 * Context.extractActivity, checked against the reified type T
 */
inline fun <reified T : Activity> Context.extractActivity2(): T {
    val activity = extractActivity()
    if (activity !is T) {
        throw ClassCastException("Found an activity instance, but not an instance of ${T::class}")
    }
    @Suppress("UNCHECKED_CAST")
    return activity
}

/**
 * 初始化application context
 */
fun initApplication(application: Application) {
    appContext = application
}
