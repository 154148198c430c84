package fm.pelnofen.wear.config

import android.content.Context
import pelnofen.fm.wear.framwork.utils.extend.getAppContext

/**
 * App-wide settings. The API host and its certificate are settings of this machine: the system
 * properties wear.http.host and wear.cert override the defaults, which point at the stand-in
 * server (stubs/server) on localhost.
 */
object AppConfig {

    /** Scheme, host and port of the API, without a trailing slash. */
    val HTTP_HOST: String
        get() = System.getProperty("wear.http.host") ?: "https://localhost:8443"

    /** PEM of the only certificate the API client trusts. */
    val cert: String
        get() = System.getProperty("wear.cert") ?: CERT

    /**
     * Fixed; it does not come from a system property.
     */
    val clientId: String = "wear-kid-watch"

    /**
     * Stored in app_config, not account_cache, so signing out does not reset it.
     */
    private const val KEY_ALLOWED_PLAY_2G = "allowed_play_2g"

    /** The mobile-data choice is saved, so it holds across restarts. */
    var isAllowedPlay2G: Boolean
        get() = prefs().getBoolean(KEY_ALLOWED_PLAY_2G, false)
        set(value) {
            // apply() makes the value readable at once and writes it to disk in the background.
            prefs().edit().putBoolean(KEY_ALLOWED_PLAY_2G, value).apply()
        }

    /**
     * Looked up on each access through the application context.
     */
    private fun prefs() = getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /**
     * trimMargin removes the indentation and the bar, so each PEM line begins with its own text.
     */
    private val CERT = """
        |-----BEGIN CERTIFICATE-----
        |MIIDJzCCAg+gAwIBAgIUfm4Z7lqDG0DI9znI2V/VYofF7ZUwDQYJKoZIhvcNAQEL
        |BQAwFDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MTIxMjIxMDU0MloYDzIxMjYx
        |MTE4MjEwNTQyWjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwggEiMA0GCSqGSIb3DQEB
        |AQUAA4IBDwAwggEKAoIBAQCgSW5Mfk8a7sWgOugZZRRYDU9ROdN3lllailHCrBoc
        |44DAgX5ryZyTCQMzKbmRGEru7fgTAnmzDIat1QvyKFqpeJNf5jB1+M3SqyCalSOP
        |uCGwfHrCyhOZqJcbO+CuC3jEDR/X3ISa2E2j63K0bEWR7MdJBpI/TcbAOFqpPm9v
        |F6vi64I8/dkSflRdIYxb0rGMpusH1MFR+59FO+0KBdZW264/aTXKAjJXJzx3VfHP
        |NeTadGW8Wm3NzUAFR+Hw+dPslwp3uK1q6o2YJ+tfVzGD+lQ2bYHTT7PmeqbNaFMB
        |7p22ZzZibUYzPuLclrBV2PaqkomsiJALrw93ceiFKgmJAgMBAAGjbzBtMB0GA1Ud
        |DgQWBBQ82W+vVtM6RWJi2+D5tG3nvFkWfjAfBgNVHSMEGDAWgBQ82W+vVtM6RWJi
        |2+D5tG3nvFkWfjAPBgNVHRMBAf8EBTADAQH/MBoGA1UdEQQTMBGCCWxvY2FsaG9z
        |dIcEfwAAATANBgkqhkiG9w0BAQsFAAOCAQEAEBA0wjw7OmGnM6ZZnQDSemfKE4r1
        |o31KY+2T5/t67BQszQGC+DIGPOAgvr20cVmf/6g4K0feU8X4VShcXlnQZf9NTYs/
        |C/fR4ljuBFNge9lUYPUohRQ7iIBC5mZ2ZFx9cvIlgQVATCj1JOcNq0cQuZujESPW
        |u0kcizZUt0KMnOf1xneKq27xVrFYYYEwxyb2+HHQcJRU+yghUZ2PTXQlPnOf3dWN
        |OPVngJiOA6+7eG0NYQVM3eEP71sHw/CkmdZZr377bXQQyDHCTJvOyQC2YTSEHjI7
        |HtINwlMM5np2V2Ggn1yXVihSYceITdGPtUTm/ro3fNfjKhSzo/xcSIktfg==
        |-----END CERTIFICATE-----
        """.trimMargin()
}
