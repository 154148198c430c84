package fm.pelnofen.log

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * One RC4 cipher per thread, set up with the log key; RC4 starts again from the key after each
 * doFinal, so every log is encrypted on its own.
 */
class CipherThreadLocal(private val key: ByteArray) : ThreadLocal<Cipher>() {
    override fun initialValue(): Cipher =
        Cipher.getInstance("RC4").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "RC4")) }
}
