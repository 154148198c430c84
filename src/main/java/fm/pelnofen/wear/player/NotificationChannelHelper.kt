/*
 * Creates notification channels on Android O and later, recording each created id in a
 * process-wide set so that repeat calls skip the system call.
 */
package fm.pelnofen.wear.player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.collection.ArraySet
import fm.pelnofen.common.android.getNotificationManager

object NotificationChannelHelper {
    private val checkedChannels = ArraySet<String>()

    /**
     * Creates the notification channel once per process on Android O and above.
     */
    @JvmStatic
    @JvmOverloads
    fun checkNotificationChannel(
            context: Context,
            channelId: String,
            channelName: String,
            importance: Int = NotificationManager.IMPORTANCE_LOW,
            prepareChannel: ((NotificationChannel) -> Unit)? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = context.getNotificationManager()
            // Once an id is recorded, later calls with a different name, importance or
            // prepareChannel are ignored; below O, nothing happens at all.
            if (checkedChannels.contains(channelId)) return
            val channel = NotificationChannel(channelId, channelName, importance)
            prepareChannel?.invoke(channel)
            nm.createNotificationChannel(channel)
            checkedChannels.add(channelId)
        }
    }
}
