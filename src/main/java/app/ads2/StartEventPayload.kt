package app.ads2

import java.util.UUID

/**
 * One tracking event of the SDK's event queue: a fresh random id, which the queue uses to take
 * each event once, and the error fields the event reports.
 */
abstract class StartEventPayload {
    @JvmField
    val eventId: String = UUID.randomUUID().toString()

    abstract fun toErrorMap(): Map<String, String?>
}
