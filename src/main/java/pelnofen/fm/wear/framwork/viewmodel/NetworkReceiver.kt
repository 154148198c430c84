/*
 * Passes connectivity changes to one callback, as the STATE_NETWORK_* ints from networkState.
 * register stores the callback, calls it once at once with the current state, then listens for
 * CONNECTIVITY_ACTION broadcasts. unregister stops listening and drops the callback.
 */
package pelnofen.fm.wear.framwork.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import pelnofen.fm.wear.framwork.utils.Trace

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val state = networkState(context)
        Trace.d(TAG, "onReceive:${intent.action},$state")
        actionState?.invoke(state)
    }

    val TAG: String = this::class.java.simpleName

    private var actionState: ((Int) -> Unit)? = null

    fun register(context: Context, action: (Int) -> Unit) {
        actionState = action
        val state = networkState(context)
        action(state)
        try {
            val intentFilter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            // Registration errors are swallowed, so the callback may receive only the initial
            // state.
            context.registerReceiver(this, intentFilter)
        } catch (e: Exception) {
        }
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {

        }
        actionState = null
    }
}
