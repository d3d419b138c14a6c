/*
 * One class stands in for many two-argument callbacks. final_ picks a branch in invoke, b and c
 * carry the values that branch casts and uses, and p1 and p2 are the call's arguments. Branches
 * forward calls to other functions, turn a click's packed position into coordinates for ad click
 * handling, and fill an array of coroutine contexts. Others route the result of creating a Moloco
 * banner, interstitial or rewarded ad either into a load or into a LoadFailed event. If b, c, p1
 * or p2 has the wrong type for the chosen branch, the cast throws ClassCastException.
 */
package androidx.compose.runtime

import kotlinx.coroutines.launch
import android.content.res.Resources
import com.appodeal.ads.D0
import com.appodeal.ads.b6
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import coroutinecontext.ContextElement
import kotlin.coroutines.CoroutineContext
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.config.BidonError
import video.VideoViews

// final_ selects which callback this instance runs; b and c are its captured values.
internal class c_2(val final_: Int, val b: Any?, val c: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments for the primary constructor; flags is not kept.
     */
    constructor(b: Any?, c: Any?, flags: Int, final_: Int) : this(final_, b, c)

    /**
     * Every branch except 1 returns Unit, while branch 1 returns whatever D0.a returns. A final_
     * of 11 or above, or a negative one, reaches the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (final_) {
        0 -> {
            // Forwards b, c and p1, plus a value from com2_2.public__2; p2 is ignored.
            com2_2.throws_(
                b as androidx.appcompat.widget.a_2,
                c as LPTz.com9_2,
                p1 as lpt3,
                com2_2.public__2(57)
            )
            Unit
        }
        1 -> D0.a(b as com.appodeal.ads.aux_2, c as b6, p1 as Int?, p2 as Boolean?)
        2 -> {
            // Like branch 0, this forwards b, c and p1 with a fixed trailing argument and ignores
            // p2; branch 3 does the same with VideoViews.showVideo.
            io.bidmachine.h0_2.b(b as androidx.compose.ui.prn_2, c as (Any?) -> Any?, p1 as lpt3, 1)
            Unit
        }
        3 -> {
            VideoViews.showVideo(
                b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.lpt9_2,
                c as androidx.compose.ui.prn_2,
                p1 as lpt3,
                1
            )
            Unit
        }
        4 -> {
            val companion = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.lpt4
            val onClick = c as (() -> Any?)?
            val position = p1 as lPtq.c_2
            // The position arrives packed into one value. default_ and extends_ unpack the two
            // coordinates, each is truncated to Int, and com5_2.default_ converts each one.
            val packed = position.throws_
            val x = com.bumptech.glide.com5_2.default_(lPtq.c_2.default_(packed).toInt())
            val y = com.bumptech.glide.com5_2.default_(lPtq.c_2.extends_(packed).toInt())
            val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(x, y)
            val companionView = companion as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.com9_2
            // Stored on i before the onClick check, so it is recorded whether or not a custom
            // handler runs.
            companionView.i = clickPosition
            if (onClick != null) {
                onClick()
            } else {
                // Without a custom handler, the coordinates are computed again from the same
                // packed value, which gives the same numbers as clickPosition.
                val packedAgain = position.throws_
                val xAgain = com.bumptech.glide.com5_2.default_(lPtq.c_2.default_(packedAgain).toInt())
                val yAgain = com.bumptech.glide.com5_2.default_(lPtq.c_2.extends_(packedAgain).toInt())
                val trackedPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(xAgain, yAgain)
                val link = companionView.final_.finally_
                // Nothing happens when final_.finally_ is null. Otherwise j.finally_ gets the
                // position, throws_ gets Com1_2.throws_ and f.a gets the link, in that order.
                if (link != null) {
                    companionView.j.finally_(trackedPosition)
                    companionView.throws_(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.Com1_2.throws_)
                    companionView.f.a(link)
                }
            }
            Unit
        }
        5 -> {
            val onClick = b as (() -> Any?)?
            val controller = c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.com4_2
            val position = p1 as lPtq.c_2
            if (onClick != null) {
                onClick()
            } else {
                val packed = position.throws_
                // Pixel coordinates are truncated to Int and then divided by the system display
                // density; for example, 300.7 px at density 2.0 becomes 300 / 2.0 = 150.0.
                val x = lPtq.c_2.default_(packed).toInt() / Resources.getSystem().displayMetrics.density
                val y = lPtq.c_2.extends_(packed).toInt() / Resources.getSystem().displayMetrics.density
                val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(x, y)
                val decController = controller as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.com3_2
                val link = decController.final_.default_
                if (link != null) {
                    val tracker = decController.e
                    val pending = tracker.pendingItems as List<*>?
                    if (pending != null) {
                        val vast = tracker.vastData as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1_2
                        val services = tracker.services as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.lpt1
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j_2.import_(
                            vast,
                            pending,
                            (tracker.viewState as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.lpt8_2).default_(),
                            services,
                            clickPosition
                        )
                        // Cleared after reporting, so a later click does not pass the same pending
                        // list to j_2.import_ again until pendingItems is set anew.
                        tracker.pendingItems = null
                    }
                    // b.a gets the link first, and then a com2_2 coroutine is started in scope c
                    // with ClickThrough. launch returns at once, so this branch does not wait for
                    // that coroutine.
                    decController.b.a(link)
                    val clickThrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.Com1_2.ClickThrough
                    decController.c.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.com2_2(decController, clickThrough, null)
                            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }
            Unit
        }
        6 -> {
            val onClick = b as (() -> Any?)?
            val controller = c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.lpt6
            val position = p1 as lPtq.c_2
            if (onClick != null) {
                onClick()
            } else {
                val packed = position.throws_
                val x = lPtq.c_2.default_(packed).toInt() / Resources.getSystem().displayMetrics.density
                val y = lPtq.c_2.extends_(packed).toInt() / Resources.getSystem().displayMetrics.density
                val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(x, y)
                val linearController = controller as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.com9_2
                // Passes true and the density-scaled click position; unlike branches 4 and 5,
                // there is no link check here.
                linearController.default_(true, clickPosition)
            }
            Unit
        }
        7 -> {
            val contexts = b as Array<CoroutineContext?>
            val index = c as kotlin.jvm.internal.j_2
            val element = p2 as ContextElement
            // Post-increment stores the element at the current index and then advances it, so
            // repeated calls fill contexts in order. An index past the end throws
            // ArrayIndexOutOfBoundsException, and p1 is not used.
            contexts[index.element++] = element
            Unit
        }
        8 -> {
            // The callback is itself a c_2, called with a (result, error) pair in which exactly
            // one side is non-null.
            val callback = b as c_2
            val format = c as BannerFormat
            val banner = p1 as Banner?
            val error = p2 as MolocoAdError.AdCreateError?
            if (banner != null) {
                callback.invoke(banner, null)
            } else {
                // String concatenation prints a missing error as "null", giving for example
                // "...Error: null, code: null".
                val message = format.name + " wasn't created. Error: " + error?.description +
                    ", code: " + error?.errorCode
                callback.invoke(null, Exception(message))
            }
            Unit
        }
        9 -> {
            val adapter = b as org.bidon.moloco.impl.com5_2
            val params = c as org.bidon.moloco.impl.com2_2
            val banner = p1 as Banner?
            val error = p2 as Throwable?
            if (banner != null) {
                // The banner is kept on the adapter before load is called with params.super_ and
                // adapter.finally_.
                adapter.extends_ = banner
                banner.load(params.super_, adapter.finally_)
            } else {
                // A failure becomes a LoadFailed event carrying BidonError.Unspecified. The
                // Throwable's message is used when present, and otherwise a fixed text.
                val demandId: DemandId = org.bidon.moloco.com4_2.throws_
                val message = error?.message ?: "Created banner is null."
                val unspecified = BidonError.Unspecified(demandId, null, message)
                val failed = AdEvent.LoadFailed(unspecified)
                adapter.throws_.emitEvent(failed)
            }
            Unit
        }
        10 -> {
            val adapter = b as org.bidon.moloco.impl.com9_2
            val params = c as org.bidon.moloco.impl.com6_2
            val ad = p1 as InterstitialAd?
            val error = p2 as MolocoAdError.AdCreateError?
            if (ad != null) {
                adapter.extends_ = ad
                ad.load(params.finally_, adapter.finally_)
            } else {
                val demandId: DemandId = org.bidon.moloco.com4_2.throws_
                // Follows the same flow as branch 9, but the text comes from
                // MolocoAdError.description and the load argument comes from params.finally_.
                val description = error?.description ?: "Created interstitial is null."
                val unspecified = BidonError.Unspecified(demandId, null, description)
                val failed = AdEvent.LoadFailed(unspecified)
                adapter.throws_.emitEvent(failed)
            }
            Unit
        }
        else -> {
            // Handles rewarded interstitials the same way as branch 10, with its own fallback
            // text.
            val adapter = b as org.bidon.moloco.impl.lpt3
            val params = c as org.bidon.moloco.impl.com6_2
            val ad = p1 as RewardedInterstitialAd?
            val error = p2 as MolocoAdError.AdCreateError?
            if (ad != null) {
                adapter.extends_ = ad
                ad.load(params.finally_, adapter.finally_)
            } else {
                val demandId: DemandId = org.bidon.moloco.com4_2.throws_
                val description = error?.description ?: "Created rewarded is null."
                val unspecified = BidonError.Unspecified(demandId, null, description)
                val failed = AdEvent.LoadFailed(unspecified)
                adapter.throws_.emitEvent(failed)
            }
            Unit
        }
    }
}
