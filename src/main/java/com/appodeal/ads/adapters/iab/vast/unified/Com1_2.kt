/*
 * Routes callbacks from several ad SDKs (LevelPlay, Amazon, Mintegral, MobileFuse, Yandex, Moloco,
 * Google UMP) to the matching mediation callback, continuation or helper. It also covers a
 * lifecycle-bound player observer, a file writer that keeps a backup, and a flow selector. Each
 * instance is fixed at construction to one integer role in final_ and two untyped slots, b and c,
 * whose contents depend on that role. Every callback checks final_ where it has to and casts b or
 * c to the type that role stores. A callback sent to an instance of the wrong role fails with a
 * ClassCastException, not a silent no-op. For tag 28 the constructor registers a lifecycle
 * observer, and only destroy removes it.
 */
package com.appodeal.ads.adapters.iab.vast.unified

import kotlinx.coroutines.launch
import android.view.View

import androidx.lifecycle.e_2
import androidx.lifecycle.k_2

import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RestrictedData
import com.appodeal.ads.ShowError
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.i0_2
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.q2_2
import com.appodeal.ads.s4
import com.appodeal.ads.t5_2
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.utils.lpt3
import com.appodeal.ads.utils.session.lpt7_2
import com.appodeal.ads.z0_2
import com.ralrero.iab.vast.activity.lpt6
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.l
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.internal.publisher.w0_2
import com.moloco.sdk.internal.publisher.y0_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.com9_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.com7
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.lpt1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.lpt2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.lpt8_2
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.yandex.div2.oa0
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import coroutines.Resumable

import errors.Errors

import io.bidmachine.h0_2

import java.io.File
import java.io.FileNotFoundException
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.f1_2
import kotlinx.coroutines.flow.lpt5
import kotlinx.coroutines.flow.n1_2
import kotlinx.coroutines.flow.x1

import logging.DebugLog

import messages.MessageText

import mobilefuse.MobileFuseErrors

import observers.ObserverAdapter

import org.json.JSONObject

import paths.PathStrings

import results.Results

import storage.FileWriteStream
import storage.Logs

import yandex.YandexErrors

class Com1_2 : com.appodeal.ads.adapters.iab.utils.com2_2, LevelPlayBannerAdViewListener, DTBAdCallback,
    NativeListener.NativeAdListener, MobileFuseInterstitialAd.Listener, MobileFuseBannerAd.Listener,
    MobileFuseRewardedAd.Listener, InterstitialAdLoadListener, NativeAdLoadListener, RewardedAdLoadListener,
    AdNetworkMediationParams, lpt3, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, w0_2, com9_2, com7, lpt8_2 {

    // Selects which role this instance plays; the callbacks dispatch on it.
    @JvmField
    val final_: Int

    /**
     * The two role slots b and c are set once in a constructor and never reassigned, so the
     * meaning of each is fixed by final_ for the object's whole life.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(type: Int, b: Any?, c: Any?) {
        // The only way to set a tag that no typed constructor below assigns, such as 8 to 11, 15,
        // 23 or 24; the caller must pass b and c of the types those branches cast to.
        final_ = type
        this.b = b
        this.c = c
    }

    /**
     * Tag 28 wraps player and listener in an ObserverAdapter and adds it to the lifecycle at once,
     * so it receives lifecycle events from construction on; destroy removes this same adapter from
     * the lifecycle held in b.
     */
    constructor(lifecycle: e_2, player: lpt1, playerListener: lpt2) {
        final_ = 28
        b = lifecycle
        c = ObserverAdapter(2, player, playerListener)
        lifecycle.addObserver(c as k_2)
    }

    /**
     * Tag 0 keeps c as the com3_2 whose throws_ receives clicks in import_, and b as the lpt6 that
     * b() and a() call into.
     */
    constructor(c: com3_2?, b: lpt6?) {
        final_ = 0
        this.c = c
        this.b = b
    }

    /**
     * Tag 5 is the MobileFuse interstitial; the MobileFuse listener methods send it to b as an
     * interstitial callback.
     */
    constructor(c: com.appodeal.ads.adapters.mobilefuse.interstitial.com2_2?, b: UnifiedInterstitialCallback) {
        final_ = 5
        this.c = c
        this.b = b
    }

    /**
     * Tag 7 is the MobileFuse rewarded ad; it has no explicit branch, and those listeners treat
     * every tag other than 5 and 6 as rewarded.
     */
    constructor(c: com.appodeal.ads.adapters.mobilefuse.rewarded.com2_2?, b: UnifiedRewardedCallback) {
        final_ = 7
        this.c = c
        this.b = b
    }

    /**
     * Tag 14 serves the AdNetworkMediationParams getters: restrictedData reads b and sessionId
     * reads c.
     */
    constructor(b: i0_2?, c: com.appodeal.ads.utils.session.com6_2) {
        final_ = 14
        this.b = b
        this.c = c
    }

    /**
     * Tag 1 is the LevelPlay banner; every LevelPlay callback tests only for 1, so any other tag,
     * here 3, takes the Mrec path.
     */
    constructor(b: UnifiedBannerCallback, c: LevelPlayBannerAdView?) {
        final_ = 1
        this.b = b
        this.c = c
    }

    /**
     * Tag 6 is the MobileFuse Mrec, which ignores the render and close events the other MobileFuse
     * roles forward.
     */
    constructor(b: UnifiedMrecCallback, c: MobileFuseBannerAd?) {
        final_ = 6
        this.b = b
        this.c = c
    }

    constructor(b: UnifiedMrecCallback, c: LevelPlayBannerAdView?) {
        final_ = 3
        this.b = b
        this.c = c
    }

    /**
     * Tag 4 is the Mintegral native role, where only load errors and clicks reach the callback in
     * b.
     */
    constructor(b: UnifiedNativeCallback, c: MBNativeHandler?) {
        final_ = 4
        this.b = b
        this.c = c
    }

    /**
     * Tag 13 starts c as a state flow holding an empty list.
     */
    constructor(b: lpt7_2) {
        final_ = 13
        this.b = b
        c = MutableStateFlow(emptyList<Any?>())
    }

    /**
     * Tag 18 keeps the recorder in b and starts c as an AtomicBoolean set to false.
     */
    constructor(b: com.moloco.sdk.acm.recorder.com2_2) {
        final_ = 18
        this.b = b
        c = AtomicBoolean(false)
    }

    constructor(
        b: com.moloco.sdk.internal.services.lpt3,
        c: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.com3_2,
    ) {
        final_ = 19
        this.b = b
        this.c = c
    }

    /**
     * Tag 22 wraps the listener and services with h0_2.else_ into b, and the three Moloco show
     * callbacks forward to b; c keeps the listener it was given.
     */
    constructor(
        c: AdShowListener,
        serviceData: com.moloco.sdk.internal.services.con_2?,
        eventService: com.moloco.sdk.internal.services.events.com3_2?,
        first: m0_2?,
        second: m0_2?,
        type: AdFormatType,
        recorder: com.moloco.sdk.acm.recorder.com2_2,
    ) {
        final_ = 22
        b = h0_2.else_(c, serviceData, eventService, first, second, type, recorder)
        this.c = c
    }

    constructor(
        c: BannerAdShowListener?,
        serviceData: com.moloco.sdk.internal.services.con_2,
        eventService: com.moloco.sdk.internal.services.events.com3_2,
        first: l?,
        second: l?,
        type: AdFormatType,
        recorder: com.moloco.sdk.acm.recorder.com2_2,
    ) {
        // Tag 21 is the banner form of tag 22, built the same way from a BannerAdShowListener and
        // its two l values.
        final_ = 21
        b = h0_2.else_(c, serviceData, eventService, first, second, type, recorder)
        this.c = c
    }

    constructor(
        b: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.lpt2?,
        c: com.moloco.sdk.acm.recorder.com2_2,
    ) {
        // Tag 26 pairs the WebView renderer in b with the metric recorder in c, which
        // throws_(Boolean) uses.
        final_ = 26
        this.b = b
        this.c = c
    }

    // Keeps the file together with its ".bak" backup next to it.
    constructor(b: File?) {
        // Tag 29 is the only role that extends_ expects: b is the target file and c is its backup.
        final_ = 29
        this.b = b
        c = File(PathStrings.appendPath(b, StringBuilder(), ".bak"))
    }

    constructor(b: List<*>?, parent: Com1_2?, c: com.moloco.sdk.acm.recorder.com3_2?) {
        // Tag 20 stores the list in b and the recorder in c.
        final_ = 20
        this.b = b
        this.c = c
    }

    constructor(b: x1<*>, scope: io.ktor.http.cio.Com1_2) {
        // Tag 27 reads the view state from b in l(); c starts as a state flow with a fixed initial
        // value and is what l() returns while b holds null.
        final_ = 27
        this.b = b
        val collector =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.com5_2(null)
        // The combined flow is passed with scope to lpt5.public__2 during construction, so this
        // work starts as soon as the object exists, before l() is ever called.
        lpt5.public__2(androidx.room.con_2(b, collector, 3), scope, n1_2.throws_, null)
        c = MutableStateFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.com5_2.throws_)
    }

    private fun default_() {
    }

    override val restrictedData: RestrictedData
        get() = b as i0_2
    override val token: JSONObject
        get() = z0_2.extends_()
    override val segmentId: Long
        get() = Appodeal.getSegmentId()
    override val framework: String
        get() = Appodeal.getFrameworkName()
    override val sessionId: String?
        get() {
            // Returns null when the session holder in c has no current session; otherwise returns
            // the session's nested default_ value.
            val session = (c as com.appodeal.ads.utils.session.com6_2).f()
            if (session != null) {
                return session.default_.default_
            }
            return null
        }
    override val frameworkVersion: String
        get() = Appodeal.getEngineVersion()
    override val isTestMode: Boolean
        get() = s4.default_()

    /**
     * Tag 0 calls into the lpt6 in b; every other tag expects b to be a t5_2 and invokes its e
     * function, so a role that stores something else throws.
     */
    override fun b() {
        when (final_) {
            0 -> (b as lpt6).throws_()
            else -> (b as t5_2).e.invoke()
        }
    }

    override fun import_(clickable: com.appodeal.ads.adapters.iab.utils.Com1_2?) {
        (c as com3_2).throws_.onAdClicked(clickable)
    }

    override fun destroy() {
        (b as e_2).removeObserver(c as ObserverAdapter)
    }

    // com.amazon.device.ads.DTBAdCallback
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        logInternal("AmazonAdLoader", "onSuccess = $dtbAdResponse")
        // b is the coroutine waiting on the Amazon bid; it resumes with a pair of the slot UUID
        // from c and the response. A second resume of the same continuation would throw
        // IllegalStateException.
        val continuation = b as kotlinx.coroutines.CancellableContinuation<Any?>
        val slotUUID = (c as DTBAdSize).slotUUID
        continuation.resume(Pair(slotUUID, dtbAdResponse))
    }

    // com.amazon.device.ads.DTBAdCallback
    override fun onFailure(e: com.amazon.device.ads.AdError) {
        val code = e.code
        val message = e.message
        logInternal("AmazonAdLoader", "onFailure = Code: $code. Message: $message")
        // A failure resumes normally with the AdError in the pair instead of throwing, so the
        // waiting code must tell success from failure by the type of the pair's second value.
        val continuation = b as kotlinx.coroutines.CancellableContinuation<Any?>
        val slotUUID = (c as DTBAdSize).slotUUID
        continuation.resume(Pair(slotUUID, e))
    }

    // com.mbridge.msdk.out.NativeListener.NativeAdListener
    override fun onAdLoaded(campaignlist: MutableList<Campaign>?, templateType: Int) {
    }

    // com.mbridge.msdk.out.NativeListener.NativeAdListener
    override fun onAdLoadError(p: String?) {
        (b as UnifiedNativeCallback).run {
            // Every Mintegral load error is reported as NoFill whatever its text; the message is
            // logged with no error code.
            printError(p, null)
            onAdLoadFailed(LoadingError.NoFill)
        }
    }

    // com.mbridge.msdk.out.NativeListener.NativeAdListener
    override fun onAdFramesLoaded(framelist: MutableList<Campaign>) {
    }

    // com.mbridge.msdk.out.NativeListener.NativeAdListener
    override fun onAdClick(campaign: Campaign) {
        (b as UnifiedNativeCallback).onAdClicked()
    }

    // com.mbridge.msdk.out.NativeListener.NativeAdListener
    override fun onLoggingImpression(adSource: Int) {
    }

    // com.mobilefuse.sdk listeners
    override fun onAdLoaded() {
    }

    // com.mobilefuse.sdk listeners
    override fun onAdRendered() {
        // A MobileFuse render counts as shown for interstitial and rewarded; tag 6 (Mrec) ignores
        // it.
        when (final_) {
            5 -> (b as UnifiedInterstitialCallback).onAdShown()
            6 -> {
            }
            else -> (b as UnifiedRewardedCallback).onAdShown()
        }
    }

    // com.mobilefuse.sdk listeners
    override fun onAdClicked() {
        when (final_) {
            5 -> (b as UnifiedInterstitialCallback).onAdClicked()
            6 -> (b as UnifiedMrecCallback).onAdClicked()
            else -> (b as UnifiedRewardedCallback).onAdClicked()
        }
    }

    // com.mobilefuse.sdk listeners
    override fun onAdError(adError: AdError) {
        // The callback is picked by tag before any work, so the mapping below is shared by all
        // three MobileFuse roles.
        val callback: UnifiedAdCallback = when (final_) {
            5 -> b as UnifiedInterstitialCallback
            6 -> b as UnifiedMrecCallback
            else -> b as UnifiedRewardedCallback
        }
        callback.run {
            printError(adError.errorMessage, adError.errorCode)
            // A mapped ShowFailed becomes a show error carrying the SDK message and code; any
            // other mapped error counts as a load failure. requireNonNull throws a
            // NullPointerException if the message is null.
            val loadingError = MobileFuseErrors.toLoadingError(adError)
            if (loadingError == LoadingError.ShowFailed) {
                onAdShowFailed(
                    ShowError.NetworkShowError.ErrorOnCallback(
                        Objects.requireNonNull(adError.errorMessage),
                        adError.errorCode,
                    ),
                )
            } else {
                onAdLoadFailed(loadingError)
            }
        }
    }

    // com.mobilefuse.sdk listeners
    override fun onAdExpired() {
        // Expiry is passed through unchanged to whichever callback the tag selects.
        when (final_) {
            5 -> (b as UnifiedInterstitialCallback).onAdExpired()
            6 -> (b as UnifiedMrecCallback).onAdExpired()
            else -> (b as UnifiedRewardedCallback).onAdExpired()
        }
    }

    // com.mobilefuse.sdk listeners
    override fun onAdClosed() {
        when (final_) {
            5 -> (b as UnifiedInterstitialCallback).onAdClosed()
            else -> (b as UnifiedRewardedCallback).onAdClosed()
        }
    }

    // com.mobilefuse.sdk.MobileFuseRewardedAd.Listener
    override fun onUserEarnedReward() {
        (b as UnifiedRewardedCallback).onAdFinished()
    }

    // com.mobilefuse.sdk listeners
    override fun onAdNotFilled() {
        when (final_) {
            // A MobileFuse no-fill always maps to LoadingError.NoFill for each of the three roles.
            5 -> (b as UnifiedInterstitialCallback).onAdLoadFailed(LoadingError.NoFill)
            6 -> (b as UnifiedMrecCallback).onAdLoadFailed(LoadingError.NoFill)
            else -> (b as UnifiedRewardedCallback).onAdLoadFailed(LoadingError.NoFill)
        }
    }

    // com.mobilefuse.sdk.MobileFuseBannerAd.Listener
    override fun onAdExpanded() {
    }

    // com.mobilefuse.sdk.MobileFuseBannerAd.Listener
    override fun onAdCollapsed() {
    }

    // com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
    override fun onAdLoaded(ad: InterstitialAd) {
    }

    // Shared by the Yandex interstitial, native and rewarded load listeners
    override fun onAdFailedToLoad(error: AdRequestError) {
        when (final_) {
            // For tags 8 to 10, b is another handler that receives the error first; the loader in
            // c then drops its listener so it stops calling this instance after the failure.
            8 -> {
                (b as Com1_2).onAdFailedToLoad(error)
                (c as InterstitialAdLoader).setAdLoadListener(null)
            }
            9 -> {
                (b as com.appodeal.ads.adapters.bidmachine.native_ad.Com1_2).onAdFailedToLoad(error)
                (c as NativeAdLoader).setNativeAdLoadListener(null)
            }
            10 -> {
                (b as Com1_2).onAdFailedToLoad(error)
                (c as RewardedAdLoader).setAdLoadListener(null)
            }
            // For tag 11, c holds the interstitial callback; the error is logged with its
            // description and code, then mapped through YandexErrors.
            11 -> {
                val callback: UnifiedAdCallback = c as UnifiedInterstitialCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(YandexErrors.toLoadingError(error))
            }
            else -> {
                // Every tag not matched above is treated as rewarded, with the callback taken from
                // c.
                val callback: UnifiedAdCallback = c as UnifiedRewardedCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(YandexErrors.toLoadingError(error))
            }
        }
    }

    // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    override fun onAdLoaded(ad: NativeAd) {
    }

    // com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
    override fun onAdLoaded(rewardedAd: RewardedAd) {
    }

    // Picks the state flow of whichever renderer the current state holds.
    override fun l(): StateFlow<*>? {
        // b holds the current view state. Each known state subtype yields the state flow of the
        // renderer it wraps, and a null state yields the flow kept in c. Any other subtype reaches
        // Errors.unreachable, and null is returned only if that call comes back.
        val viewState = (b as x1<*>).value as j_2?
        if (viewState is f_2) {
            return viewState.throws_.h.d as f1_2<*>
        }
        if (viewState is g_2) {
            return viewState.throws_.d.d as f1_2<*>
        }
        if (viewState is h_2) {
            return viewState.throws_.w.f
        }
        if (viewState is i_2) {
            return viewState.throws_.l()
        }
        if (viewState == null) {
            return c as x1<*>
        }
        Errors.unreachable()
        return null
    }

    fun throws_(viewVisible: Boolean) {
        // Tag 26: records a metric, then asks the page to update its viewability. For example,
        // viewVisible=true on a detached WebView records viewable "true" and attached "false",
        // then evaluates "setIsViewable(true)".
        MolocoLogger.info(
            "TemplateBridgeImpl",
            "viewVisible: $viewVisible called, invoking setIsViewable in WebView",
        )

        // The metric is sent before the JavaScript runs, so it is recorded even if the page never
        // answers; the bridge built from this and viewVisible receives the script result.
        val clientMetric = c as com.moloco.sdk.acm.recorder.com2_2
        val metricRequest = com.moloco.sdk.acm.com9_2(
            com.moloco.sdk.internal.client_metrics_data.Com1_2.TemplateBridgeViewVisibleInvoked.Z,
        )
        metricRequest.throws_("viewable", viewVisible.toString())
        val webView = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.lpt2
        metricRequest.throws_("attached", webView.isAttachedToWindow.toString())

        (clientMetric as com.moloco.sdk.acm.recorder.com3_2).throws_(metricRequest)

        webView.evaluateJavascript(
            "setIsViewable($viewVisible)",
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.Com1_2(this, viewVisible),
        )
    }

    // Opens the file for writing, first moving its old contents to the backup.
    fun extends_(): FileWriteStream? {
        val backup = c as File
        val file = b as File
        // When no backup exists yet, the current file becomes the backup; a failed rename is only
        // logged, and writing goes on over the old file.
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    Logs.warn("AtomicFile", "Couldn't rename file $file to backup file $backup")
                }
            } else {
                // When a backup already exists, that backup is kept and the current file is
                // deleted, so the backup holds the older contents.
                file.delete()
            }
        }
        try {
            // If opening fails, the parent directories are created once and the open is retried.
            // If mkdirs returns false, which includes directories that already exist, there is no
            // retry. The error is reported through oa0 and null is returned, so callers must
            // handle a missing stream.
            return FileWriteStream(file)
        } catch (e: FileNotFoundException) {
            val parentFile = file.parentFile
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    return FileWriteStream(file)
                } catch (retryError: FileNotFoundException) {
                    oa0.private__2(MessageText.withFile(file, "Couldn't create "), retryError)
                    return null
                }
            }
            oa0.private__2(MessageText.withFile(file, "Couldn't create "), e)
            return null
        }
    }

    /**
     * Tags 21 and 22: these Moloco show events go to the wrapper built into b.
     */
    override fun onAdClicked(ad: MolocoAd) = (b as y0_2).onAdClicked(ad)
    override fun onAdHidden(ad: MolocoAd) = (b as y0_2).onAdHidden(ad)
    override fun onAdShowSuccess(ad: MolocoAd) = (b as y0_2).onAdShowSuccess(ad)

    override fun a() {
        // Dispatches the success event by tag: tag 0 goes to lpt6, tag 15 checks native assets,
        // tags 23 and 24 go to the listener in b, and every other tag is a WebView ad.
        when (final_) {
            0 -> (b as lpt6).default_()

            15 -> {
                val adapter = b as t5_2
                // The t5_2 adapter is marked and its c function invoked before the asset check, so
                // both happen even when assets are missing.
                adapter.f = true
                adapter.c.invoke()

                val nativeAdView = c as NativeAdView
                // Each present view is mapped to its asset name in insertion order (Title,
                // Description, CallToAction, Icon, Media, AdAttribution), and each absent one goes
                // to missingAssets. For example, with no icon or media view, missingAssets is
                // [IconView, MediaView] and requiredAssets has four entries.
                val requiredAssets = LinkedHashMap<View, String>()
                val missingAssets = ArrayList<String>()

                val titleView = nativeAdView.titleView
                if (titleView == null) missingAssets.add("TitleView")
                else requiredAssets[titleView] = "TitleView"

                val descriptionView = nativeAdView.descriptionView
                if (descriptionView == null) missingAssets.add("DescriptionView")
                else requiredAssets[descriptionView] = "DescriptionView"

                val callToActionView = nativeAdView.callToActionView
                if (callToActionView == null) missingAssets.add("CallToActionView")
                else requiredAssets[callToActionView] = "CallToActionView"

                val iconView = nativeAdView.iconView
                if (iconView == null) missingAssets.add("IconView")
                else requiredAssets[iconView] = "IconView"

                val mediaView = nativeAdView.mediaView
                if (mediaView == null) missingAssets.add("MediaView")
                else requiredAssets[mediaView] = "MediaView"

                val adAttributionView = nativeAdView.adAttributionView
                if (adAttributionView == null) missingAssets.add("AdAttributionView")
                else requiredAssets[adAttributionView] = "AdAttributionView"

                // Registration with the views found and the follow-up call on their names happen
                // only when t5_2.finally_ accepts the list of missing assets.
                if (t5_2.finally_(missingAssets)) {
                    t5_2.default_(q2_2.throws_(nativeAdView), nativeAdView, requiredAssets)
                    t5_2.finally_(requiredAssets.values)
                }
            }

            // Null-safe: if no listener was stored, the event is dropped.
            23, 24 -> (b as com9_2?)?.a()

            else -> {
                MolocoLogger.info(
                    "WebviewAd",
                    "Ad load successful, start collecting playlist item displaying events",
                )

                // b is the WebView ad, whose c and b give the renderer and the creative.
                val webViewAd =
                    b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.com4_2
                val renderer = webViewAd.c
                val creative = webViewAd.b
                // The collection coroutine starts in the renderer's own scope before the listener
                // in c is told of success, so collection is already running when that listener
                // reacts.
                renderer.d.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.lpt1(
                        renderer,
                        creative,
                        null,
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                )
                (c as com9_2?)?.a()
            }
        }
    }

    override fun finally_(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.com3_2) {
        // Tags 23 and 24 keep their listener in b; every other role keeps it in c.
        when (final_) {
            23, 24 -> (b as com9_2?)?.finally_(error)
            else -> (c as com9_2?)?.finally_(error)
        }
    }

    override fun protected_(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2) {
        when (final_) {
            // Tag 23 ignores the incoming error. Instead it sends the banner load-timeout error
            // that fits the ad's creative type, looked up through the switch map by ordinal.
            23 -> {
                val listener = b as com9_2?
                val bannerAd = c as k0_2
                val creativeType = bannerAd.creativeType
                // -1 stands for a null creative type: it is logged, and no error reaches the
                // listener.
                val index = if (creativeType == null) {
                    -1
                } else {
                    c0_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$lpt6`[creativeType.ordinal]
                }
                when (index) {
                    -1 -> MolocoLogger.error(bannerAd.p, "creativeType is null", Throwable())
                    // Map value 1 selects the VAST timeout, 2 the MRAID one and 3 the static one;
                    // any other value reaches Errors.unreachable.
                    1 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    2 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    3 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    else -> Errors.unreachable()
                }
            }

            // Tag 24 is the fullscreen form of tag 23: the creative type comes from the t0_2 in c
            // and maps to the fullscreen timeout errors in the same order.
            24 -> {
                val listener = b as com9_2?
                val creativeType = (c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2).g
                val index = if (creativeType == null) {
                    -1
                } else {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$lpt6`[creativeType.ordinal]
                }
                when (index) {
                    -1 -> MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
                    1 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    2 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    3 -> listener?.protected_(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
                    )
                    else -> Errors.unreachable()
                }
            }

            else -> (c as com9_2?)?.protected_(error)
        }
    }

    override fun onAdDisplayed(info: LevelPlayAdInfo) {
        // On display, onAdRevenueReceived is called with a value built from info; this role does
        // not send a shown event.
        when (final_) {
            1 -> (b as UnifiedBannerCallback).onAdRevenueReceived(io.sentry.config.Com1_2.b(info))
            else -> (b as UnifiedMrecCallback).onAdRevenueReceived(io.sentry.config.Com1_2.b(info))
        }
    }

    override fun onAdDisplayFailed(info: LevelPlayAdInfo, error: LevelPlayAdError) {
        // Tag 1 uses the banner callback and every other tag the Mrec callback. A display failure
        // becomes a show error with the SDK message and code, and requireNonNull throws if the
        // message is null.
        val unifiedAdCallback: UnifiedAdCallback = when (final_) {
            1 -> b as UnifiedBannerCallback
            else -> b as UnifiedMrecCallback
        }
        unifiedAdCallback.run {
            printError(error.errorMessage, error.errorCode)
            onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(Objects.requireNonNull(error.errorMessage), error.errorCode))
        }
    }

    override fun onAdLoaded(info: LevelPlayAdInfo) = Unit

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // A LevelPlay load failure is logged with its message and code, then converted from the
        // SDK error before it reaches the selected callback.
        val unifiedAdCallback: UnifiedAdCallback = when (final_) {
            1 -> b as UnifiedBannerCallback
            else -> b as UnifiedMrecCallback
        }
        unifiedAdCallback.run {
            printError(error.errorMessage, error.errorCode)
            onAdLoadFailed(io.sentry.config.Com1_2.c(error))
        }
    }

    override fun onAdClicked(info: LevelPlayAdInfo) {
        // Clicks go to the banner callback for tag 1 and the Mrec callback otherwise.
        when (final_) {
            1 -> (b as UnifiedBannerCallback).onAdClicked()
            else -> (b as UnifiedMrecCallback).onAdClicked()
        }
    }

    override fun onAdExpanded(info: LevelPlayAdInfo) = Unit
    override fun onAdCollapsed(info: LevelPlayAdInfo) = Unit
    override fun onAdLeftApplication(info: LevelPlayAdInfo) = Unit

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        (b as com.appodeal.consent.ump.com5_2).extends_ = consentForm
        DebugLog.log("[UMP] UmpConsentForm - OnConsentFormLoadSuccessListener")
        (c as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Results.of(Unit.asSuccess()))
    }

    override fun onConsentInfoUpdateSuccess() {
        // Resumes the waiter in b with the ConsentInformation held in c, not with a value from the
        // callback.
        DebugLog.log("[UMP] OnConsentInfoUpdateSuccessListener")
        (b as Resumable).resumeWith(c as ConsentInformation)
    }
}
