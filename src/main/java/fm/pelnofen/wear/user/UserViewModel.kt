/*
 * Runs QR-code login for a watch screen and handles clicks that open the logout and membership
 * pages. getLoginScanCode fetches a scan code, publishes it to loginScanLiveData and passes it to
 * handleScanLogin. handleScanLogin starts a countdown that polls the code's login state every
 * second until the code expires, then fetches a fresh code. When a poll returns a token and user
 * id, polling stops, the token is cached, and getUserInfo loads the profile. Once that load
 * completes, closeAction runs if the account is logged in.
 */
package fm.pelnofen.wear.user

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.entity.account.ScanResult
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.net.api.ApiService
import fm.pelnofen.wear.net.repository.UserRepository
import fm.pelnofen.wear.util.DeviceInfo
import io.reactivex.disposables.Disposable
import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.net.util.DisposableHelper
import pelnofen.fm.wear.framwork.net.util.addToDisposableHelper
import pelnofen.fm.wear.framwork.utils.HelpUtil
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.utils.extend.appContext
import pelnofen.fm.wear.framwork.viewmodel.BaseMutableLiveData

class UserViewModel : ViewModel() {
    /**
     * Optional; when set, each poll subscription created in onTick is also added to it.
     */
    var disposableHelper: DisposableHelper? = null
    var loginScanLiveData = BaseMutableLiveData<ScanResult>()
    /**
     * Invoked only after a login-triggered profile load completes with the account logged in.
     */
    var closeAction: (() -> Unit)? = null
    fun onClickRefreshLoginQR(view: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        getLoginScanCode()
    }

    fun onClickLogoutLink(view: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }
        LogoutActivity.start(view.context)
    }

    fun onClickBtnVip(view: View) {
        if (HelpUtil.isOnDoubleLongClick()) {
            return
        }

        // 打开开通会员页面
        OpenVipActivity.start (view.context);
    }

    private var loginScanDisposable: Disposable? = null
    //登录
    internal var loginStateDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun getLoginScanCode() {
        // Dispose the previous request so only the latest code reaches the live data and the
        // countdown.
        loginScanDisposable?.dispose()
        loginScanDisposable = ApiService.INSTANCE.getLoginCode(AppConfig.clientId, DeviceInfo.getUniqueId(), null)
                .subscribe({
                    loginScanLiveData.setValue(it)
                    handleScanLogin(it)
                    LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.loging));

                }, {
                    CommonUtils.handle(it)
                    if (it is QTException && it.isNetError()) {
                        showToast(appContext, it.message)
                    }
                    // Failure state carries the throwable; only network QTExceptions also show a
                    // toast.
                    LoginStatusManager.instance.dispatchState(LoginStatus(LoginStatus.logingFailed,null,it))
                }
                ,{ }
                )
    }

    var countDownTimer: CountDownTimer? = null


    fun handleScanLogin(scanResult: ScanResult?) {
        // Cancel any earlier countdown so at most one polls at a time; a null or zero expiry
        // returns with none running.
        countDownTimer?.cancel()
        if (scanResult == null || scanResult.expire_in?.toInt() ?: 0 == 0) {
            return
        }
        // The expiry is in seconds, e.g. expire_in 60 gives a 60000 ms timer ticking every 1000
        // ms, about 60 polls.
        countDownTimer = object : CountDownTimer((scanResult.expire_in
                ?: 0) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick replaces loginStateDisposable with the newest poll; earlier polls stay
                // tracked only through disposableHelper.
                loginStateDisposable = ApiService.INSTANCE.getLoginCodeState(scanResult?.qr_token)
                        .subscribe({
                            // Login counts as done only when both accessToken and userId are
                            // non-empty; otherwise polling continues.
                            if (it != null
                                    && !TextUtils.isEmpty(it.accessToken)
                                    && !TextUtils.isEmpty(it.userId)
                            ) {
                                countDownTimer?.cancel()
                                AccountCache.getInstance().setUserToken(it)
                                // Passing true makes getUserInfo show the login success toast and
                                // possibly close the screen.
                                getUserInfo(true)
                            }
                        }, {
                            CommonUtils.handle(it)
                        },
                                {

                                })

                disposableHelper?.let { disposableHelper ->
                    loginStateDisposable?.let { loginStateDisposable ->
                        loginStateDisposable.addToDisposableHelper(disposableHelper)
                    }

                }

            }

            override fun onFinish() {
                // The code has expired, so request a new one, which restarts the countdown through
                // handleScanLogin.
                getLoginScanCode()
            }
        }
        countDownTimer?.start()
    }

    private var userDisposable: Disposable? = null
    fun getUserInfo(loginFrom: Boolean = false) {
        // Dispose any earlier profile request so only the latest completion acts.
        userDisposable?.dispose()
        userDisposable = UserRepository.getUserBaseData(loginFrom)
                .subscribe({
                }, {
                    CommonUtils.handle(it)
                }, {
                    if (loginFrom) showToast(appContext, "登录成功")
                    // The success toast shows for any login-triggered completion, but closing also
                    // needs the cache to report a login.
                    if (loginFrom && AccountCache.getInstance().isLogin()) {
                        closeAction?.invoke()
                    }
                })

    }


    override fun onCleared() {
        super.onCleared()
        loginScanDisposable?.dispose()
        // Cancelling the timer stops further ticks from starting new polls after the view model is
        // cleared.
        countDownTimer?.cancel()
        userDisposable?.dispose()
        loginStateDisposable?.dispose()
    }

}
