package app.ads2

import android.os.Build

/**
 * SDK 版本号 Provider：返回 Build.VERSION.SDK_INT。
 */
object SdkVersionProvider2 : () -> Int {
    /**
     * Returns the device's API level, read on each call.
     */
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
