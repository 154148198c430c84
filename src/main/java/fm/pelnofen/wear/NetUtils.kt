package fm.pelnofen.wear

import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object NetUtils {

    /**
     * A TLS context whose only trust anchors are the PEM certificates read from the stream.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun trustManagerForCertificates(`in`: InputStream): SSLContext {
        // The context trusts only these certificates, not the system store. Client keys are not
        // set.
        val trustManager = x509TrustManager(`in`)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return sslContext
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun x509TrustManager(`in`: InputStream): X509TrustManager {
        // Reads every PEM certificate in the stream, not just the first.
        val certificates = CertificateFactory.getInstance("X.509").generateCertificates(`in`)
        if (certificates.isEmpty()) {
            // Fails with IllegalArgumentException, not a GeneralSecurityException, when the stream
            // holds no certificate.
            throw IllegalArgumentException("expected non-empty set of trusted certificates")
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store; entries cannot be added before it is loaded.
        keyStore.load(null, null)
        // Aliases are the indexes "0", "1" and so on, so every certificate gets a distinct entry.
        certificates.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry(index.toString(), certificate)
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        // Throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
