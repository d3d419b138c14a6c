/*
 * Supplies one value per integer index, fixed when the object is built, and works out that value
 * again on every invoke call. The indices cover settings, an analytics reporter, storage, debug
 * overrides, consent values, thread-check messages, a timestamp, HTTP clients and serializers. Any
 * index outside 0..28, negatives included, falls through to the else branch. Branches that call a
 * constructor, such as 1 and 3, build a new object on each invoke, so a caller that needs a single
 * shared instance must cache the result itself.
 */
package com.appodeal.ads.services

import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.storage.KeyValueStorage
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.debug.DebugHolder
import com.appodeal.ads.utils.debug.DebugOption
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.cache.ConsentCacheKey
import com.appodeal.consent.cache.PrivacyStandardType
import com.moloco.sdk.internal.ortb.model.HorizontalAlignment
import com.moloco.sdk.internal.ortb.model.VerticalAlignment
import com.moloco.sdk.internal.ortb.model.a0
import com.moloco.sdk.internal.ortb.model.c0_2
import com.moloco.sdk.internal.ortb.model.com4_2
import com.moloco.sdk.internal.ortb.model.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c_2
import config.ConfigBlocks
import io.ktor.client.HttpClient
import io.sentry.w3
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.newSingleThreadContext
import serialization.EnumSerializers

internal class ServiceFactory(val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        // Reading value runs the lazy initializer on first access and returns the same stored
        // value after that.
        0 -> ServiceHolder.settingsLazy.value
        1 -> AnalyticsReporter()
        2 -> ServiceInfo("sentry_analytics", "8.26.0", "0", w3.throw_())
        // Each invoke starts a new dedicated thread. The returned dispatcher keeps that thread
        // alive until it is closed.
        3 -> newSingleThreadContext("shared_prefs")
        4 -> KeyValueStorage()
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings. The name
        // only labels those coroutines.
        5 -> com.appodeal.ads.targeting.TargetingHolder(
            com.appodeal.ads.initializing.Initializer,
            CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("ApdTargetingParams"))
        )
        6 -> com.appodeal.ads.storage.CacheStorage
        7 -> com.appodeal.ads.utils.session.SessionManager
        // An empty override is treated as absent and gives null. toBoolean gives true only for
        // "true", in any letter case, so "TRUE" becomes true and "yes" becomes false.
        8 -> DebugHolder.get(DebugOption.REPORT)?.takeIf { it.isNotEmpty() }?.toBoolean()
        9 -> DebugHolder.get(DebugOption.TEST_MODE)?.takeIf { it.isNotEmpty() }?.toBoolean()
        10 -> DebugHolder.get(DebugOption.TEST_ACTIVITY)?.takeIf { it.isNotEmpty() }?.toBoolean()
        // Surrounding whitespace is trimmed, so " value " becomes "value". A value made only of
        // spaces is not empty, so it comes back as an empty string.
        11 -> DebugHolder.get(DebugOption.HOST_URL)?.takeIf { it.isNotEmpty() }?.trim()
        // valueOf needs an exact constant name and throws IllegalArgumentException for any other
        // text.
        12 -> DebugHolder.get(DebugOption.LOG_LEVEL)?.takeIf { it.isNotEmpty() }
            ?.let { Log.LogLevel.valueOf(it) }
        13 -> AppEvent.MemoryWarning
        14 -> AppEvent.MemoryWarning
        15 -> ConsentManager.b()
        16 -> ConsentManager.a()
        17 -> arrayOf<ConsentCacheKey>(
            PrivacyStandardType.IAB_TCF_V1,
            PrivacyStandardType.IAB_TCF_V2,
            PrivacyStandardType.IAB_US,
            PrivacyStandardType.GOOGLE,
            PrivacyStandardType.APD_V1,
            PrivacyStandardType.APD_V2,
        )
        // The thread name is read on each invoke, so the message names the calling thread, for
        // example "main".
        18 -> "Must be called on a background thread, was called on ${Thread.currentThread().name}."
        19 -> "Must not be called on a main thread, was called on ${Thread.currentThread().name}."
        20 -> "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
        // Wall-clock time at the moment of invoke, not at construction.
        21 -> System.currentTimeMillis()
        22 -> com.moloco.sdk.acm.http.com7(
            com.moloco.sdk.acm.http.com2_2.httpClient,
            com.moloco.sdk.acm.http.com2_2.apiUrl
        )
        23 -> HttpClient(ConfigBlocks(13))
        24 -> {
            val value = com.moloco.sdk.internal.lpt1.extends_
            // This one instance is passed as both the first and the second argument below.
            val topEnd = com4_2(HorizontalAlignment.End, VerticalAlignment.Top, value)
            c0_2(
                topEnd,
                topEnd,
                e0_2(HorizontalAlignment.Center, VerticalAlignment.Bottom, value),
                a0(HorizontalAlignment.Start, VerticalAlignment.Top, value),
                com.moloco.sdk.internal.ortb.model.lpt3()
            )
        }
        25 -> com.moloco.sdk.internal.lpt2(com.moloco.sdk.service_locator.lpt1.default_())
        26 -> com.moloco.sdk.internal.ortb.com2_2(
            com.moloco.sdk.internal.lpt9_2.throws_.value
        )
        // The name array and the annotation array after values() each hold one entry per position:
        // three here, five in the next branch.
        27 -> EnumSerializers.create(
            "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
            VerticalAlignment.values(),
            arrayOf("top", "center", "bottom"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
        28 -> EnumSerializers.create(
            "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
            HorizontalAlignment.values(),
            arrayOf("start", "center", "end", "left", "right"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null)
        )
        else -> c_2(com.moloco.sdk.internal.lpt7_2(1), null, null)
    }
}
