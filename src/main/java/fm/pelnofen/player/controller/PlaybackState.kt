package fm.pelnofen.player.controller

/**
 * 播放器状态
 */
enum class PlaybackState {
    /**
     * 空闲，没有可播放的媒体源
     */
    IDLE,

    /**
     * 缓冲中
     */
    BUFFERING,

    /**
     * 播放中
     */
    PLAYING,

    /**
     * 暂停
     */
    PAUSE,

    /**
     * 播放结束
     */
    ENDED
}
