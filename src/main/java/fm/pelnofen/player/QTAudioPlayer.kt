/*
 * Limits AudioPlayer to the off and repeat-one modes and adds failover playback.
 * doInitPlaybackPreparer sets a list of URLs and prepares the first one, and each player error
 * moves to the next URL. Before switching to a network URL it checks for an active network. If the
 * switch goes ahead, it rebuilds the preparer, prepares, seeks back to the last position and
 * resumes.
 */
package fm.pelnofen.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri

import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

import fm.pelnofen.player.exception.PlaybackException
import fm.pelnofen.player.listener.SimplePlaybackListener

/**
 *  一个限定用法的AudioPlayer<p/>
 */
class QTAudioPlayer(private val context: Context) : AudioPlayer(context) {

    private var connectivityManager: ConnectivityManager? = null

    /**
     * 可用的重复模式
     */
    override var supportRepeatModes = intArrayOf(Player.REPEAT_MODE_OFF, Player.REPEAT_MODE_ONE)
        set(modes) {
            // Forwards to the delegate first so that the controller enforces the same modes.
            super.supportRepeatModes = modes
            field = modes
        }

    /**
     * 一个可用的播放准备器
     */
    @Deprecated(message = "请使用doInitPlaybackPreparer(urls)")
    override var playbackPreparer: PlaybackPreparer? = super.playbackPreparer
        set(value) {
            super.playbackPreparer = value
            field = value
        }

    /**
     * 重定向播放地址
     */
    private var redirectUrls: Array<out String>? = null
    /**
     * 重定向播放地址位置的索引
     */
    private var redirectIndex = 0

    /**
     * 发生错误时的重定向播放
     */
    private val playerErr2RedirectPlay = object : SimplePlaybackListener() {
        override fun onPlayerError(error: PlaybackException) {
            redirectUrls?.also {
                // Only advances while a later URL exists. With three URLs and index 0 it tries
                // index 1, and at index 2 the error is left as is.
                if (it.isNotEmpty() && redirectIndex < it.size - 1) {
                    val nextIndex = redirectIndex + 1
                    val redirectUrl = it[nextIndex]
                    val uri = Uri.parse(redirectUrl)
                    val uriScheme = uri.scheme
                    // 网络协议需要检查网络状况
                    if ("rtmp".equals(uriScheme, true) || "http".equals(uriScheme, true)
                            || "https".equals(uriScheme, true)) {
                        val manager = getConnectivityManager() ?: return
                        val activeNetwork = manager.activeNetworkInfo
                        // 没有可用的网络则无处播放
                        if (activeNetwork == null || !activeNetwork.isAvailable) {
                            // Returning before the index moves means a later error retries the
                            // same next URL.
                            return
                        }
                    }
                    redirectIndex = nextIndex
                    // 以后的播放将使用新的地址
                    val lastPosition = this@QTAudioPlayer.positionMS
                    val newMediaSource = this@QTAudioPlayer.mediaSource(redirectUrl)
                    initPlaybackPreparer(newMediaSource)
                    playbackPreparer?.preparePlayback()
                    this@QTAudioPlayer.seekTo(lastPosition)
                    this@QTAudioPlayer.play()
                }
            }
        }
    }

    /**
     * 获得网络连接服务
     */
    private fun getConnectivityManager(): ConnectivityManager? {
        if (connectivityManager == null) {
            // The service is cached once found, and a null result is looked up again on the next
            // call.
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }
        return connectivityManager
    }

    /**
     * 初始化播放准备器
     *
     * @param mediaSource 一个媒体源
     */
    private fun initPlaybackPreparer(mediaSource: MediaSource?) {
        // A null source clears the preparer instead of wrapping nothing.
        playbackPreparer = if (mediaSource == null) null else PlaybackPreparer { this.prepare(mediaSource) }
    }

    /**
     * 初始化播放准备器
     *
     * @param redirectUrls 跳转的地址，如果有多个，则会依次选择，直到找到一个可以有用的
     */
    fun doInitPlaybackPreparer(vararg redirectUrls: String) {
        this.redirectUrls = redirectUrls
        // Resetting the index makes failover start again from the first URL.
        redirectIndex = 0
        initPlaybackPreparer(if (redirectUrls.isEmpty()) null else mediaSource(redirectUrls[redirectIndex]))
    }

    init {
        // The property initializer only sets the backing field, so this assignment runs the setter
        // to push the modes to the delegate as well.
        supportRepeatModes = intArrayOf(Player.REPEAT_MODE_OFF, Player.REPEAT_MODE_ONE)
        addPlaybackListener(playerErr2RedirectPlay)
    }

    @Deprecated(message = "请使用doInitPlaybackPreparer(urls)",
            replaceWith = ReplaceWith("super.prepare(mediaSource)")
    )
    override fun prepare(mediaSource: MediaSource) {
        super.prepare(mediaSource)
    }

}
