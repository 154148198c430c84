package fm.pelnofen.wear.entity.account

/**
 * A QR code to show: its image url, its life in seconds and the token to poll with.
 */
data class ScanResult(
    var qrcode_url: String? = null,
    var expire_in: Long? = null,
    var qr_token: String? = null
)
