/*
 * Holds XTC authorization state for the binding layout and runs the sign-in flow. On construction
 * it asks the backend for the current XTC user, and success sets authed and fills nickName,
 * userIcon and userInfo. sendReq sends the request to XTC, and handleResp passes a successful code
 * to the backend and then refetches the user. A second path trades the code with XTC for a token,
 * saves it in Store and loads the user from XTC. Each request subscribes on io, delivers on the
 * main thread and goes to handleLifecycle.
 */
package fm.pelnofen.wear.xtc

import android.app.Application
import android.util.Log
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.xtc.authapi.communication.BaseResponse
import com.xtc.authapi.communication.SendAuth
import com.xtc.authapi.manager.AuthApiManager

import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.R
import fm.pelnofen.wear.net.api.CampaignService
import fm.pelnofen.wear.util.Store

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.showToast
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel

class XtcAuthVM(appCtx: Application) : BaseAndroidViewModel(appCtx) {

    /**
     * Resolved once at construction. It shows as the nickname before login and whenever the
     * fetched user has no nickname.
     */
    private val strNotAuth = appCtx.getString(R.string.tx_xtc_user_not_auth)

    var authClickListener: View.OnClickListener? = null
    var authCode: String? = null
        private set
    /**
     * Starts from the token last saved in Store and is replaced only by a successful doAuthXtc
     * exchange.
     */
    var authToken: XtcOAuthBean? = Store.xtcToken
        private set

    val authed = ObservableBoolean(false)
    val nickName = ObservableField<String>(strNotAuth)
    val userIcon = ObservableField<String>()
    val userInfo = MutableLiveData<XtcUserBean?>()

    init {
        getUser()
    }

    /**
     * Clicks are dropped once authed is true, and nothing happens when the host has set no
     * listener.
     */
    fun onClickAuth(v: View) {
        if (authed.get()) {
            return
        }
        authClickListener?.onClick(v)
    }

    // 发送授权请求
    fun sendReq(authApi: AuthApiManager) {
        val authApiReq = SendAuth.Req().apply {
            appId = "YOUR_XTC_APP_ID"
            scope = "1,4"
            state = "none"
        }
        authApi.sendRequestToXTC(authApiReq)
    }

    // 处理授权回调，errorCode 000001代表授权成功，拿到code后交给后台完成授权
    fun handleResp(resp: BaseResponse) {
        Log.d(TAG, "onResp: $resp")
        // Only the success code goes on to the backend. For example, "-1" shows the user-refused
        // text, and an unlisted code shows the unknown-error text.
        if (XtcErrors.ERR_OK == resp.errorCode) {    //授权成功，取出resp里面的code返回给后台
            // The success response is read as SendAuth.Resp to get its code, and a null code skips
            // doAuth.
            authCode = (resp as SendAuth.Resp).code
            authCode?.run { doAuth(this) }
        } else {
            showToast(appCtx, XtcErrors.getError(resp.errorCode))
        }
    }

    /**
     * Sends the code to the backend and refetches the user on success. Otherwise it clears authed
     * and userInfo and shows a failure toast; an empty code returns with no change.
     */
    private fun doAuth(code: String) {
        if (code.isEmpty()) {
            return
        }
        authCode = code

        CampaignService.authXtc(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { payload: Payload<Any>?, t: Throwable? ->
                    if (payload != null && payload.isOk()) {
                        getUser()
                    } else {
                        authed.set(false)
                        userInfo.value = null
                        showToast(QtWearApp.appCtx, "授权失败")
                    }
                }).handleLifecycle()
    }

    /**
     * A null payload, which includes a failed call, counts as not authorized.
     */
    private fun getUser() {
        CampaignService.INSTANCE.getUserXtc()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { payload: Payload<XtcUserBean>?, t: Throwable? ->
                    if (payload != null && payload.isOk()) {
                        authed.set(true)
                        val user = payload.data
                        userInfo.value = user
                        userIcon.set(user?.avatarUrl)
                        nickName.set(user?.nickName?: strNotAuth)
                    } else {
                        // This branch resets authed and userInfo but leaves nickName and userIcon
                        // as they were.
                        authed.set(false)
                        userInfo.value = null
                    }
                }).handleLifecycle()
    }


    /**
     * Saves the token to Store before calling getUserFromXtc, because that method reads authToken
     * rather than taking a parameter. On failure it shows the XTC message for the returned code.
     */
    private fun doAuthXtc(code: String) { // 用授权回调拿到的code直接向小天才换取token
        if (code.isEmpty()) {
            return
        }
        authCode = code

        val authMap: MutableMap<String, String?> = HashMap()
        authMap["appId"] = "YOUR_XTC_APP_ID"
        authMap["appSecret"] = "YOUR_XTC_APP_SECRET"
        authMap["grantType"] = "authorization_code"
        authMap["code"] = code

        XtcApiService.INSTANCE.auth(authMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumer { payload: XtcPayload<XtcOAuthBean?>?, t: Throwable? ->
                    if (payload != null && payload.isOk()) {
                        authToken = payload.data
                        Store.xtcToken = authToken
                        getUserFromXtc()
                    } else {
                        showToast(QtWearApp.appCtx, XtcErrors.getError(payload?.code ?: ""))
                    }
                }).handleLifecycle()
    }

    /**
     * Loads the user from XTC with the saved openId and access token. With no token it sends
     * nothing and changes no state.
     */
    private fun getUserFromXtc() {
        val token = authToken
        if (token != null) {
            val map = mapOf("openId" to token.openId, "accessToken" to token.accessToken)
            XtcApiService.INSTANCE.userInfo(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BiConsumer { payload: XtcPayload<XtcUserBean>?, t: Throwable? ->
                        if (payload != null && payload.isOk()) {
                            authed.set(true)
                            val user = payload.data
                            userInfo.value = user
                            userIcon.set(user?.avatarUrl)
                            nickName.set(user?.nickName?: strNotAuth)
                        } else {
                            authed.set(false)
                            userInfo.value = null
                            showToast(QtWearApp.appCtx, XtcErrors.getError(payload?.code ?: ""))
                        }
                    })
                    .handleLifecycle()
        }
    }

}
