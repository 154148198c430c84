package fm.pelnofen.player

import android.os.Looper
import fm.pelnofen.player.controller.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class QTAudioPlayerTest {

    /** A silent 16-bit mono PCM WAV of [ms] milliseconds. */
    private fun wav(ms: Int): File {
        val data = 8000 * 2 * ms / 1000
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        return File.createTempFile("prog", ".wav").apply { writeBytes(b.array()); deleteOnExit() }
    }

    @Test
    fun failsOverToTheNextAddressAndPlaysToTheEnd() {
        val player = QTAudioPlayer(RuntimeEnvironment.getApplication())
        player.doInitPlaybackPreparer("file:///no/such/program.wav", wav(300).toURI().toString())
        player.play()
        val until = System.currentTimeMillis() + 10_000
        while (player.playbackState != PlaybackState.ENDED && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(PlaybackState.ENDED, player.playbackState)
        player.release()
    }
}
