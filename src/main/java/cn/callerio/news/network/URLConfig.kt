package cn.callerio.news.network

/**
 * Addresses of the agreement pages shown before and after login.
 */
object URLConfig {
    /** User agreement. */
    const val USER_PROTOCOL = "https://news.example/h5/staticPage/about/userProtocol.html"

    /** Privacy policy. */
    const val YIN_SE = "https://news.example/h5/staticPage/about/privacy.html"

    /** Short form of the privacy policy (settings screen). */
    const val YIN_SE_SIMPLE = "https://news.example/h5/staticPage/about/privacySimple.html"
}
