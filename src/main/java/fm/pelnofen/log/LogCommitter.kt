/*
 * Runs two polling threads over a LogDB, one for ordinary logs and one for beacons; each sleeps
 * for the interval its commit method returns, then loops. commitLogs hands each fetched log to
 * config.committer, deletes only the accepted ones, and on some rounds asks the database for an
 * error state to pass to the reporter. commitBeacons merges a batch into one gzip POST to
 * config.logApiUrl and deletes the whole batch. stop() sets a volatile flag and interrupts both
 * sleeps so the loops exit.
 */
package fm.pelnofen.log

import fm.pelnofen.common.exception.ErrorUtil
import fm.pelnofen.common.net.NetworkManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 日志提交器。
 * 外面不需要直接使用这个类的方法
 */
internal object LogCommitter {

    private var commitThread: Thread? = null
    private var commitBeaconThread: Thread? = null
    /**
     * Volatile so the worker threads see stop()'s write without locking.
     */
    @Volatile
    private var stopped: Boolean = false

    private val logDB = LogDB()

    fun start() {
        commitThread = Thread {
            while (!stopped) {
                try {
                    // An interrupt only ends the sleep early; the loop then re-reads stopped.
                    Thread.sleep(commitLogs())
                } catch (e: InterruptedException) {
                    //stop() 会中断休眠
                }
            }
        }.apply { start() }
        commitBeaconThread = Thread {
            while (!stopped) {
                try {
                    Thread.sleep(commitBeacons())
                } catch (e: InterruptedException) {
                    //stop() 会中断休眠
                }
            }
        }.apply { start() }
    }

    fun stop() {
        stopped = true
        commitThread?.interrupt()
        commitBeaconThread?.interrupt()
        // Clearing the references does not wait for the threads; they exit on their own after the
        // interrupt.
        commitThread = null
        commitBeaconThread = null
    }

    /**
     * Becomes true after a round that reports no error state, so the check runs on the next round;
     * it is cleared with no network, on WiFi, or after a report.
     */
    private var shouldCheckErrorState = false

    /**
     * 负责提交普通日志，返回下次开始提交的时机
     */
    internal fun commitLogs(): Long {
        if (NetworkManager.noActiveNetwork()) {
            //没有网络连接时，重置检查错误状态的标记位
            shouldCheckErrorState = false
            return LogModule.config.normalPollInterval
        }
        val logDB = LogCommitter.logDB
        val config = LogModule.config

        // On WiFi, fetchLog gets 0 instead of the per-round limit.
        val maxNum = if (NetworkManager.isWiFiActive()) {
            shouldCheckErrorState = false
            0
        } else {
            config.maxItemNumToSendPerTime
        }
        val fetchedLogList = logDB.fetchLog(maxNum)

        if (fetchedLogList.isNotEmpty()) {
            val committer = config.committer
            // Only logs the committer accepted are removed; rejected ones, and those it threw on,
            // stay in the database for a later round.
            val successIds = fetchedLogList.mapNotNull {
                // A committer exception counts as a rejection, so one failing log does not stop
                // the rest of the batch.
                if (try { committer.invoke(it) } catch (e: Throwable) { ErrorUtil.throwInDebugMode(e); false })
                    it.id
                else
                    null
            }
            try {
                logDB.removeLog(successIds)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
        }

        //检查错误频率
        val errorState = if (shouldCheckErrorState && fetchedLogList.size >= config.maxItemNumToSendPerTime) {
            logDB.checkState()
        } else null

        if (errorState != null) {
            try {
                //不要让用户的代码抛出异常而影响 LogCommitter
                config.errorStateReporter?.invoke(errorState)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
            shouldCheckErrorState = false
        } else {
            shouldCheckErrorState = true
        }

        return config.normalPollInterval
    }

    /**
     * 负责提交埋点日志，返回下次开始提交的时机
     */
    internal fun commitBeacons(): Long {
        if (NetworkManager.noActiveNetwork()) {
            return LogModule.config.beaconPollInterval
        }
        val beaconList = logDB.fetchBeacon(LogModule.config.maxItemNumToSendPerTime)

        if (beaconList.isNotEmpty()) {
            sendBeacon(beaconList)
            //都当成功吧！
            val successIds = beaconList.mapTo(ArrayList(10)) { it.id }
            try {
                logDB.removeBeacon(successIds)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
        }
        return LogModule.config.beaconPollInterval
    }



    /**
     * 根据传入的日志类型以及日志内容，将它以最少的流程，直接发到服务端
     * 此方法会阻塞当前线程，不应在主线程调用
     *
     * @return 有没有发成功
     */
    internal fun commitToServerDirectly(type: String, content: String): Boolean {
        // An encryptor failure yields false; committer exceptions are not caught here.
        val encrypted = try {
            LogModule.config.encryptor.invoke(type, content)
        } catch (e: Throwable) {
            ErrorUtil.throwInDebugMode(e)
            null
        }
        if (encrypted != null) {
            return LogModule.config.committer.invoke(encrypted)
        } else {
            return false
        }
    }

    private fun openConnection(url: String): HttpURLConnection {
        return (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 10_000
        }
    }

    private fun sendBeacon(logList: List<BeaconBean>): Boolean {
        try {
            val conn = openConnection(LogModule.config.logApiUrl)
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Encoding", "gzip")
            val compressed = DefaultFunctions.compress(buildBeacon(logList))
            conn.outputStream.use { it.write(compressed) }
            return (conn.responseCode == HttpURLConnection.HTTP_OK).also { conn.disconnect() }
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * 将埋点按类型拼接成 type1:c1;c2;@type2:c3; 的形式
     */
    private fun buildBeacon(logList: List<BeaconBean>): String {
        val beaconsByType = HashMap<String, StringBuilder>()
        for (item in logList) {
            // A builder is created and stored the first time a type appears.
            val builder = beaconsByType[item.type] ?: StringBuilder().apply { beaconsByType[item.type] = this }
            builder.append(item.content).append(";")
        }
        val sb = StringBuilder()
        // HashMap order decides the type order: (a,x),(b,y),(a,z) gives "a:x;z;@b:y;" or
        // "b:y;@a:x;z;".
        for ((type, beaconByType) in beaconsByType) {
            sb.append(type).append(":").append(beaconByType).append("@")
        }
        // This needs a non-empty list, which commitBeacons ensures.
        sb.deleteCharAt(sb.length - 1)//删除结尾的@
        return sb.toString()
    }

}
