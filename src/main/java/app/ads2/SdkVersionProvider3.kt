package app.ads2

import android.os.Build

/**
 * Reads the running device's API level fresh on every call.
 */
object SdkVersionProvider3 : () -> Int {

    override fun invoke(): Int {
        return Build.VERSION.SDK_INT
    }
}
