package fm.pelnofen.wear.entity.account

import com.google.gson.annotations.SerializedName

/**
 * Profile of the signed-in user; gender is "f", "m" or other, birthday "yyyy-mm-dd".
 */
class UserInfo {
    /**
     * Gson reads the JSON key user_id here. The other fields use their own names as keys.
     */
    @SerializedName("user_id")
    var userId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var gender: String? = null
    var birthday: String? = null
}
