package fm.pelnofen.player.exception

/**
 * 播放错误，包装播放引擎抛出的异常
 */
class PlaybackException(cause: Throwable) : Exception(cause.message, cause)
