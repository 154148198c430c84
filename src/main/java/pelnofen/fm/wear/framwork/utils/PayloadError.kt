package pelnofen.fm.wear.framwork.utils

import com.google.gson.JsonParseException
import retrofit2.HttpException

class PayloadError : Payload<Any>() {
    companion object {
        val TAG = PayloadError::class.java.simpleName
        fun from(tr: Throwable): PayloadError? {
            if (tr is HttpException) {
                // Consumes the error body; a missing or non-JSON body or a non-HTTP throwable gives
                // null.
                tr.response()?.errorBody()?.string()?.let {
                    Trace.e(TAG, it)
                    return try {
                        JsonUtil.fromJson(it, PayloadError::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                }

            }
            return null
        }
    }
}
