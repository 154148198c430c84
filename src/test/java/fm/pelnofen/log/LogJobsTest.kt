package fm.pelnofen.log

import fm.pelnofen.wear.standin.StandInServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.DeviceInfo

@RunWith(RobolectricTestRunner::class)
class LogJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val worker = Executors.newSingleThreadExecutor()
    private val db = LogDB()
    private lateinit var server: StandInServer

    // Room refuses the main thread, and the provider runs on the caller's thread.
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get(10, TimeUnit.SECONDS)

    private fun <T> waitFor(read: () -> List<T>): List<T> {
        repeat(100) {
            val list = onWorker(read)
            if (list.isNotEmpty()) return list
            // Wakes the log module's consumer, which then stores what it has cached.
            LogModule.flush()
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Before
    fun setUp() {
        server = StandInServer.start()
        // The test drives each commit round itself; init again reads the addresses the stand-in set.
        LogCommitter.stop()
        ReportEvent.init(app, "1.0", 1, "fm.pelnofen.wear.kid", "client")
    }

    @After
    fun tearDown() {
        worker.shutdownNow()
    }

    @Test
    fun reportedEventIsStoredThenPostedEncryptedAndSignedAndRemovedOnlyOn200() {
        ReportEvent.clickEvent("home", "button", "story")
        val stored = waitFor { db.fetchLog(0).filter { it.type == "ChildrenWatch" } }
        assertEquals(1, stored.size)

        server.failNext("log", MockResponse().setResponseCode(500))
        onWorker { LogCommitter.commitLogs() }
        assertEquals(1, onWorker { db.fetchLog(0) }.size)

        onWorker { LogCommitter.commitLogs() }
        assertTrue(onWorker { db.fetchLog(0) }.isEmpty())

        val post = server.requests("log").last()
        val body = post.body.readByteArray()
        assertArrayEquals(stored[0].content, body)
        assertFalse(String(body, Charsets.ISO_8859_1).contains("story"))
        assertEquals(DeviceInfo.getUniqueId(app), post.getHeader("X-QT-sec1"))
        val sign = DefaultFunctions.logHmacEncrypt("YOUR_16BYTE_KEY!".toByteArray(), body, post.getHeader("X-QT-sec3")!!)
        assertEquals(sign, post.getHeader("X-QT-sec2"))
        assertEquals("1", post.getHeader("X-QT-sec4"))
    }

    @Test
    fun aCommitterThatThrowsKeepsTheLogAndTheRoundGoesOn() {
        ReportEvent.clickEvent("home", "button", "story")
        assertEquals(1, waitFor { db.fetchLog(0) }.size)
        val config = LogModule.config
        LogModule.config = LogConfig(committer = { throw IllegalStateException("no device id") }, encryptor = config.encryptor)
        try {
            onWorker { LogCommitter.commitLogs() }
        } finally {
            LogModule.config = config
        }
        assertEquals(1, onWorker { db.fetchLog(0) }.size)
    }

    @Test
    fun beaconsAreGzippedAndPostedToTheLogApiAddress() {
        ReportEvent.reportOtherLog("playlogv6", "a=1")
        assertEquals(1, waitFor { db.fetchBeacon(0) }.size)

        onWorker { LogCommitter.commitBeacons() }

        val post = server.requests("logger.php").last()
        assertEquals("gzip", post.getHeader("Content-Encoding"))
        assertEquals("playlogv6:a=1;", GZIPInputStream(post.body.inputStream()).reader().readText())
        assertTrue(onWorker { db.fetchBeacon(0) }.isEmpty())
    }
}
