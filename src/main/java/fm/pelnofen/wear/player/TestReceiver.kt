/*
 * Broadcast receiver that opens PlayActivity when an intent's action equals ACTION and ignores all
 * other actions.
 */
package fm.pelnofen.wear.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import fm.pelnofen.wear.play.PlayActivity

class TestReceiver : BroadcastReceiver() {
    val ACTION = "fm.pelnofen.wear.ACTION_PLAY"

    override fun onReceive(context: Context, intent: Intent?) {
        var action = intent?.action
        // A null intent gives a null action, which isEmpty treats as empty.
        if (!TextUtils.isEmpty(action) && action.equals(ACTION)) {
            PlayActivity.start(context)
        }
    }
}
