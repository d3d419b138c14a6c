/*
 * Installs a process-wide cookie manager as the JVM default, replacing any earlier handler.
 */
package app.ads2

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

object CookieHandlerInstaller : () -> Unit {
    override fun invoke() {
        val cookieManager = CookieManager().apply {
            // Accepts cookies only from the server that set them.
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
        CookieHandler.setDefault(cookieManager)
    }
}
