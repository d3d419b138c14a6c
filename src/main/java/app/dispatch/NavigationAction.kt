/*
 * Holds many unrelated callbacks in one Function1 class, and the kind fixed at construction picks
 * which one invoke runs. Each branch casts capturedA, capturedB and the input to the types it
 * expects, so a kind paired with the wrong captured values fails with ClassCastException only when
 * invoke runs. The branches cover back-stack preparation, a shutdown step under a lock, DAO
 * helpers run on a SqlConnection, building JSON objects from ad and preference data, and layout
 * and event handling for ad rendering. Any kind outside 0 to 28 falls to the else branch.
 */
package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.g0_2
import androidx.compose.runtime.g1_2
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import app.core.NavigationExtras
import app.util3.ExceptionThrower
import branches.BranchErrors
import app.lazy.providers.CallbackDispatcher
import app.lazy.providers.ComposeHolder
import app.lazy.providers.DisposableHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.JsonObjectBuilderKt
import com.appodeal.ads.nativead.com2_2
import com.appodeal.consent.cache.com7
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hf
import com.inmobi.media.Jc
import com.inmobi.media.gi_2
import com.inmobi.media.lk
import com.inmobi.media.xa_2
import com.moloco.sdk.publisher.createAdInfo
import events.EventTarget
import geometry.PackedOffset
import app.dispatch.StorageHolder
import lists.ListUpdater
import media.player.StringUtils
import results.PendingResult
import sqlite.SqlConnection
import dispatch.TaskRunner
import throwables.ThrowableUtils
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * A single-argument callback whose behaviour is selected by [kind];
 * [capturedA] and [capturedB] are the values it works on.
 */
public class NavigationAction(
    @JvmField public val kind: Int,
    @JvmField public val capturedA: Any?,
    @JvmField public val capturedB: Any?,
) : Function1<Any?, Any?> {
    /**
     * Ignores extras and builds kind 1, so invoke does the same per-entry preparation as the
     * mapping inside NavigatorBase.navigate.
     */
    constructor(navigator: NavigatorBase, adHolder: AdHolder?, extras: NavigationExtras?) : this(1, navigator, adHolder)

    /**
     * Side-effect branches return Unit, some early exits return null, and the rest return the
     * delegated call's result unchanged.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val destination = capturedA as ViewModelOwner
                val controller = (capturedB as DeleteFileTask).defaultPreferences
                val popUpTo = input as FilterDialogState
                val options = popUpTo.vastPartnerJSON
                // These four resets run before any early return, so the options are changed even
                // when nothing is popped.
                options.enterAnimation = 0
                options.exitAnimation = 0
                options.popEnterAnimation = -1
                options.popExitAnimation = -1
                // Only a NavigationGraph destination can set a pop target; any other destination
                // just gets the option resets.
                if (destination is NavigationGraph) {
                    // Nothing to pop when the current destination's parent lies in this graph's hierarchy.
                    for (container in generateSequence<Any>(destination, NavigationLambda(5))) {
                        // The sequence starts at the destination itself and moves on through
                        // NavigationLambda(5). Its elements are never null, so when there is no
                        // current destination the comparison is with null and never matches.
                        if (container == controller.currentDestination()?.parent) {
                            return Unit
                        }
                    }
                    // A null seed gives an empty sequence, so last() would throw
                    // NoSuchElementException; controller.graph() must therefore be non-null when
                    // this runs.
                    popUpTo.destination =
                        (generateSequence<Any>(controller.graph(), NavigationLambda(6)).last() as ViewModelOwner).impl.id
                    // Set together with destination, so found marks that a pop target was chosen.
                    popUpTo.found = true
                }
                return Unit
            }
            1 -> {
                val navigator = capturedA as NavigatorBase
                val state = capturedB as AdHolder?
                val pending = input as Listener
                val destination = pending.entry
                // A listener with no entry returns null, which a mapNotNull caller treats as a
                // skipped entry.
                val backStackEntry = pending.entryOrNull ?: return null
                // A null from prepareEntry also skips the listener.
                val newBackStackEntry = navigator.prepareEntry(backStackEntry, destination.route(), state) ?: return null
                // An unchanged entry keeps the original listener. A replaced entry gets a new one
                // from pushEntry, with arguments copied from the destination's route.
                return if (newBackStackEntry == backStackEntry) {
                    pending
                } else {
                    navigator.getState().pushEntry(newBackStackEntry, newBackStackEntry.copyArguments(destination.route()))
                }
            }
            2 -> {
                val downstream = capturedA as StorageHolder
                val lifecycleOwner = capturedB as ComposeHolder
                val pendingResult = downstream.pending
                // A pending result takes precedence; the callback is used only when there is no
                // pending result.
                if (pendingResult != null) {
                    PendingResult.run(pendingResult, lifecycleOwner.callback2)
                } else {
                    // One of pending or callback must be set, otherwise throwCustom is reached.
                    val consumer = downstream.callback ?: run {
                        ExceptionThrower.throwCustom("Unreachable")
                        return null
                    }
                    consumer.accept(lifecycleOwner.handler)
                }
                // Returns a DisposableHandler of kind 0 that holds both captured objects.
                return DisposableHandler(0, downstream, lifecycleOwner)
            }
            3 -> {
                val composition = capturedA as androidx.compose.runtime.a_2
                val observer = capturedB as androidx.collection.o_2?
                composition.catch_(input)
                observer?.finally_(input)
                return Unit
            }
            4 -> {
                val recomposer = capturedA as g1_2
                val cause = capturedB as Throwable?
                val throwable = input as Throwable?
                synchronized(recomposer.default_) {
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        // The input is attached only when a cause exists and the input is not a
                        // cancellation. For example, cause IOException with input
                        // IllegalStateException stores the IOException with the other suppressed,
                        // while a null cause stores null whatever the input is.
                        if (throwable != null && throwable !is CancellationException) {
                            ThrowableUtils.addSuppressed(cause, throwable)
                        }
                        closeCause = cause
                    }
                    recomposer.finally_ = closeCause
                    // The close cause is written before the state becomes ShutDown, so code that
                    // reads the state under the same lock also sees the cause.
                    recomposer.synchronized_.value = a1_2.ShutDown
                }
                return Unit
            }
            5 -> {
                // An exact String comparison with the file's name; only a match sends Unit through
                // lpt8_2.extends_ to the captured nul object.
                if (input as String == (capturedA as File).name) {
                    kotlinx.coroutines.channels.lpt8_2.extends_(capturedB as kotlinx.coroutines.channels.nul, Unit)
                }
                return Unit
            }
            6 -> {
                // Kinds 6 to 10 and 13 pass the captured DAO, the captured entity and the
                // SqlConnection input to a static helper on that DAO class and return its result.
                return DependencyDao_Impl.default_(
                    capturedA as DependencyDao_Impl,
                    capturedB as Dependency,
                    input as SqlConnection,
                )
            }
            7 -> {
                return PreferenceDao_Impl.extends_(
                    capturedA as PreferenceDao_Impl,
                    capturedB as Preference,
                    input as SqlConnection,
                )
            }
            8 -> {
                return SystemIdInfoDao_Impl.super_(
                    capturedA as SystemIdInfoDao_Impl,
                    capturedB as SystemIdInfo,
                    input as SqlConnection,
                )
            }
            9 -> {
                return WorkNameDao_Impl.extends_(
                    capturedA as WorkNameDao_Impl,
                    capturedB as WorkName,
                    input as SqlConnection,
                )
            }
            10 -> {
                return WorkProgressDao_Impl.finally_(
                    capturedA as WorkProgressDao_Impl,
                    capturedB as WorkProgress,
                    input as SqlConnection,
                )
            }
            11 -> {
                // Kinds 11 and 12 capture a value and a String instead of a DAO, and call
                // WorkSpecDao_Impl helpers directly.
                return WorkSpecDao_Impl.h(
                    capturedA as Data,
                    capturedB as String,
                    input as SqlConnection,
                )
            }
            12 -> {
                return WorkSpecDao_Impl.finally_(
                    capturedA as WorkInfo.State,
                    capturedB as String,
                    input as SqlConnection,
                )
            }
            13 -> {
                return WorkTagDao_Impl.throws_(
                    capturedA as WorkTagDao_Impl,
                    capturedB as WorkTag,
                    input as SqlConnection,
                )
            }
            14 -> {
                val countryCode = capturedA as String
                val ad = capturedB as MaxAd
                val jsonObject = input as JsonObjectBuilder
                // Fields are written in this fixed order. Nullable ad properties go to hasValue as
                // they are, with no filtering here.
                jsonObject.hasValue("country_code", countryCode)
                jsonObject.hasValue("placement", ad.placement)
                jsonObject.hasValue("network_name", ad.networkName)
                jsonObject.hasValue("network_placement", ad.networkPlacement)
                jsonObject.hasValue("dsp_name", ad.dspName)
                jsonObject.hasValue("ad_unit_id", ad.adUnitId)
                jsonObject.hasValue("creative_identifier", ad.creativeId)
                jsonObject.hasValue("ad_review_creative_identifier", ad.adReviewCreativeId)
                jsonObject.hasValue("dsp_identifier", ad.dspId)
                // The nested object comes from jsonObject with CallbackDispatcher(ad, 26) as its
                // builder, so its contents depend on that dispatcher's kind 26.
                jsonObject.hasObject("bidon_data", JsonObjectBuilderKt.jsonObject(CallbackDispatcher(ad, 26)))
                return Unit
            }
            15 -> {
                val keys = capturedA as Set<String>
                val extrasAdapter = capturedB as MaxNetworkResponseInfo
                val jsonObject = input as JsonObjectBuilder
                for (key in keys) {
                    // hasValue is called once for every key. The value is null when credentials is
                    // null or does not contain the key.
                    val value = extrasAdapter.credentials?.get(key)
                    jsonObject.hasValue(key, value)
                }
                return Unit
            }
            16 -> {
                val nativeAd = capturedA as com2_2
                val listener = capturedB as TaskRunner
                val mediaAssets = input as MediaAssets
                // All three assets are copied onto the ad's own media assets before the listener
                // runs, so the listener sees the new values.
                val target = nativeAd.final_.mediaAssets
                target.icon = mediaAssets.icon
                target.mainImage = mediaAssets.mainImage
                target.video = mediaAssets.video
                listener.invoke()
                return Unit
            }
            17 -> {
                val iabPreferences = capturedA as SharedPreferences
                val keyPrefix = capturedB as String
                val jsonObject = input as JsonObjectBuilder
                val all = iabPreferences.all
                // Matching entries are collected first and written afterwards. The LinkedHashMap
                // keeps the order in which the preferences map was iterated.
                val filtered = LinkedHashMap<String, Any?>()
                for ((key, value) in all) {
                    if (StringUtils.startsWith(key, keyPrefix, false)) {
                        filtered[key] = value
                    }
                }
                for ((key, value) in filtered) {
                    jsonObject.hasValue(key, value)
                }
                return Unit
            }
            18 -> {
                val privacyCache = capturedA as com7
                val keyPrefix = capturedB as String
                val jsonObject = input as JsonObjectBuilder
                // Same as kind 17, except the preferences are read from the captured cache's
                // iabPreferences.
                val all = privacyCache.iabPreferences.all
                val filtered = LinkedHashMap<String, Any?>()
                for ((key, value) in all) {
                    if (StringUtils.startsWith(key, keyPrefix, false)) {
                        filtered[key] = value
                    }
                }
                for ((key, value) in filtered) {
                    jsonObject.hasValue(key, value)
                }
                return Unit
            }
            19 -> {
                val listener = capturedA as com.moloco.sdk.internal.publisher.com5_2
                val metaData = capturedB as com.moloco.sdk.internal.publisher.com4_2
                // The captured metadata's b field is wrapped with createAdInfo before the listener
                // gets it.
                listener.onRewardedVideoCompleted(createAdInfo(metaData.b))
                return Unit
            }
            20 -> {
                val url = capturedA as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p_2
                val logger = capturedB as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.aux_2?
                val type = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com4_2
                val stateFlow = url.h
                // Three of the values clear the same state the same way, calling private__2(null,
                // true) on url.h.
                if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.super_) {
                    stateFlow.private__2(null, true)
                } else if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.throws_) {
                    stateFlow.private__2(null, true)
                } else if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.extends_) {
                    stateFlow.private__2(null, true)
                } else if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.while_) {
                    // while_ and default_ report true and false through logger.a. When the logger
                    // is null these cases, and the two below, do nothing.
                    logger?.a(true)
                } else if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.default_) {
                    logger?.a(false)
                } else if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Com1_2.throws_) {
                    logger?.a()
                } else if (type is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com3_2) {
                    logger?.finally_(type.throws_)
                } else if (type != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.throw_ &&
                    type != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com2_2.finally_
                ) {
                    BranchErrors.noWhenBranchMatched()
                    return null
                }
                return Unit
            }
            21 -> {
                val familySpanSize = capturedA as () -> Unit
                val supportedTypeSet = capturedB as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.lpt2?
                val packageName = input as String
                // The captured callback runs first. The package name goes to supportedTypeSet only
                // when it is non-null.
                familySpanSize()
                supportedTypeSet?.a(packageName)
                return Unit
            }
            22 -> {
                val scaleSpanFactor = capturedA as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2
                val onDimensionChange = capturedB as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2) -> Unit
                val layoutCoordinates = input as androidx.compose.ui.layout.lpt7_2
                val component1 = scaleSpanFactor.throws_
                // Density comes from the system resources, not from a view's context. For example,
                // at density 2.75 an offset of 1100 px becomes 400 dp.
                val displayMetrics = Resources.getSystem().displayMetrics
                val density = displayMetrics.density
                // Each coordinate is cut to whole pixels by toInt before the division, so 412.7 px
                // is treated as 412 px.
                val volatileWidthDp = PackedOffset.getX(layoutCoordinates.volatile_(0L)).toInt() / density
                val volatileHeightDp = PackedOffset.getY(layoutCoordinates.volatile_(0L)).toInt() / density
                val component3 = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(volatileWidthDp, volatileHeightDp)
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                val extendsHeightDp = (layoutCoordinates.extends_() and 0xffffffffL).toInt() / density
                // For example, a packed size of 1080 in the high half and 1920 in the low half
                // gives 360 by 640 dp at density 3.
                val extendsWidthDp = (layoutCoordinates.extends_() shr 32).toInt() / density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com8_2(extendsWidthDp, extendsHeightDp)
                // The first component is carried over from the previous info; only position and
                // size are recomputed.
                val newInfo = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2(component1, component3, size)
                // A zero-size layout pass is ignored, and an info equal to the previous one causes
                // no callback.
                if (extendsHeightDp > 0.0f && extendsWidthDp > 0.0f && newInfo != scaleSpanFactor) {
                    onDimensionChange(newInfo)
                }
                return Unit
            }
            23 -> {
                val onDimensionChange = capturedA as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2) -> Unit
                val dimensionState = capturedB as g0_2
                val newInfo = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2
                // The state is updated before the callback, so a callback that reads
                // dimensionState sees the new value.
                dimensionState.value = newInfo
                onDimensionChange(newInfo)
                return Unit
            }
            24 -> {
                val factory = capturedA as (Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2) -> View
                val vastVideoProps = capturedB as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2
                // Builds the view from the input Context and the captured props, and returns it.
                return factory(input as Context, vastVideoProps)
            }
            25 -> {
                // The target, the updater and the input list are passed to ListUpdater.update.
                ListUpdater.update(
                    capturedA as EventTarget,
                    capturedB as ListUpdater,
                    input as List<*>,
                )
                return Unit
            }
            26 -> {
                // Kinds 26 to 28 call the Jc.a overload picked by the captured value's type, with
                // the InMobiNative input, and return its result.
                return Jc.a(
                    capturedA as Jc,
                    capturedB as AdMetaInfo,
                    input as InMobiNative,
                )
            }
            27 -> {
                return Jc.a(
                    capturedA as Jc,
                    capturedB as lk,
                    input as InMobiNative,
                )
            }
            28 -> {
                return Jc.a(
                    capturedA as Jc,
                    capturedB as InMobiAdRequestStatus,
                    input as InMobiNative,
                )
            }
            else -> {
                // Every other kind, including negative values and values above 28, lands here. A
                // kind that does not belong to xa_2 fails on the first cast.
                return xa_2.a(
                    capturedA as xa_2,
                    capturedB as Hf,
                    input as gi_2,
                )
            }
        }
    }
}
