package fm.pelnofen.common.digest

/**
 * Hex text of byte arrays, e.g. for signatures and MAC addresses.
 */
object Digits {
    private const val LOWER = "0123456789abcdef"
    private const val UPPER = "0123456789ABCDEF"

    /**
     * Example: [0x0a, 0xff] gives "0aff" with lowerCase, "0A:FF" without it and with ":".
     */
    @JvmStatic
    @JvmOverloads
    fun bytesToHex(bytes: ByteArray, lowerCase: Boolean, separator: String = ""): String {
        // An empty array gives an empty string.
        val digits = if (lowerCase) LOWER else UPPER
        // The capacity allows one separator per byte, which is one more than the loop appends.
        val sb = StringBuilder(bytes.size * (2 + separator.length))
        bytes.forEachIndexed { i, b ->
            if (i > 0) sb.append(separator)
            // Masking with 0xf drops the sign extension of negative bytes, e.g. 0xff gives "f"
            // twice.
            sb.append(digits[(b.toInt() shr 4) and 0xf]).append(digits[b.toInt() and 0xf])
        }
        return sb.toString()
    }
}
