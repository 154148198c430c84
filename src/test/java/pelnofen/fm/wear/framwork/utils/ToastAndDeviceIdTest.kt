package pelnofen.fm.wear.framwork.utils

import android.Manifest
import android.os.Build
import android.widget.TextView
import fm.pelnofen.common.android.device.DeviceIdUtil
import fm.pelnofen.common.digest.MD5
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import pelnofen.fm.wear.framwork.R

@RunWith(RobolectricTestRunner::class)
class ToastAndDeviceIdTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun customToastShowsTheGivenText() {
        // WearToastUtil.instance is shared by every test; cancel first so a toast from an earlier
        // test does not count here.
        WearToastUtil.instance.cancelToast()
        showToast(app, "first")
        showToast(app, "second")
        // Only the latest toast is read, and its custom view must show the second text.
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("second", view.findViewById<TextView>(R.id.tvCustomToast).text.toString())
        WearToastUtil.instance.cancelToast()
    }

    @Test
    fun deviceIdIsKeptInItsFileAndReadBack() {
        val cache = DeviceInfo::class.java.getDeclaredField("mDeviceId").apply { isAccessible = true }
        // mDeviceId is static (set with a null receiver); clearing it makes getUniqueId go to the
        // file or make a new id.
        cache.set(null, null)
        val id = DeviceInfo.getUniqueId(app)

        // The file holds the id's MD5 and then the id.
        val bytes = File(app.filesDir, "device_id_persistence_file_real").readBytes()
        // An MD5 digest is 16 bytes, so the id text starts at byte 16.
        assertArrayEquals(MD5.md5Bytes(id), bytes.copyOf(16))
        assertEquals(id, String(bytes, 16, bytes.size - 16))

        // A new process (no cached id) reads the same id back.
        cache.set(null, null)
        assertEquals(id, DeviceInfo.getUniqueId(app))
    }

    @Test
    @Config(shadows = [SerialRefusedBuild::class])
    fun aSerialRefusedDespiteThePermissionStillGivesADeviceId() {
        // With the permission held, the shadowed getSerial throws; all three generators must still
        // return 36 characters.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals(36, DeviceInfo.generateDeviceId(app).length)
        assertEquals(36, fm.pelnofen.wear.util.DeviceInfo.generateDeviceId(app).length)
        assertEquals(36, DeviceIdUtil.generateDeviceId().length)
    }

    @Test
    fun aNullMessageIsLoggedAsNull() {
        val logged = ArrayList<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Trace.log.addHandler(handler)
        try {
            Trace.i("t", null)
            Trace.e("t", null)
        } finally {
            Trace.log.removeHandler(handler)
        }
        assertEquals(listOf("<t> null ", "<t> null "), logged)
    }
}

/** From Android 10 a normal app is refused the serial even when it holds the phone-state permission. */
@Implements(Build::class)
class SerialRefusedBuild {
    companion object {
        @JvmStatic
        @Implementation
        fun getSerial(): String = throw SecurityException("getSerial: The user does not meet the requirements to access device identifiers.")
    }
}
