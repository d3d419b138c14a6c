/* Stand-in for the Moloco SDK's client-metrics trace task (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.config.EventTrace
import kotlinx.coroutines.CoroutineScope

/** Hands one timed event to the processor; the processor sends nothing here. */
class ProcessEventTask(val event: EventTrace, val processor: AcmCeAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
