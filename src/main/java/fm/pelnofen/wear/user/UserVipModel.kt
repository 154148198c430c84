/*
 * Fetches a payment QR code for the current user, publishes it through vipScanLiveData, and then
 * polls the VIP info on every one-second tick of a countdown sized to the code's expire_in
 * seconds. When the fetched "vip" entry's expire_time is later than the cached one, the purchase
 * counts as paid: the timer stops, AccountCache is updated, a success status is dispatched and
 * closeAction is called. When the countdown finishes, a new code is requested, so the
 * fetch-and-poll cycle repeats until payment or onCleared. disposableHelper and closeAction are
 * read at each tick and on success, so they take effect only once set.
 */
package fm.pelnofen.wear.user

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.vip.VipBuyStatusManager
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.entity.account.ScanResult
import fm.pelnofen.wear.entity.status.VipBuyStatus
import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.net.api.ApiService
import fm.pelnofen.wear.net.api.PayService

import io.reactivex.disposables.Disposable

import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.net.util.DisposableHelper
import pelnofen.fm.wear.framwork.net.util.addToDisposableHelper
import pelnofen.fm.wear.framwork.utils.TimeUtil
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.utils.extend.appContext
import pelnofen.fm.wear.framwork.viewmodel.BaseMutableLiveData

class UserVipModel : ViewModel() {

    /**
     * 获取扫描支付二维码
     */
    private var vipScanDisposable: Disposable? = null

    var vipScanLiveData = BaseMutableLiveData<ScanResult>()

    var disposableHelper: DisposableHelper? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * 手动刷新二维码
     */
    fun onClickRefreshVipQR(view: View) {
        getVipScanCode()
    }

    fun getVipScanCode() {
        // Disposing the previous request first means only the latest scan-code result reaches the
        // LiveData and restarts the timer.
        vipScanDisposable?.dispose()
        vipScanDisposable = ApiService.INSTANCE
            .getPayScanCode(AccountCache.getInstance().getUserId(), AppConfig.clientId)
            .subscribe({ scanResult ->
                vipScanLiveData.setValue(scanResult)
                // Restarts the expiry countdown for the new code; the buying status is dispatched
                // after it.
                handleScanPay(scanResult)
                VipBuyStatusManager.instance.dispatchState(
                    VipBuyStatus(VipBuyStatus.vipBuying)
                )
            }, { error ->
                CommonUtils.handle(error)
                when (error) {
                    is QTException -> {
                        // Only network errors are shown as a toast, but every error still
                        // dispatches the failed status below.
                        if (error.isNetError) {
                            showToast(
                                appContext,
                                error.message
                            )
                        }
                    }
                }
                VipBuyStatusManager.instance.dispatchState(
                    VipBuyStatus(
                        VipBuyStatus.vipBuyingFailed,
                        null,
                        error
                    )
                )
            }, {
            })
    }

    /**
     * 监听充值，刷新过期时间
     */
    fun handleScanPay(scanResult: ScanResult?) {
        // Cancels any running countdown first, so a missing or zero expire_in leaves no timer
        // running.
        countDownTimer?.cancel()
        if (scanResult == null || (scanResult.expire_in?.toInt() ?: 0) == 0) return
        //开始计时二维码过期
        countDownTimer = object : CountDownTimer((scanResult.expire_in ?: 0) * 1000, 1000) {
            override fun onFinish() {
                getVipScanCode()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick overwrites vipStateDisposable, so onCleared disposes only the most
                // recent tick's request.
                vipStateDisposable = PayService.INSTANCE.getVipInfo()
                    .doOnSubscribe { }
                    .subscribe({
                        var vipState: VipState =
                            it?.data?.find { it2 -> "vip" == it2.vip_type } ?: VipState()
                        if (TextUtils.isEmpty(vipState.expire_time)) {
                            return@subscribe
                        }
                        // Payment is detected only by the expiry moving later than the cached VIP
                        // expiry; with no cached state an empty string is passed to dateToMS
                        // instead.
                        if (TimeUtil.dateToMS(vipState.expire_time) > TimeUtil.dateToMS(
                                AccountCache.getInstance().getVipState()?.expire_time ?: ""
                            )
                        ) {//支付成功
                            // Stops further polling ticks once payment is seen.
                            countDownTimer?.cancel()
                            AccountCache.getInstance().updataUserVip(vipState)
                            VipBuyStatusManager.instance.dispatchState(
                                VipBuyStatus(
                                    VipBuyStatus.vipBuyingSuccess, vipState
                                )
                            )
                            closeAction?.invoke()
                        }
                    }, {
                        CommonUtils.handle(it)
                    }, {})
                disposableHelper?.let { helper ->
                    vipStateDisposable?.addToDisposableHelper(helper)
                }
            }
        }
        countDownTimer?.start()
    }

    var vipStateDisposable: Disposable? = null
    var closeAction: (() -> Unit)? = null

    /**
     * Cancels the scan request, the countdown and the most recent VIP info request when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        vipScanDisposable?.let {
            it.dispose()
        }
        countDownTimer?.cancel()
        vipStateDisposable?.dispose()
    }
}
