/*
 * Turns a Retrofit HTTP failure into readable text.
 */
package pelnofen.fm.wear.framwork.utils

import retrofit2.HttpException

object HttpUtil {
    /**
     * Example: a 404 with status text "Not Found" and body "x" gives "{404 Not Found};x". This
     * reads the error body. Any other throwable gives null.
     */
    fun getHttpError(tr: Throwable): String? {
        if (tr is HttpException) {
            val buffer = StringBuffer()
                    .append("{${tr.code()} ${tr.message()}};")
            val body = tr.response()?.errorBody()?.string()
            buffer.append(body)
            return buffer.toString()
        }
        return null
    }
}
