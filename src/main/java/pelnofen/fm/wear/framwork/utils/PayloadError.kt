package pelnofen.fm.wear.framwork.utils

import retrofit2.HttpException

class PayloadError : Payload<Any>() {
    companion object {
        val TAG = PayloadError::class.java.simpleName
        fun from(tr: Throwable): PayloadError? {
            if (tr is HttpException) {
                // Consumes the error body; a missing body or a non-HTTP throwable gives null.
                tr.response()?.errorBody()?.string()?.let {
                    Trace.e(TAG, it)
                    return JsonUtil.fromJson(it, PayloadError::class.java)
                }

            }
            return null
        }
    }
}
