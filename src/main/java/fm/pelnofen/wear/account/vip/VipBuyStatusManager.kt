/*
 * Singleton status manager for VipBuyStatus, created on first access through the Inner holder and
 * reached through instance; init adds no setup.
 */
package fm.pelnofen.wear.account.vip

import fm.pelnofen.wear.account.BaseStatusManager
import fm.pelnofen.wear.account.BaseStatusMonitor
import fm.pelnofen.wear.entity.status.VipBuyStatus

class VipBuyStatusManager private constructor() : BaseStatusManager<BaseStatusMonitor<VipBuyStatus>, VipBuyStatus>() {

    override fun init() {

    }

    private object Inner {
        val VipBuyManager = VipBuyStatusManager()
    }


    companion object {
        val instance: VipBuyStatusManager
            get() = Inner.VipBuyManager
    }

}
