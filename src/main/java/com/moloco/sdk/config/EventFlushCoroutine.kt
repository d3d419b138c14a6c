/*
 * Drains the traces and buffers held in AcmRegistry by running one IO-dispatched task per entry,
 * traces first and then buffers, each awaited before the next starts. Both lists are cleared only
 * after every task has returned.
 */
package com.moloco.sdk.config

import com.moloco.sdk.acm.eventprocessing.AcmCeAdapter
import com.moloco.sdk.acm.eventprocessing.ProcessEventTask
import com.moloco.sdk.acm.eventprocessing.ProcessRecordTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EventFlushCoroutine {

    /** Hands every pending trace and buffer to the event processor, then clears both lists. */
    suspend fun run() {
        for (item in AcmRegistry.traces) {
            // The processor is read again for each item, so a processor replaced mid-loop applies
            // to later items.
            val processor: AcmCeAdapter = AcmRegistry.eventProcessor
            withContext(Dispatchers.IO, ProcessEventTask(item, processor))
        }

        for (eventBuffer in AcmRegistry.buffers) {
            val processor: AcmCeAdapter = AcmRegistry.eventProcessor
            withContext(Dispatchers.IO, ProcessRecordTask(processor, eventBuffer))
        }

        AcmRegistry.traces.clear()
        AcmRegistry.buffers.clear()
    }
}
