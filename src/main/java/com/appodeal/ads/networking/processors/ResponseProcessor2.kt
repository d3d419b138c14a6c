/*
 * Applies a server JSON response to SDK-wide state. The process method first runs steps chosen by
 * which marker interfaces the request implements: caching, token storage, service events,
 * targeting and refresh. It then handles top-level keys that apply to any request: index clearing,
 * app data, the for-kids flag, user data, placements, session dropping and segments. Each
 * top-level key step runs inside its own runCatching, so a failure in one does not stop the steps
 * after it.
 */
package com.appodeal.ads.networking.processors

import com.appodeal.ads.AdConfig
import com.appodeal.ads.AdRefresher
import com.appodeal.ads.PreferenceStore
import com.appodeal.ads.RefreshRequest
import com.appodeal.ads.WatchFileType
import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider
import com.appodeal.ads.context.AppContextHolder
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.ext.toMap
import com.appodeal.ads.network.IndexProvider
import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.networking.AdOwnerFragment
import com.appodeal.ads.networking.AdResponse2
import com.appodeal.ads.networking.NetworkRequest2
import com.appodeal.ads.networking.ResponseCache
import com.appodeal.ads.networking.SleepDetailsNavDirections
import com.appodeal.ads.segments.InAppStore
import com.appodeal.ads.segments.Placement
import com.appodeal.ads.segments.Segment
import com.appodeal.ads.segments.SegmentCatalog
import com.appodeal.ads.segments.SegmentRegistry
import com.appodeal.ads.services.events.EventManager
import com.appodeal.ads.services.events.ServiceEvent
import com.appodeal.ads.storage.ResponseStorage
import com.appodeal.ads.targeting.TargetingManager
import com.appodeal.ads.utils.session.SessionManager
import kotlinx.coroutines.launch

/**
 * Keeps no state between calls; the four constructor dependencies are only read from process.
 */
class ResponseProcessor2(
    val indexProvider: IndexProvider,
    val appContext: AppContextHolder,
    val uaServicesManager: EventManager,
    val targetingManager: TargetingManager,
): ResponseProcessor {

    override fun process(request: NetworkRequest2, data: NetworkResponse.JsonResult) {
        // A response without parsed JSON ends processing here, so nothing is cached or applied.
        val response = data.json ?: return

        if (request is ResponseCache) {
            // Caching runs first and receives the whole raw response object.
            request.store(response)
        }

        if (request is AdResponse2) {
            // The token is kept in memory and also persisted as its JSON string form.
            response.optJSONObject("token")?.let { token ->
                WatchFileType.tokenJson = token
                (WatchFileType.storage.value as ResponseStorage).save(token.toString())
            }
        }

        if (request is AdOwnerFragment) {
            response.optJSONArray("service_events")?.let { events ->
                val eventPipeline = uaServicesManager.pipeline
                val list = mutableListOf<ServiceEvent>()
                // Entries that are not JSON objects are skipped; missing string fields become
                // empty strings through optString.
                for (i in 0 until events.length()) {
                    val event = events.optJSONObject(i)?:continue
                    list += ServiceEvent(event.optString("id"), event.optString("event_name"), event.optString("service_name"), event.optJSONObject("event_payload").toMap())
                }
                logInternal("ServicesEventManager", "add events: $list")
                eventPipeline.events.addEvents(list)
            }
        }

        if (request is SleepDetailsNavDirections) {
            response.optJSONObject("targeting_params")?.let { params ->
                val targetingHolder = targetingManager.holder
                // The update is launched on the holder's scope, so process returns before the
                // targeting params are applied.
                targetingHolder.scope.launch { targetingHolder.update(params) }
            }
        }

        if (request is RefreshRequest) {
            // Only a true value triggers a refresh; for example, "refresh": false or a missing key
            // does nothing.
            if (response.has("refresh") && response.optBoolean("refresh", false)) {
                AdRefresher.refresh()
            }
        }


        if (response.has("clear_last_index") && response.optBoolean("clear_last_index", false)) {
            // A failure while removing the index is swallowed.
            runCatching { indexProvider.removeIndex() }
        }
        if (response.has("app_data")) {
            runCatching {
                val jsonObject = response.optJSONObject("app_data")
                // A missing app_data object, missing key, zero or negative size leaves adBoxSize
                // unchanged; for example, 3 sets it to 3.
                val i = jsonObject?.optInt("ad_box_size") ?: 0
                if (i > 0) {
                    AdConfig.adBoxSize = i
                }
            }
        }
        if (response.has("for_kids")) {
            runCatching {
                // A for_kids value that cannot be read as a boolean counts as false.
                val forKids = response.optBoolean("for_kids", false)
                val oldForKids = AdConfig.isForKids()
                AdConfig.forKids = forKids
                // A refresh happens only when the effective flag changes; for example, going from
                // true to true does not trigger one.
                if (oldForKids != AdConfig.isForKids()) {
                    AdRefresher.refresh()
                }
            }
        }
        if (response.has("user_data")) {
            runCatching {
                val jsonObject = response.optJSONObject("user_data")
                PreferenceStore.saveUserData(jsonObject)
                // The store is created on first use so the non-null assertion below holds.
                if (InAppStore.instance == null) {
                    InAppStore.instance = InAppStore()
                }
                val inAppStore = InAppStore.instance!!
                jsonObject?.apply {
                    if (has("inapp_amount")) {
                        // For example, 4.99 sets hasInApp to true, while 0 or a non-numeric value
                        // sets it to false.
                        val inAppAmount = optDouble("inapp_amount", 0.0).toFloat()
                        inAppStore.inAppAmount = inAppAmount
                        inAppStore.hasInApp = inAppAmount > 0
                    }
                }
            }
        }
        if (response.has("placements")) {
            runCatching {
                val array = response.optJSONArray("placements")
                if (array != null) {
                    for (i in 0 until array.length()) {
                        // A non-object entry makes getJSONObject throw, which ends this
                        // runCatching block and also skips the subscriber binding below.
                        val placement = Placement.fromJson(array.getJSONObject(i)) ?: continue
                        val placements = SegmentCatalog.placements
                        // A replaced placement keeps the timestamp of the previous one
                        val previous = placements[placement.name]
                        // A placement with no previous entry starts with timestamp 0.
                        placement.timestamp = previous?.timestamp ?: 0L
                        placements[placement.name] = placement
                    }
                }
                // Bind subscribers still waiting on a placement name, unless they hold a non-default placement
                for (subscriber in SegmentCatalog.subscribers) {
                    val target = subscriber.target
                    val pendingName = target.pendingPlacementName ?: continue
                    val current = target.placement
                    // A subscriber already on a non-default placement keeps both that placement
                    // and its pending name.
                    if (current != null && current != Placement.DEFAULT) {
                        continue
                    }
                    val placement = SegmentCatalog.getPlacement(pendingName)
                    val subscriberTarget = subscriber.target
                    subscriberTarget.placement = placement
                    // Clearing the pending name stops the subscriber from being rebound by a later
                    // response.
                    subscriberTarget.pendingPlacementName = null
                }
            }
        }

        if (response.has("session_drop_store") && response.optBoolean("session_drop_store", false)) {
            runCatching {
                val sessionTracker = SessionManager.instance.tracker
                // The clear is launched asynchronously, so the log line below can appear before
                // the sessions are actually removed.
                sessionTracker.scope.launch { sessionTracker.clear() }
                logInternal("SessionTracker", "Sessions cleared")
            }
        }

        // When active_segment is present, it takes precedence and the segments key is ignored.
        if (response.has("active_segment")) {
            runCatching {
                val context = appContext.context.applicationContext
                val jsonObject = response.optJSONObject("active_segment")
                SegmentRegistry.setActive(context, jsonObject)
            }
        } else if (response.has("segments")) {
            runCatching {
                val context = appContext.context.applicationContext
                val array = response.optJSONArray("segments")
                val segments = SegmentRegistry.segments
                // The existing list is cleared only when segments is an actual array; any other
                // value leaves the list unchanged.
                if (array != null) {
                    segments.clear()
                    for (i in 0 until array.length()) {
                        val segmentJson = array.optJSONObject(i) ?: continue
                        segments.add(Segment(segmentJson))
                    }
                    // Segments are applied only after the list has been fully rebuilt.
                    SegmentRegistry.applySegments(context, LazyDependencyProvider(27))
                }
            }
        }
    }
}
