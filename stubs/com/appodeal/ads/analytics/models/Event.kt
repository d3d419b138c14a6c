/* Stand-in for the Appodeal SDK core (not in the tree): an analytics event as the SDK's event tasks send it;
 * called members only. */
package com.appodeal.ads.analytics.models

interface Event {
    val name: String

    /** The event's own parameters (read through `events.params`). */
    val payload: Map<String, Any>
}
