package pelnofen.fm.wear.framwork.net.util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import fm.pelnofen.wear.R
import fm.pelnofen.wear.net.api.MediaService
import fm.pelnofen.wear.standin.StandInServer
import fm.pelnofen.wear.standin.StandInServer.await
import fm.pelnofen.wear.util.subscribeIgnoringIoException as appSubscribeIgnoringIoException
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.SocketTimeoutException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pelnofen.fm.wear.framwork.exception.QTException
import pelnofen.fm.wear.framwork.utils.PayloadError

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A fresh server per test, so a failNext armed in one test cannot fail a request in
        // another.
        server = StandInServer.start()
    }

    private fun failureOf(reply: MockResponse): Throwable {
        // Only the next request to this path fails; later calls are answered normally.
        server.failNext("media/v7/channelondemands/1002", reply)
        return try {
            await(MediaService.INSTANCE.channelDetail(1002))
            throw AssertionError("no error")
        } catch (e: RuntimeException) {
            // HttpException is a RuntimeException and is kept as is. Any other error is taken from
            // its wrapper's cause, when there is one.
            if (e is retrofit2.HttpException) e else e.cause ?: e
        }
    }

    @Test
    fun aServerErrorShowsTheToast() {
        // A 503 shows the server-error toast and yields no entity.
        assertNull(CommonUtils.handle(failureOf(MockResponse().setResponseCode(503))))
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvCustomToast)
        assertEquals("服务器开小差了，请等等再试试吧", toast.text.toString())
    }

    @Test
    fun anErrorBodyIsReadAsTheServerSaysIt() {
        // The body's errcode and errmsg become errorno and errormsg.
        val entity = CommonUtils.handle(failureOf(MockResponse().setResponseCode(403).setBody("""{"errcode":20002,"errmsg":"请先登录"}""")))
        assertEquals(20002, entity?.errorno)
        assertEquals("请先登录", entity?.errormsg)
    }

    @Test
    fun anErrorBodyThatIsNotJsonGivesNoPayloadError() {
        assertNull(PayloadError.from(failureOf(MockResponse().setResponseCode(404).setBody("Not Found"))))
    }

    @Test
    fun subscriptionsIgnoringIoErrorsStillPrintOtherErrors() {
        val printed = ByteArrayOutputStream()
        val err = System.err
        // Autoflush makes printed errors land before the check. The finally block restores stderr
        // even if a subscription throws.
        System.setErr(PrintStream(printed, true))
        try {
            // Both the framework and the app variants ignore only IO errors, so each must still
            // print this one.
            Single.error<Int>(IllegalStateException("framework")).subscribeIgnoringIoException {}
            Single.error<Int>(IllegalStateException("app")).appSubscribeIgnoringIoException {}
        } finally {
            System.setErr(err)
        }
        assertTrue(printed.toString(), printed.toString().contains("IllegalStateException: framework"))
        assertTrue(printed.toString(), printed.toString().contains("IllegalStateException: app"))
    }

    @Test
    fun aTimeoutSaysConnectionTimedOut() {
        // NO_RESPONSE accepts the request but never replies, so the client's read timeout fires.
        val error = failureOf(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertTrue(error is SocketTimeoutException)
        assertEquals("连接超时", CommonUtils.handle(error)?.errormsg)
    }

    @Test
    fun offlineCallsFailAtOnceWithTheNetworkError() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network, the call fails before any request reaches the server.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val error = failureOf(MockResponse()) as QTException
        assertTrue(error.isNetError)
        assertEquals(app.getString(R.string.wear_net_error), error.message)
    }
}
