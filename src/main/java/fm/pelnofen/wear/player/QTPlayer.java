package fm.pelnofen.wear.player;

import androidx.annotation.Nullable;

import fm.pelnofen.player.controller.PlaybackState;
import fm.pelnofen.player.source.Interceptor;

/**
 * The player the playback binder drives: prepares a channel or program by id, controls playback
 * and reports to QTPlaybackListeners.
 */
public interface QTPlayer {

    /**
     * Listeners are added and removed one by one; clearListeners drops all of them at once.
     */
    void addPlaybackListener(QTPlaybackListener listener);

    void removePlaybackListener(QTPlaybackListener listener);

    void clearListeners();

    void prepare(int channelId);

    void prepare(int channelId, PrepareCallback callback);

    void prepare(int channelId, int programId);

    /**
     * callback is Nullable here only; the overloads without a callback take a channelId alone or
     * with a programId.
     */
    void prepare(int channelId, int programId, @Nullable PrepareCallback callback);

    void rewind();

    void fastForward();

    void pause();

    void play();

    void stop();

    void release();

    /**
     * Takes an int of milliseconds, while getPosition and getDuration return long, so a value read
     * back must be narrowed to pass in.
     */
    void seekTo(int progressMillis);

    void setVolume(float volume);

    float getVolume();

    /**
     * The state code of processPlaybackState, or -1 when there is no player.
     */
    int getState();

    PlaybackState getPlaybackState();

    void setSpeedRate(float rate);

    float getSpeedRate();

    long getPosition();

    long getDuration();

    void startDebug();

    void stopDebug();

    void addMediaSourceInterceptor(@Nullable Interceptor interceptor);

    /**
     * Tells whether the stream address was found and the player is ready to play it.
     */
    interface PrepareCallback {
        /**
         * ready is a boxed Boolean marked Nullable, so null must be handled as well as true and
         * false.
         */
        void callback(@Nullable Boolean ready);
    }
}
