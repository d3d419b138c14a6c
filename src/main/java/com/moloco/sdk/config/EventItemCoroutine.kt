/*
 * Processes one event buffer by running a ProcessRecordTask on Dispatchers.IO with the current
 * AcmRegistry processor, suspending until it completes.
 */
package com.moloco.sdk.config

import com.moloco.sdk.acm.eventprocessing.AcmCeAdapter
import com.moloco.sdk.acm.eventprocessing.ProcessRecordTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EventItemCoroutine {

    suspend fun run(event: EventBuffer) {
        val processor: AcmCeAdapter = AcmRegistry.eventProcessor
        withContext(Dispatchers.IO, ProcessRecordTask(processor, event))
    }
}
