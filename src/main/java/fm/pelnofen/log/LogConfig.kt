package fm.pelnofen.log

/**
 * 日志模块的初始化配置类
 */
class LogConfig(
        val logApiUrl: String = "http://logs.example/logger.php",
        val normalPollInterval: Long = 60_000,
        val beaconPollInterval: Long = 25 * 60_000L,
        val maxItemNumToSendPerTime: Int = 60,
        val committer: (LogBean) -> Boolean,
        val encryptor: (type: String, content: String) -> LogBean,
        val errorStateReporter: ((ErrorState) -> Unit)? = null
)
