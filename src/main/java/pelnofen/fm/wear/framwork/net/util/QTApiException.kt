package pelnofen.fm.wear.framwork.net.util

/**
 * Description: API调用的异常
 */

class QTApiException(message: String, val errorno: Int): Exception(message)
