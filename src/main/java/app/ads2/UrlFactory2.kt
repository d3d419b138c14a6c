/*
 * Parses a string into a URL; malformed input throws MalformedURLException.
 */
package app.ads2

import java.net.URL

object UrlFactory2 : (String) -> URL {
    override fun invoke(urlString: String): URL {
        return URL(urlString)
    }
}
