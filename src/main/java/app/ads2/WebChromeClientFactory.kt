/*
 * Ignores the given view and returns a new default WebChromeClient on each call.
 */
package app.ads2

import android.view.View
import android.webkit.WebChromeClient

private class WebChromeClientFactory : Function1<View, WebChromeClient> {
    override fun invoke(v: View): WebChromeClient {
        return WebChromeClient()
    }
}
