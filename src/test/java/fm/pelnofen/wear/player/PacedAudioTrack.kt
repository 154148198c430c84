package fm.pelnofen.wear.player

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Stand-in for the device's audio output: Robolectric's audio track counts each sample as played the
 * moment it is written, so a program would end at once and a pause would not hold. This one plays the
 * written samples at the clock's pace while the track plays. For tests that play (`@Config(shadows = ...)`).
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var since = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        // Example: at 44100 Hz, 20 ms since play adds 20 × 44100 / 1000 = 882 frames to those
        // played before.
        val paced = played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000
        // Never reports past what has been written, which is what the parent counts.
        return minOf(super.getPlaybackHeadPosition().toLong(), paced).toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        // Only the first play of a run starts the clock, so a repeated play does not reset the
        // pace.
        if (since < 0) since = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        // Freezes the position reached at pause; -1 stops the clock until the next play.
        played = getPlaybackHeadPosition().toLong()
        since = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        // Flushed samples are gone, so counting starts from zero, and from now if playing.
        if (since >= 0) since = SystemClock.uptimeMillis()
    }
}
