/*
 * Decides whether playback and network use may proceed, based on the active connection and whether
 * mobile traffic is disabled for this app. checkPlay2G runs ok unless the device is on cellular,
 * mobile traffic is enabled and the user has not yet agreed; in that case it opens the
 * confirmation screen. checkNetworkPolicy opens the alert and runs fail when Wi-Fi is off and
 * mobile traffic is disabled. Both run no callback when no current activity is held.
 */
package fm.pelnofen.wear.setting

import android.content.Context
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.config.AppConfig
import pelnofen.fm.wear.framwork.utils.ActivityHelper
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.utils.emptyAction0
import pelnofen.fm.wear.framwork.viewmodel.isCellularActive
import pelnofen.fm.wear.framwork.viewmodel.isWifiActive

/**
 * Built once, with the application context.
 */
private val networkPolicyForApp = NetworkPolicyForApp(QtWearApp.appCtx)

fun checkPlay2G(channelId: Int, programId: Int?, ok: ()->Unit = emptyAction0(), cancel: ()->Unit = emptyAction0()) {
    ActivityHelper.curActivity?.get()?.apply {
        val isMobile = isCellularActive(this)
        val isDisabled = isMobileTrafficDisabled(this)
        val isAllowed = AppConfig.isAllowedPlay2G
        Trace.d("checkPlay2G", "isMobile:$isMobile,isDisabled:$isDisabled,isAllowed:$isAllowed")
        // When the prompt opens, neither ok nor cancel runs; playback continues from the
        // confirmation screen.
        if (isMobile && !isDisabled && !isAllowed) {
            NetworkConfirmActivity.start(channelId, programId)
        } else {
            ok.invoke()
        }
    }
}

fun checkNetworkPolicy(ok: ()->Unit = emptyAction0(), fail: ()->Unit = emptyAction0()) {
    ActivityHelper.curActivity?.get()?.apply {
        val isWifi = isWifiActive(this)
        val isDisabled = isMobileTrafficDisabled(this)
        Trace.d("checkNetworkPolicy", "isWifi:$isWifi,isDisabled:$isDisabled")
        if (!isWifi && isDisabled) {
            NetworkAlertActivity.start()
            fail.invoke()
        } else {
            ok.invoke()
        }
    }
}


private fun dialogEnable2G(channelId: Int, programId: Int?, ok: ()->Unit = emptyAction0(), cancel: ()->Unit) {
    NetworkConfirmActivity.start(channelId, programId)
}

/**
 * Any exception from the policy lookup counts as not disabled, so false is returned.
 */
fun isMobileTrafficDisabled(context: Context): Boolean {
    try {
        return networkPolicyForApp.isMobileTrafficDisabled(context)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
