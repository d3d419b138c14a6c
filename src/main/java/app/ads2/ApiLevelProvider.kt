/*
 * Reports the running device's Android API level as a plain function object.
 */
package app.ads2

import android.os.Build

object ApiLevelProvider : () -> Int {
    override fun invoke(): Int {
        return Build.VERSION.SDK_INT
    }
}
