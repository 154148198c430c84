/*
 * Implements ReportCore on top of the pelnofen log module. initReport configures the module with
 * the key, a user agent, the server and beacon addresses and a device-id supplier, then starts the
 * committer. Both reportLog overloads hand content to LogModule.sendAggressively and echo it to
 * logcat, and the one-argument form uses LOG_TYPE.
 */
package pelnofen.fm.wear.framwork.logreport.core

import android.content.Context
import android.util.Log

import fm.pelnofen.log.DefaultFunctions
import fm.pelnofen.log.LogCommitter
import fm.pelnofen.log.LogConfig
import fm.pelnofen.log.LogModule

import pelnofen.fm.wear.framwork.logreport.LOG_TYPE
import pelnofen.fm.wear.framwork.utils.DeviceInfo

/**
 * Settings (system properties) for where logs go, read at each init: the log server's address and
 * the beacon address. Both default to this machine.
 */
const val LOG_URL_SETTING = "wear.log.url"
const val LOG_API_URL_SETTING = "wear.log.api"

class LogReport : ReportCore {
    override fun initReport(context: Context, versionName: String, versionCode: Int, applicationId: String) {
        // Key shared with the log service for encrypting committed logs
        val p = "YOUR_16BYTE_KEY!"
        val key = p.toByteArray()

        // For example, versionName "1.2", versionCode 5 and applicationId "a.b" give
        // "Android-PelnofenFM QT-ANDROID-OPENSDK/1.2.5 a.b " followed by the http.agent property,
        // or "null" if that is unset.
        val userAgent = "Android-PelnofenFM QT-ANDROID-OPENSDK/" + versionName +
                "." + versionCode +
                " " + applicationId +
                " " + System.getProperty("http.agent")

        try {
            LogModule.init(
                LogConfig(
                    logApiUrl = System.getProperty(LOG_API_URL_SETTING) ?: "http://localhost/logger.php",
                    committer = DefaultFunctions.getDefaultCommitter(key, {
                        // Passed as a lambda rather than a value, so it is evaluated whenever the
                        // committer invokes it.
                        DeviceInfo.getUniqueId(context)
                    }, userAgent, System.getProperty(LOG_URL_SETTING) ?: "http://localhost/log"),
                    encryptor = DefaultFunctions.getDefaultLogEncrytor(key)
                )
            )
        } catch (e: Exception) {
            // Init failures are only printed, and LogCommitter.start below still runs.
            e.printStackTrace()
        }
        LogCommitter.start()
    }

    override fun reportLog(content: String) {
        LogModule.sendAggressively(LOG_TYPE, content)
        Log.d("QT_TEST", "type:${LOG_TYPE}, content:${content}")
    }

    override fun reportLog(type: String, content: String) {
        LogModule.sendAggressively(type, content)
        Log.d("QT_TEST", "type:${type}, content:${content}")
    }


}
