/*
 * Routes log text down two paths under one fixed Android tag, with the caller's tag placed inside
 * the message. The d and w calls go straight to logcat, and only while isDebug is set. The i and e
 * calls go through a shared java.util.logging Logger. Once init has added its file handler, those
 * records are also written to a daily file in the app's files directory. An HTTP failure passed to
 * e also has its status and error body added to the record.
 */
package pelnofen.fm.wear.framwork.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import retrofit2.HttpException

object Trace {
    val SDCARD = Environment.getExternalStorageDirectory().absolutePath
    var isDebug = false

    /**
     * The isDebug property already generates a JVM setter named setDebug(boolean), so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setDebugFlag")
    fun setDebug(debug: Boolean) {
        isDebug = debug
    }
    var TAG = Trace::class.java.simpleName

    // Points the file log at the app's files dir and writes a startup summary.
    fun init(ctx: Context) {
                ctx.let {
                    try {
                        // Falls back to internal storage when there is no external files dir. If
                        // both are missing, the throw is caught below and LOG_SAVE_DIR keeps its
                        // earlier value.
                        LOG_SAVE_DIR = it.getExternalFilesDir(null)?.absolutePath ?: it.filesDir?.absolutePath
                            ?: throw NullPointerException()
                        val file = File(LOG_SAVE_DIR)
                        if (!file.exists()) {
                            file.mkdirs()
                        }

                        // The file is named by the current day in yyyyMMdd form and opened in
                        // append mode, so restarts on the same day write to one file. Each init
                        // call adds another handler to the shared logger.
                        val fh = FileHandler("$LOG_SAVE_DIR/${df.format(Date())}.log", true)
                        fh.level = Level.ALL
                        fh.formatter = SimpleFormatter()
                        log.addHandler(fh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

        try {
            val packageInfo =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            val buf = StringBuffer()
            buf.append("SaveDir:$LOG_SAVE_DIR\n")
            buf.append("Time:${DF_FULL.format(System.currentTimeMillis())}\n")
            buf.append("AppVersion:${packageInfo.versionName}-${packageInfo.versionCode}\n")
            buf.append("Package:${packageInfo.packageName}\n")
            buf.append("AndroidVersion:${Build.VERSION.SDK_INT}\n")
            buf.append("Suid:${packageInfo.sharedUserLabel}-${packageInfo.sharedUserId}\n")
            buf.append("DeviceId:${Utils.androidId(ctx)}\n")
            buf.append("DeviceName:${Build.DEVICE}\n")
            // Logged at INFO through the file logger, so the summary is the first entry in the new
            // file. A failed package lookup skips it silently.
            Trace.i("Init-Log", "$buf")
        } catch (ignore: Exception) {
        }
    }

    var DF_FULL = SimpleDateFormat("yyyyMMdd HH:mm:ss")
    var df = SimpleDateFormat("yyyyMMdd")
    var LOG_SAVE_DIR = "$SDCARD/trace/"
    internal var log = Logger.getLogger(TAG)

    /**
     * Writes at Android info level, while w writes at error level. Nothing goes to the log file.
     */
    fun d(tag: String, msg: String?) {
        if (isDebug)
            Log.i(TAG, format(tag, msg))
    }

    fun w(tag: String, msg: String?) {
        if (isDebug)
            Log.e(TAG, format(tag, msg))
    }

    fun w(tag: String, msg: String, tr: Throwable) {
        if (isDebug)
            Log.e(TAG, format(tag, msg), tr)
    }


    fun i(tag: String, msg: String?) {
        log(Level.INFO, tag, msg, null)
    }

    fun e(tr: Throwable?) {
        // Passes an empty tag and message, so the text reads "<> " plus any HTTP details.
        log(Level.SEVERE, "", "", tr)
    }

    fun e(tag: String, msg: String?) {
        log(Level.SEVERE, tag, msg, null)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        log(Level.SEVERE, tag, msg, tr)
    }


    private fun log(level: Level, tag: String?, msg: String?, tr: Throwable?) {
        // A null msg becomes the text "null".
        val buffer = StringBuffer(msg.toString())
        if (tr is HttpException) {
            buffer.append("{status:${tr.code()} ${tr.message()}};")
            // Reading the error body as a string consumes the response body.
            buffer.append(tr.response()?.errorBody()?.string())
        }
        log.log(LogRecord(level, format(tag, buffer.toString())).apply {
            thrown = tr
        })
    }

    private fun format(tag: String?, msg: String?): String {
        // For example, format("Net", "fail") gives "<Net> fail " with a trailing space.
        return "<$tag> $msg "
    }

}
