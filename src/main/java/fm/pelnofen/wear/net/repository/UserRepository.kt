/*
 * Fetches the user profile and VIP state and stores them in AccountCache. getUserBaseData chains
 * both fetches and, when loginFrom is true, turns the outcome into login success or failure events
 * on LoginStatusManager.
 */
package fm.pelnofen.wear.net.repository

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.entity.account.UserInfo
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.net.api.PayService
import fm.pelnofen.wear.net.api.UserService
import io.reactivex.Observable
import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.net.util.RxSchedulers

object UserRepository {

    var userService: UserService = UserService.INSTANCE()
    var payService: PayService = PayService.INSTANCE

    fun getUserInfo(loginFrom: Boolean = false): Observable<BaseEntity<UserInfo>> {
        return userService.requestUserInfo()
                .map {
                    // A null data field skips both the cache update and the login-success event.
                    if (it.data != null) {
                        AccountCache.instance.updataUserInfo(it.data)
                        if (loginFrom) {
                            LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.loginSuccess, it.data))
                        }
                    }
                    it
                }
    }

    fun getUserVipInfo(): Observable<BaseEntity<List<VipState>>> {
        return payService.getVipInfo().map {
            // Only the first entry whose vip_type is "vip" is cached; if there is none, the cached
            // VIP state stays as it was.
            val vip = it.data?.find { "vip" == it.vip_type }
            if (vip != null) {
                AccountCache.instance.updataUserVip(vip)
            }
            it
        }
    }

    fun getUserBaseData(loginFrom: Boolean = false): Observable<BaseEntity<*>> {
        // concat subscribes to the VIP request only after the profile stream completes, so the
        // profile emits first.
        return Observable.concat<BaseEntity<*>>(getUserInfo(loginFrom), getUserVipInfo())
                .compose(RxSchedulers.IOSubscribeUIObserveDelayError())
                .doOnNext { }
                .doOnError {
                    // Login success is already dispatched inside getUserInfo, so a profile success
                    // followed by a VIP failure dispatches both success and failure.
                    if (loginFrom) {
                        LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.logingFailed, null, it))
                    }
                }
    }
}
