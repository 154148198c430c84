/*
 * Generic response envelope read by Gson, where the alternate names let both errorno/errormsg/page
 * and errcode/errmsg/curpage payloads fill the same fields.
 */
package pelnofen.fm.wear.framwork.entity

import com.google.gson.annotations.SerializedName

data class BaseEntity<T>(
        @SerializedName(value = "errorno", alternate = ["errcode"]) val errorno: Int = 0,
        @SerializedName(value = "errormsg", alternate = ["errmsg"]) val errormsg: String = "",
        val data: T? = null,
        @SerializedName(value = "page", alternate = ["curpage"]) val page: Int = 0,
        val pagesize: Int = 0,
        val total: Int = 0
)
