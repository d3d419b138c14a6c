/* Stand-in for the Moloco SDK's client-metrics record task (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.config.EventBuffer
import kotlinx.coroutines.CoroutineScope

/** Hands one counted event to the processor; the processor sends nothing here. */
class ProcessRecordTask(val processor: AcmCeAdapter, val event: EventBuffer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
