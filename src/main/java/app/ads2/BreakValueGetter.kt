/*
 * Reads breakValue from the SdkConfig the repository currently references, forcing configDelegate
 * on the first call.
 */
package app.ads2

import kotlin.jvm.internal.Lambda

class BreakValueGetter(val configDelegate: Lazy<PackageSource>) : Lambda<String?>(0), Function0<String?> {

    override fun invoke(): String? {
        return ((configDelegate.value as VideoRepository).currentRef().get() as SdkConfig).breakValue
    }
}
