package app.ads2

import kotlin.Unit

/*
 * AdGetLoadReference.kt
 *
 * Reference to the ad-get load: hands the load parameters to the ad-get loader.
 */
class AdGetLoadReference(private val receiver: LocalizedStrings) : (AppRequest, LoadParams) -> Unit {
    override fun invoke(request: AppRequest, params: LoadParams) {
        // Unlike the OpenRTB path, the loader gets an AnimationEndRunnable wrapping receiver and
        // reporter.
        this.receiver.adGetLoader.load(params, AnimationEndRunnable(this.receiver, request))
    }
}
