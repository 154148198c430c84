package fm.pelnofen.common.digest

import java.security.MessageDigest

/**
 * Each call gets its own MessageDigest, so calls from several threads share no state.
 */
object MD5 {
    /**
     * The 16-byte MD5 digest of the string's UTF-8 bytes.
     */
    @JvmStatic
    fun md5Bytes(text: String): ByteArray =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
}
