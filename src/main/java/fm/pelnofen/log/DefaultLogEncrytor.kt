package fm.pelnofen.log

/**
 * Encrypts a log's UTF-8 text into a LogBean of the same type.
 */
class DefaultLogEncrytor(private val cipher: CipherThreadLocal) : (String, String) -> LogBean {
    override fun invoke(type: String, content: String): LogBean =
        LogBean(type, cipher.get()!!.doFinal(content.toByteArray(Charsets.UTF_8)))
}
