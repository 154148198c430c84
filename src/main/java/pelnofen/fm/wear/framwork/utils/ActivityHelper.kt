/*
 * Keeps every added activity in a strong list in insertion order, with the first one as the root
 * and a weak reference to the most recently added one. The exit method closes them all.
 */
package pelnofen.fm.wear.framwork.utils

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityHelper {
    private val activities = ArrayList<Activity>()
    var curActivity: WeakReference<Activity>? = null
    val rootActivity: Activity?
        get() = activities.firstOrNull()

    val count: Int
        get() = activities.size

    fun add(activity: Activity) {
        activities.add(activity)
        // curActivity only changes here, so after remove it can still refer to the removed
        // activity until another add.
        curActivity = WeakReference(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun exit() {
        // Removes and finishes from the newest activity to the oldest.
        while (activities.isNotEmpty()) {
            activities.lastOrNull()?.let {
                remove(it)
                it.finish()
            }
        }
    }
}
