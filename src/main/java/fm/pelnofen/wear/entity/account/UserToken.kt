package fm.pelnofen.wear.entity.account

import com.google.gson.annotations.SerializedName

/**
 * The token pair the QR login yields; expiresIn is in seconds.
 */
class UserToken {
    /**
     * Gson fills these from the snake_case keys. Each is null when the server leaves it out.
     */
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("expires_in")
    var expiresIn: Long? = null
}
