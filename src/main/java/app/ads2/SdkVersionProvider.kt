/*
 * Supplies the running device's Android API level through a no-argument function object.
 */
package app.ads2

import android.os.Build

object SdkVersionProvider : () -> Int {

    override fun invoke(): Int {
        return Build.VERSION.SDK_INT
    }
}
