/*
 * VIP purchase status: one of the integer codes below, with optional VipState and an optional
 * error.
 */
package fm.pelnofen.wear.entity.status

import fm.pelnofen.wear.entity.vip.VipState

class VipBuyStatus(state: Int,data: VipState? = null,error: Throwable? = null):BaseStatus<VipState>(state,data,error) {
    companion object{
        var VipBuyUnkown = 0
        var vipBuying = 1
        var VipBuyingCodeRefresh = 2
        var vipBuyingFailed = 3
        var vipBuyingSuccess= 4
    }
}
