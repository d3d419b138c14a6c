/* Stand-in for the Appodeal SDK core (not in the tree): an analytics event's parameters, as the internal event
 * task reads them; called members only. */
package events

import com.appodeal.ads.analytics.models.Event

val Event.params: Map<String, Any>
    get() = payload
