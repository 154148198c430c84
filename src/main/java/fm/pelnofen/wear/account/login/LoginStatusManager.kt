/*
 * Singleton status manager for LoginStatus, reached through instance; its init adds no setup of
 * its own. CollectionManager registers a listener here to react to logout and login success.
 */
package fm.pelnofen.wear.account.login

import fm.pelnofen.wear.account.BaseStatusManager
import fm.pelnofen.wear.account.BaseStatusMonitor
import fm.pelnofen.wear.entity.status.LoginStatus

class LoginStatusManager private constructor() : BaseStatusManager<BaseStatusMonitor<LoginStatus>, LoginStatus>() {

    override fun init() {

    }

    private object Inner {
        val loginStateManager = LoginStatusManager()
    }


    companion object {
        val instance: LoginStatusManager
            get() = Inner.loginStateManager
    }

}
