package fm.pelnofen.wear.user

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.BaseStatusManager
import fm.pelnofen.wear.account.BaseStatusMonitor
import fm.pelnofen.wear.entity.account.UserToken
import fm.pelnofen.wear.entity.status.BaseStatus
import fm.pelnofen.wear.standin.StandInServer
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.shadows.ShadowLooper

/** The stand-in server with a signed-in [userId], or signed out when null. */
fun serverWith(userId: String?): StandInServer {
    // The server's state is reset by start(), as resetUserState relies on, so each test begins
    // with no VIP, favourites or history.
    val server = StandInServer.start()
    // Logs out first, so an account from an earlier call never leaks into the signed-out case.
    AccountCache.getInstance().loginOut()
    if (userId != null) {
        AccountCache.getInstance().setUserToken(UserToken().apply { accessToken = server.token(userId); this.userId = userId })
    }
    // Runs the status dispatches posted by the login change before the test goes on.
    ShadowLooper.idleMainLooper()
    return server
}

/**
 * Thread-safe because listeners may be added from test code while reset iterates.
 */
private val undo = CopyOnWriteArrayList<() -> Unit>()

/** Undoes what these tests set: their status listeners, the login and the stand-in's VIP, favourites and history. */
fun resetUserState() {
    // Listeners are removed before the logout below, so a finished test's state list does not
    // record it.
    undo.forEach { it() }
    undo.clear()
    AccountCache.getInstance().loginOut()
    StandInServer.start()
    ShadowLooper.idleMainLooper()
}

/** Every state [manager] dispatches from now on (some come from io threads), until [resetUserState]. */
fun <S : BaseStatus<*>> statesOf(manager: BaseStatusManager<BaseStatusMonitor<S>, S>): List<Int> {
    // States arrive from io threads as well as the main thread, hence a concurrent list.
    val states = CopyOnWriteArrayList<Int>()
    val listener = object : BaseStatusMonitor<S> {
        override fun onStatusUpdate(status: S) {
            states.add(status.state)
        }
    }
    manager.registerListener(listener)
    undo.add { manager.unRegisterListener(listener) }
    return states
}
