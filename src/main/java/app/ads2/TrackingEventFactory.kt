/*
 * Exposes the TrackingEvent constructor as a two-argument function.
 */
package app.ads2

import kotlin.jvm.functions.Function2

internal object TrackingEventFactory : Function2<String, DataStore, TrackingEvent> {
    override fun invoke(p1: String, p2: DataStore) = TrackingEvent(p1, p2)
}
