package fm.pelnofen.wear.util

import fm.pelnofen.wear.user.LoginActivity
import fm.pelnofen.wear.user.OpenVipActivity
import fm.pelnofen.wear.user.resetUserState
import fm.pelnofen.wear.user.serverWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemaHandlerVipTest {

    @After
    fun reset() = resetUserState()

    @Test
    fun vipnewOpensLoginWhenLoggedOutAndOpenVipWhenLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        val link = "${SchemaHandler.SCHEME_APP}://${SchemaHandler.DOMAIN_APP}/vipnew"
        // Signed out, the vipnew link must open login, with arg1 set.
        serverWith(null)
        SchemaHandler.parse(app, link)
        // Starts made from the application context are recorded on the application's shadow.
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("arg1", false))

        // serverWith logs out and then signs in u9, so the same link now leads to OpenVipActivity.
        serverWith("u9")
        SchemaHandler.parse(app, link)
        val vip = shadowOf(app).nextStartedActivity
        assertEquals(OpenVipActivity::class.java.name, vip.component!!.className)
        assertTrue(vip.getBooleanExtra("arg1", false))
    }
}
