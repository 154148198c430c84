/*
 * Turns send calls into stored logs: callers enqueue (type, content) pairs, and one consumer
 * thread started by init drains the queue. It encrypts each pair through config.encryptor into a
 * LogBean, keeps a plain BeaconBean copy for a few types, and writes both caches through LogDB in
 * batches. init must run once before anything is stored, since it sets config before starting the
 * thread; entries sent earlier wait in the queue. flush interrupts the thread to push the pending
 * batch out.
 */
package fm.pelnofen.log

import android.os.SystemClock
import android.util.Pair
import fm.pelnofen.common.exception.ErrorUtil
import fm.pelnofen.common.thread.SharedExecutors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.ReplaceWith

object LogModule {

    private const val LOG_COMMIT_TIMEOUT = 1000L

    private val logDB = LogDB()
    private val logQueue = LinkedBlockingQueue<Pair<String, String>>()
    internal lateinit var config: LogConfig
    /**
     * The caches and lastUpdateTime are touched only from this thread, so they need no locking.
     */
    private val consumerThread = object : Thread("LogModuleConsumer") {
        private val logCache = ArrayList<LogBean>()
        private val beaconCache = ArrayList<BeaconBean>()
        private var lastUpdateTime: Long = 0

        override fun run() {
            while (true) {
                var interrupted = false
                try {
                    // Waits at most 1000 ms, so the store check below runs about once a second
                    // even when the queue is idle.
                    logQueue.poll(LOG_COMMIT_TIMEOUT, TimeUnit.MILLISECONDS)?.also {
                        tryEncryptLog(it)
                    }
                } catch (e: InterruptedException) {
                    // An interrupt from flush lands here while polling; throwing it clears the
                    // thread's flag, so it is kept in this local.
                    interrupted = true
                }
                /*
                仅当缓存非空，且 已中断、距上次处理超过一定时间 或 缓存较多 时，才进行日志存储
                 */
                if (logCache.isNotEmpty()
                    && (logCache.size > 10 || SystemClock.uptimeMillis() - lastUpdateTime >= LOG_COMMIT_TIMEOUT || interrupted || Thread.interrupted())) {
                    // Example: with 11 cached logs it stores at once; with 3 it waits until 1000
                    // ms have passed since the last store. lastUpdateTime starts at 0, so the
                    // first batch goes out at once. Thread.interrupted() also clears the flag.
                    // Beacons are written only on this path, so they wait while logCache is empty.
                    storeLogs()
                    lastUpdateTime = SystemClock.uptimeMillis()
                }
            }
        }

        private fun tryEncryptLog(entry: Pair<String, String>) {
            val type = entry.first
            val log = entry.second
            var cacheBean: BeaconBean? = null
            var logBean: LogBean? = null
            try {
                // A failing encryptor is reported and leaves logBean null, so no LogBean is
                // cached, but the beacon copy below is still made.
                logBean = config.encryptor(type, log)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
            logBean?.also {
                logCache.add(it)
            }
            // 以下几类日志另外以原文存一份 beacon
            if (type.equals("playlogv6", true) ||
                    type.equals("PlayExperience", true) ||
                    type.equals("ad_track_v6", true) ||
                    type.equals("search_v6", true)) {
                cacheBean = BeaconBean(type, log)
            }
            cacheBean?.also {
                beaconCache.add(it)
            }
        }

        private fun storeLogs() {
            try {
                logDB.storeLog(logCache)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
            logCache.clear()
            try {
                logDB.storeBeacon(beaconCache)
            } catch (e: Throwable) {
                ErrorUtil.throwInDebugMode(e)
            }
            beaconCache.clear()
        }
    }

    fun init(config: LogConfig) {
        this.config = config
        consumerThread.start()
    }

    fun send(type: String, content: String) {
        // The queue is unbounded, so add never blocks or fails for capacity.
        logQueue.add(Pair(type, content))
    }

    fun send(type: String, logSupplier: () -> String) {
        // The supplier runs on the shared executor, so building the string costs the calling
        // thread nothing.
        SharedExecutors.COMPUTATION_EXECUTOR.execute { send(type, logSupplier()) }
    }

    // 在线程池中入队，不占用调用线程
    fun sendAggressively(type: String, content: String) {
        SharedExecutors.COMPUTATION_EXECUTOR.execute { send(type, content) }
    }

    fun flush() {
        // If the consumer is not blocked in poll at that moment, the Thread.interrupted() call in
        // its store check picks up the flag instead.
        consumerThread.interrupt()
    }

    @Deprecated("Alias for INSTANCE.", ReplaceWith("kotlin object instance"))
    @JvmStatic
    fun getInstance(): LogModule {
        return LogModule
    }
}
