// Stand-in for a bundled BidMachine renderer internal; called members only.
package net

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.bidmachine.util.ValueCallback2

/** Opens the url in the device's browser; the callback hears whether it could. */
fun launch(context: Context, url: String, callback: ValueCallback2) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        callback.onSuccess2(url)
    } catch (error: Throwable) {
        callback.onError(error)
    }
}
