/*
 * Wraps a server reply: code, message, typed data and paging counts mapped by their JSON keys,
 * plus a local exception and a creation timestamp. The companion builds payloads from a Retrofit
 * response or directly as success or failure values, and isOk judges the code and exception
 * together.
 */
package pelnofen.fm.wear.framwork.utils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import retrofit2.Response

open class Payload<T> : Serializable {

    /** 服务器返回的错误代码 */
    @SerializedName("errcode")
    var code: Int = 0

    /**  服务器返回的提示信息  */
    @SerializedName("errmsg")
    var message: String = ""

    /**  返回的数据  */
    @SerializedName("data")
    var data: T? = null

    /** 当前页  */
    @SerializedName("page")
    var page: Int = 0

    /**
     * 每一页的大小
     */
    @SerializedName("pagesize")
    var pagesize: Int = 0

    /**
     * 总页数
     */
    @SerializedName("total")
    var total: Int = 0

    var exception: Throwable? = null

    /**
     * 时间戳
     */
    var timestamp: Long = System.currentTimeMillis()

    companion object {
        private val TAG = Payload::class.java.simpleName
        private val gson = Gson()

        // On failure the HTTP status becomes the code. On success the body keeps its own code, so
        // callers still need isOk.
        @Suppress("UNCHECKED_CAST")
        fun <R, T> create(response: Response<R>): Payload<T> {
            val code = response.code()
            if (response.isSuccessful) {
                // The cast only checks for a Payload. A null or other body yields ERR_EMPTY_DATA
                // with message "unknown error".
                return (response.body() as? Payload<T>) ?: error<T>(Errors.ERR_EMPTY_DATA)
            } else {
                // Reading the error body consumes it. An empty body falls back to the HTTP status
                // text.
                val message = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                        ?: response.message()
                        ?: "http error"
                return error(code, message)
            }
        }


        @JvmStatic
        @JvmOverloads
        fun <T> ok(code: Int = Errors.OK,
                   message: String = "ok",
                   data: T? = null): Payload<T> {
            val ok = Payload<T>()
            ok.code = code
            ok.message = message
            ok.data = data
            return ok
        }

        @JvmStatic
        @JvmOverloads
        fun <T> error(
                code: Int = Errors.ERR_UNKNOWN,
                message: String = "unknown error",
                exception: Throwable? = null): Payload<T> {
            val error = Payload<T>()
            error.code = code
            error.message = message
            error.exception = exception
            return error
        }
    }

    /**
     * A fresh payload has code 0 and no exception, so it counts as ok. Any exception makes it not
     * ok.
     */
    fun isOk(): Boolean {
        return exception == null && (code == 200 || code == 0 || code == Errors.OK)
    }
}
