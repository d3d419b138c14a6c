package app.ads2

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's event queue: SdkController queues each event id once, with the trackers it goes to, and starts a
 * drain on [scope]; NetworkMonitor starts one again when a network with internet comes up.
 */
class ContinuationOwner(@JvmField val scope: CoroutineScope) {
    @JvmField
    val submittedEventIds: MutableSet<String> = HashSet()

    @JvmField
    val eventQueue = ConcurrentLinkedQueue<EventProcessingRequest>()

    /** Hands [request]'s event to [tracker] when the tracker takes it (a function of the event); returns it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runStep(request: Any?, tracker: Any?): Any? {
        val event = (request as? EventProcessingRequest)?.eventData ?: return null
        (tracker as? Function1<Any?, Any?>)?.invoke(event)
        return event
    }

    companion object {
        /** Drains the queue. */
        @JvmStatic
        suspend fun start(owner: ContinuationOwner) {
            awaitResult(owner)
        }

        /** Takes the queued requests in order and hands each to its trackers; returns how many were taken. */
        @JvmStatic
        suspend fun awaitResult(owner: ContinuationOwner): Any? {
            var taken = 0
            while (true) {
                val request = owner.eventQueue.poll() ?: break
                for (tracker in request.pendingTrackers) {
                    owner.runStep(request, tracker)
                }
                taken++
            }
            return taken
        }
    }
}
