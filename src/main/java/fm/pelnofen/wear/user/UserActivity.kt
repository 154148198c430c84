/*
 * Shows the user's avatar and VIP status, taking both from AccountCache. On create it subscribes
 * to the cache, draws the cached values at once, and asks UserViewModel to reload the user info.
 * Updates pushed by the cache redraw the same views through two lazily created observers, which
 * onDestroy removes again. It also handles the auth API: a click handler on XtcAuthVM sends a
 * request, and when the reply comes back as a new intent, AuthApiManager parses it and the
 * response goes to XtcAuthVM.
 */
package fm.pelnofen.wear.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.xtc.authapi.communication.BaseRequest
import com.xtc.authapi.communication.BaseResponse
import com.xtc.authapi.interfaces.IAuthApiEventHandler
import com.xtc.authapi.manager.AuthApiManager
import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.databinding.ActivityUserBinding
import fm.pelnofen.wear.entity.account.UserInfo
import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.xtc.XtcAuthVM
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.utils.ActivityUtils
import pelnofen.fm.wear.framwork.utils.TimeUtil
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

/**
 * User信息页面
 */
class UserActivity : BaseActivity(), IAuthApiEventHandler {
    lateinit var userVM: UserViewModel
    var binding: ActivityUserBinding? = null

    /**
     * Both observers are kept as fields so onDestroy can remove the exact instances that
     * initUserInfo registered.
     */
    val userInfoObserver: Observer<UserInfo?> by lazy {
        Observer<UserInfo?> { userInfo ->
            showUserInfo(userInfo)
        }
    }

    val userVipObserver: Observer<VipState?> by lazy {
        Observer<VipState?> { data ->
            showUserVip(data)
        }
    }

    /**
     * Built lazily with this activity as its context, and shared by the click handler that sends
     * requests and by onNewIntent, which reads replies.
     */
    val authApi: AuthApiManager by lazy { AuthApiManager(this) }
    val authVM: XtcAuthVM by lazy { getViewModel(XtcAuthVM::class.java) }

    companion object {
        fun start(context: Context) {
            ActivityUtils.startActivity(context, UserActivity::class.java)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent to the reply that just arrived before the auth API parses it.
        setIntent(intent)
        // This activity is passed as the handler for the parsed reply.
        authApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseRequest) {
        //no opt
    }

    override fun onResp(resp: BaseResponse) {
        authVM.handleResp(resp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userVM = getViewModel(UserViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user)
        binding?.userVM = userVM
        initUserInfo()
        userVM.getUserInfo()
        authVM.authClickListener = View.OnClickListener {
            authVM.sendReq(authApi)
        }
    }

    fun initUserInfo() {
        // Subscribes first, then draws the current cached values directly, so the screen is filled
        // without waiting for an update.
        AccountCache.getInstance().observerUserinfo(this, userInfoObserver)
        AccountCache.getInstance().observerUserVip(this, userVipObserver)
        showUserInfo(AccountCache.getInstance().userInfo)
        showUserVip(AccountCache.getInstance().vipState)
    }

    fun showUserInfo(userInfo: UserInfo?) {
        ImageLoader.getInstance().load(userInfo?.avatar)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default)
                .isCircleCrop(true)
                .into(binding?.ivUser)
    }

    fun showUserVip(vipState: VipState?) {
        // A missing VIP record gets the same treatment as a user who never had VIP: the badge is
        // hidden and the open-VIP texts are shown.
        if (vipState == null) {
            binding?.ivUserVip?.visibility = View.GONE;
            binding?.tvVipDes?.text = "开通VIP，畅听全部内容"
            binding?.tvVipAction?.text = "开通VIP"
            return
        }
        // The expiry string is converted to milliseconds so msToDate2 can reformat it in the VIP
        // branch.
        val expireTime = TimeUtil.dateToMS(vipState.expire_time)
        // isVip chooses between the renew texts with the expiry date and the expired message. The
        // badge is visible only in the renew case.
        if (vipState.isVip()) {
            binding?.ivUserVip?.visibility = View.VISIBLE;
            binding?.tvVipDes?.text = "VIP于" + TimeUtil.msToDate2(expireTime) + "到期"
            binding?.tvVipAction?.text = "立即续费"
        } else {
            binding?.ivUserVip?.visibility = View.GONE;
            binding?.tvVipDes?.text = "VIP已过期，开通VIP畅听全部内容"
            binding?.tvVipAction?.text = "开通VIP"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountCache.getInstance().removeUserinfoObserver(userInfoObserver)
        AccountCache.getInstance().removeUserVipObserver(userVipObserver)
    }
}
