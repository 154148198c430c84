/*
 * Makes each request that passes through this OkHttp interceptor fail fast when the device has no
 * network. It throws a QTException carrying the localized network-error text and
 * WearCode.NetWorkError, and sends a throttled open-app log first; otherwise the request goes on
 * unchanged.
 */
package fm.pelnofen.wear.net.intercepter

import fm.pelnofen.log.LogModule
import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.BasicInfoLog
import fm.pelnofen.wear.util.QTSPUtils
import fm.pelnofen.wear.util.QTUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import pelnofen.fm.wear.framwork.entity.WearCode
import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.utils.extend.getAppContext

class NetworkIntercepter : Interceptor {

    val TAG = NetworkIntercepter::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!QTUtils.isNetworkAvailable(getAppContext())) {
            checkLog()
            // The message can be null because resources is read with a safe call.
            throw QTException(getAppContext().resources?.getString(R.string.wear_net_error), WearCode.NetWorkError)
        }
        return chain.proceed(chain.request())
    }

    // Sends the open-app log at most once per hour
    private fun checkLog() {
        try {
            // The default 0L means a first-ever check always sends, since now minus 0 exceeds the
            // window; a stored value that is not a Long fails the cast and is swallowed below.
            val time = QTSPUtils.getParam(getAppContext(), "log_time", 0L) as Long
            val now = System.currentTimeMillis()
            if (now - time > 3600000) {
                LogModule.sendAggressively("UserOpenApp", BasicInfoLog().toString())
                // The timestamp is saved only after sending, so a throwing send leaves it unset
                // and the next offline request tries again.
                QTSPUtils.setParam(getAppContext(), "log_time", now)
            }
        } catch (e: Exception) {
        }
    }
}
