/*
 * Stores, uploads and forwards analytics events for one configured reader source. Each
 * dispatchEvents call runs in its own coroutine: events with a sentState are uploaded under the
 * priority, every event is saved or merged into EventStorage, stored events for that priority are
 * fetched and sent to the Source, and events that failed to store are sent directly.
 */
package io.bidmachine.analytics.internal.monitor

import com.google.protobuf.Struct
import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.analytics.internal.controller.AdController
import io.bidmachine.analytics.internal.event.Event
import io.bidmachine.analytics.internal.source.Source
import io.bidmachine.analytics.internal.storage.EventStorage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private typealias EventsList = List<Event>

internal class AnalyticsMonitor(
    controller: AdController,
    private val source: SourceInfo,
    private val storage: EventStorage,
) {

    val name: String = source.config.name
    // SupervisorJob keeps one failed dispatch from cancelling the scope's other coroutines, and
    // all work runs on the controller's dispatcher.
    private val scope = CoroutineScope(
        CoroutineName("AnalyticsMonitor: ${source.config.name}") +
                SupervisorJob() + controller.dispatcher
    )

    fun dispatchEvents(priority: String, events: EventsList) {
        scope.launch {
            val sentEvents = events.filter { it.sentState != null }

            val failedEvents = mutableListOf<Event>()

            // The upload Result is ignored, so a failed upload does not stop the storage steps
            // below.
            uploadBatch(priority, sentEvents)

            events.forEach { event ->
                if (processEvent(event).isFailure) {
                    failedEvents.add(event)
                }
            }

            fetchAndUpload(priority)

            // Events that could not be stored skip the storage fetch and go straight to delivery.
            if (failedEvents.isNotEmpty()) {
                deliverEvents(failedEvents)
            }
        }
    }

    private fun processEvent(event: Event): Result<Unit> {
        return runCatching {
            if (event.sentState != null) {
                storage.save(event)
            } else {
                // An event without sentState that matches a stored one by name and data is updated
                // under the stored id.
                storage.find(event.name, event.data).getOrNull()?.let { cached ->
                    // A stored event needs uploading again unless uniqueOnly is set and its key is unchanged
                    storage.update(
                        event.copy(
                            id = cached.id,
                            uploadRequired = (source.config.uniqueOnly && event.key == cached.key).not()
                        )
                    )
                } ?: run {
                    // A failed lookup also yields null, so it leads to a fresh save.
                    storage.save(event)
                }
            }
        }
    }

    private fun uploadBatch(priority: String, events: EventsList) =
        runCatching {
            storage.upload(priority, events.map(Event::data))
        }

    private suspend fun fetchAndUpload(priority: String): Result<Result<EventsList>> {
        return runCatching {
            // An empty or failed fetch is returned without delivery.
            storage.fetchEvents(priority).also { result ->
                result.getOrNull().takeUnless { it.isNullOrEmpty() }?.let { events ->
                    deliverEvents(events)
                }
            }
        }
    }

    private suspend fun deliverEvents(events: EventsList) {
        // Delivery runs only if onFetched succeeds, and await suspends the caller until the Source
        // fetch ends.
        storage.onFetched(events).onSuccess { _ ->
            scope.async {
                val sourceResult = Source(
                    url = source.config.url,
                    name = source.config.name,
                    payload = source.payload,
                    events = events,
                    options = source.options
                ).fetch()

                sourceResult.onSuccess { _ ->
                    storage.onSuccess(events.filter { it.sentState != null })
                    // Given three events with two sent, onSuccess gets the two and the third is
                    // removed, then stored again by processEvent.
                    val eventsResent = events.filter { it.sentState == null }
                    storage.removeEvents(eventsResent)
                    eventsResent.forEach { event -> processEvent(event) }
                }

                sourceResult.onFailure {
                    // On failure every delivered event is removed, sent or not.
                    storage.removeEvents(events)
                }

                sourceResult
            }.await()
        }
    }

    class SourceInfo(
        val config: ReaderConfig,
        private val name: String,
        val payload: Struct,
        val options: Source.Options
    )
}
