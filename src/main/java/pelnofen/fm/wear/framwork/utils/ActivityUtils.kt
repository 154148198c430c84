package pelnofen.fm.wear.framwork.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityUtils {
    /**
     * A context that is not an Activity starts the screen in a new task.
     */
    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        // A non-Activity context starting an Activity without FLAG_ACTIVITY_NEW_TASK throws
        // AndroidRuntimeException on most Android versions.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
