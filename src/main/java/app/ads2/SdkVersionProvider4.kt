/*
 * Returns the device's Android API level each time it is invoked.
 */
package app.ads2

import android.os.Build

object SdkVersionProvider4 : () -> Int {
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
