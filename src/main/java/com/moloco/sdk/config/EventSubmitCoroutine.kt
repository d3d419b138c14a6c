/*
 * Processes one event trace by running a ProcessEventTask on Dispatchers.IO with the current
 * AcmRegistry processor, suspending until it completes.
 */
package com.moloco.sdk.config

import com.moloco.sdk.acm.eventprocessing.AcmCeAdapter
import com.moloco.sdk.acm.eventprocessing.ProcessEventTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EventSubmitCoroutine {

    suspend fun run(item: EventTrace) {
        val processor: AcmCeAdapter = AcmRegistry.eventProcessor
        withContext(Dispatchers.IO, ProcessEventTask(item, processor))
    }
}
