/*
 * Binds to PlayService and hands its QTPlayBinder to callers through connect and disconnect
 * listener lists. The companion holds one shared connector: getPlayer calls back at once when a
 * binder already exists and otherwise starts a bind. release unbinds and forgets the binder and
 * all listeners.
 */
package fm.pelnofen.wear.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import fm.pelnofen.common.util.Listenable

class PlayerConnector : ServiceConnection {
    var binder: QTPlayBinder? = null
        private set
    private val connect = Listenable<(QTPlayBinder) -> Unit>()
    private val disconnect = Listenable<() -> Unit>()

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
        onDisconnect()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as QTPlayBinder
        onConnect(binder!!)
    }

    fun onConnect(binder: QTPlayBinder) {
        // Listeners are copied under the list's lock and called outside it, so a callback may add
        // or remove listeners without disturbing the loop.
        val listeners = synchronized(connect) {
            ArrayList(connect.listenerList)
        }
        for (function in listeners) {
            function(binder)
        }
    }

    fun onDisconnect() {
        val listeners = synchronized(disconnect) {
            ArrayList(disconnect.listenerList)
        }
        for (function in listeners) {
            function()
        }
        // After a disconnect, every registration is cleared, so callers must register again
        // through getPlayer or bind.
        connect.removeAllListeners()
        disconnect.removeAllListeners()
    }

    fun bind(context: Context, onConnect: ((QTPlayBinder) -> Unit)? = null, onDisconnect: (() -> Unit)? = null) {
        connect.addListener(onConnect)
        disconnect.addListener(onDisconnect)
        context.bindService(Intent(context, PlayService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context: Context) {
        context.unbindService(this)
    }

    companion object {
        private val client = PlayerConnector()

        fun getPlayer(context: Context, onConnect: ((QTPlayBinder) -> Unit)? = null, onDisconnect: (() -> Unit)? = null) {
            val player = client.binder
            if (player != null) {
                // The listeners are also registered so that a later disconnect reaches this caller
                // too.
                onConnect?.invoke(player)
                client.connect.addListener(onConnect)
                client.disconnect.addListener(onDisconnect)
            } else {
                client.bind(context, onConnect, onDisconnect)
            }
        }

        fun release(context: Context) {
            try {
                client.unbind(context)
            } catch (e: Exception) {
                // the service may not be bound
            }
            // unbindService does not trigger onServiceDisconnected, so the binder and listeners
            // are cleared here directly and disconnect listeners are not called.
            client.binder = null
            client.connect.removeAllListeners()
            client.disconnect.removeAllListeners()
        }
    }
}
