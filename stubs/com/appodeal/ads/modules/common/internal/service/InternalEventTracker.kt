/* Stand-in for the Appodeal SDK core (not in the tree): an analytics service that takes the SDK's internal
 * events; called members only. No analytics service is linked, so none is ever listed. */
package com.appodeal.ads.modules.common.internal.service

interface InternalEventTracker {
    fun isInternalEventTrackingEnabled(): Boolean

    fun internalLogEvent(name: String, params: Map<String, Any>)
}
