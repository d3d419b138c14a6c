/* Stand-in for the Appodeal SDK's analytics hub (not in the tree); called members only. No analytics service is
 * linked: the list of services stays empty, so an event waits for one until its caller's time runs out. */
package com.appodeal.ads.analytics.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/** The analytics services an event goes to, and the parameters every event carries. */
class AnalyticsHub {

    /** One analytics service. */
    interface Service {
        fun logEvent(name: String, params: Map<String, Any>)
    }

    val stateFlow: StateFlow<List<Service>> = MutableStateFlow(emptyList())

    /** The parameters sent with every event: none without a service. */
    fun generalParams(): JSONObject? = null

    /** An event's parameters as the services take them. */
    fun prepareParams(params: Map<String, Any>): Map<String, Any> = params
}
