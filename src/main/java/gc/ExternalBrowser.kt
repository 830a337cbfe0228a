/*
 * Serializable holder of a single URL to open in a browser.
 */
package gc

import java.io.Serializable

/**
 * 外链
 */
class ExternalBrowser(val url:String): Serializable {

    override fun toString(): String {
        return "ExternalBrowser(url='$url')"
    }
}
