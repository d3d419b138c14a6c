/*
 * Packs up to three untyped arguments and an integer kind into a no-argument function, so one
 * class can stand in for many different deferred calls. invoke switches on kind, casts first,
 * second and third to the types that branch expects and forwards them to the matching call. A
 * mismatch between kind and argument types surfaces as ClassCastException only when invoke runs,
 * never at construction. The four-argument constructor accepts any kind, while the composer
 * constructor always fixes kind 1.
 */
package dispatch

import ads.store.ComposeStackTraceFrame
import android.content.Context
import androidx.compose.runtime.Com1_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.lpt8_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.q1_2
import androidx.work.Data
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.ads.util.AdHelper
import com.appodeal.ads.ShowError
import com.appodeal.ads.a3_2
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.GeneralAdImpressionParams
import com.appodeal.ads.aux_2
import com.appodeal.ads.b6
import com.appodeal.ads.f5
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.r_2
import com.appodeal.ads.segments.com5_2
import com.appodeal.ads.utils.Log
import com.appodeal.ads.y_2
import com.inmobi.media.Hg
import com.inmobi.media.Kl
import com.inmobi.media.M0
import com.inmobi.media.e_2
import com.moloco.sdk.Init
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.f_2
import com.moloco.sdk.internal.ilrd.provider.com4_2
import com.moloco.sdk.internal.ilrd.provider.com7
import java.util.UUID
import kotlin.jvm.internal.j_2
import org.xmlpull.v1.XmlPullParser

internal class FilterDialogState : () -> Any? {
    /**
     * Chooses the invoke branch; it never changes after construction.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    internal constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores composer, record and parent context in first, second and third, the slots the kind 1
     * branch reads them from.
     */
    internal constructor(composer: lpt8_2, record: BloodOxygenRecord, parentContext: m1_2, marker: f0_2) {
        this.kind = 1
        first = composer
        second = record
        third = parentContext
    }

    override fun invoke(): Any? = when (kind) {
        // When a scope is given, loader.throws_ receives loader.extends_(scope) minus
        // synchronized_, and only after that is synchronized_ read as the start offset.
        0 -> {
            val loader = second as q1_2
            val transport = third as Transport

            (first as Com1_2?)?.also { scope ->
                loader.throws_(loader.extends_(scope) - loader.synchronized_)
            }

            val startOffset = loader.synchronized_
            val collected = AdHelper.collectIndices(loader, null, startOffset, null).let { groups ->
                val termination = (groups.firstOrNull() as ComposeStackTraceFrame?)?.groupOffset
                // The first collected frame's groupOffset, if any, is the termination passed to
                // readGroups.
                var merged = transport.readGroups(termination)
                // With a termination, the first merged frame takes it as its offset; e.g. groups
                // [f(offset 7)] and merged [g(offset 3), h] give [f(7), g(7), h].
                if (termination != null && merged.isNotEmpty()) {
                    merged = listOf((merged.first() as ComposeStackTraceFrame).copy(groupOffset = termination)) + merged.drop(1)
                }
                // Collected frames come first, followed by the merged transport frames.
                groups + merged
            }

            collected
        }

        1 -> {
            val composer    = first  as lpt8_2
            val newOcta     = second as BloodOxygenRecord
            val newParent   = third  as m1_2

            // Each value swapped below is restored in a finally block in reverse order, so an
            // exception from static_ still leaves the composer and savedOcta as they were.
            val savedOcta = composer.b
            val savedCurrent = savedOcta.current
            try {
                savedOcta.current = newOcta
                val savedParent = composer.try_
                val savedAnchor = composer.volatile_
                val savedCache  = composer.break_
                // The anchor and cache are cleared to null only for the nested call.
                composer.volatile_ = null
                composer.break_ = null
                try {
                    composer.try_   = newParent
                    val flagBackup = savedOcta.flag
                    try {
                        // flag is held false only while static_ runs, then restored.
                        savedOcta.flag = false
                        composer.static_(null, null)
                    } finally {
                        savedOcta.flag = flagBackup
                    }
                } finally {
                    composer.try_   = savedParent
                    composer.volatile_ = savedAnchor
                    composer.break_  = savedCache
                }
            } finally {
                savedOcta.current = savedCurrent
            }
            Unit
        }

        // Arguments go out in the order third, first, second, so callers must put the WorkRequest
        // in third.
        2 -> WorkerUpdater.throws_(third as WorkRequest, first as WorkManagerImpl, second as String)
        3 -> WorkProgressUpdater.throws_(first as WorkProgressUpdater, second as UUID, third as Data)

        4 -> {
            // Sets implements_ on the object read from first's throws_, calls super_ with the
            // impression data, then hands the object to g_2.extends_().class_.
            val adObject = (first as r_2).throws_
            adObject.implements_ = second as com.appodeal.ads.nativead.com2_2?
            adObject.super_(third as ImpressionLevelData?)
            com.appodeal.ads.g_2.extends_().class_(adObject.throws_, adObject)
            Unit
        }

        // Reports an SdkShowError through while_.finally_ and yields null rather than Unit.
        5 -> {
            (first as aux_2).while_
                .finally_(second as b6?, third as y_2?, null, ShowError.SdkShowError("Ad network onShow callback wasn't triggered"))
            null
        }

        // The !! on continue_() and finally_ throws NullPointerException if either is null, while
        // placement name and demand source fall back to empty strings.
        6 -> {
            val adCallback = first as b6
            val info = second as y_2
            val seg = third as com5_2
            val ext = (second as y_2).extends_
            val plcName = ext.abstract_ ?: ""
            val demSrc = info.package__2?.demandSource ?: ""
            AdImpressionEvent.AdViewRender(
                GeneralAdImpressionParams(
                    adCallback.continue_()!!,
                    adCallback.private__2(),
                    seg.throws_.toString(),
                    ext.finally_!!,
                    plcName,
                    demSrc,
                    ext.throw_
                )
            )
        }

        // Mirrors kind 6 for the f5 and a3_2 types.
        7 -> {
            val adCallback2 = first as f5
            val info2 = second as a3_2
            val seg2 = third as com5_2
            val ext2 = (second as a3_2).extends_
            val plcName2 = ext2.abstract_ ?: ""
            val demSrc2 = info2.package__2?.demandSource ?: ""
            AdImpressionEvent.AdViewRender(
                GeneralAdImpressionParams(
                    adCallback2.continue_()!!,
                    adCallback2.private__2(),
                    seg2.throws_.toString(),
                    ext2.finally_!!,
                    plcName2,
                    demSrc2,
                    ext2.throw_
                )
            )
        }

        8 -> Log.a(first as String?, second as String?, third as String?)
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val networks = first as List<Init.SDKInitResponse.com2_2>
            val context  = second as Context
            val config   = (third as f_2).throws_

            // Providers are added in fixed order, MAX before LEVEL_PLAY; each appears at most once
            // even if the list repeats a network, and an empty list yields an empty result.
            buildList {
                if (networks.contains(Init.SDKInitResponse.com2_2.MAX)) {
                    MolocoLogger.info(
                        "IlrdService",
                        "Adding AppLovin as ILRD provider"
                    )
                    add(com4_2(context, config))
                }

                if (networks.contains(Init.SDKInitResponse.com2_2.LEVEL_PLAY)) {
                    MolocoLogger.info(
                        "IlrdService",
                        "Adding IronSource as ILRD provider"
                    )
                    add(com7(context, config))
                }
            }.toList()
        }
        10   -> Kl.a(first as XmlPullParser, second as Kl, third as j_2?)
        // Kinds 10 and 11 differ only in the third argument's type, which picks the Kl.a overload;
        // any other unmatched kind, negative ones included, falls to e_2.a.
        11   -> Kl.a(first as XmlPullParser, second as Kl, third as ArrayList<*>)
        else -> e_2.a(
            first as () -> Any?, 
            second as M0, 
            third as Hg
        )
    }
}
