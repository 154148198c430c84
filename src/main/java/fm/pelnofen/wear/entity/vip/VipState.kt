/*
 * Gson-mapped VIP record whose membership check compares the parsed expiry time with the current
 * clock.
 */
package fm.pelnofen.wear.entity.vip

import com.google.gson.annotations.SerializedName

import pelnofen.fm.wear.framwork.utils.TimeUtil

class VipState {
    @SerializedName("user_id")
    var user_id:String = ""
    @SerializedName("vip_type")
    var vip_type:String = ""
    @SerializedName("expire_time")
    var expire_time:String = ""

    /**
     * True only while the millisecond value TimeUtil parses from expire_time is later than now.
     */
    fun isVip():Boolean{
        return TimeUtil.dateToMS(expire_time)>System.currentTimeMillis()
    }
}
