package app.ads2

import kotlin.Unit

/*
 * OpenRtbLoadReference.kt
 *
 * Reference to the OpenRTB ad load: hands the load parameters to the OpenRTB loader.
 */
class OpenRtbLoadReference(private val receiver: LocalizedStrings) : (AppRequest, LoadParams) -> Unit {
    override fun invoke(request: AppRequest, params: LoadParams) {
        // Wraps the reporter and receiver in a NotificationDao before handing them to the loader.
        this.receiver.openRtbLoader.load(params, NotificationDao(request, receiver))
    }
}
