/*
 * Converts a string to a URL, and malformed input throws MalformedURLException.
 */
package app.ads2

import java.net.URL
import kotlin.jvm.internal.Lambda

object UrlFactory : Lambda<URL>(1), Function1<String, URL> {

    override fun invoke(it: String): URL {
        return URL(it)
    }
}
