/*
 * Handles clicks on one ad impression: it chooses a click URL, passes it to the URL resolver, and
 * reports success or failure to the impression's listeners on the main thread. shouldShow is where
 * a user click enters. It records the close flag, picks the link or an openable deep link, and
 * calls notifyImpressionClick only for the first click since onAdCompleted. The displayed,
 * pendingClose and retargetReinstall fields carry state between calls. onVideoProgress sends the
 * click request with the deep-link choice made by the latest shouldShow, and onShown closes the ad
 * only while pendingClose is set.
 */
package app.ads2

import adtype.AdRequestType
import app.errors.ClickError
import app.errors.ClickErrorCode
import com.chartboost.sdk.internal.Model.CBError
import com.iab.omid.library.chartboost.adsession.media.InteractionType
import com.iab.omid.library.chartboost.adsession.media.MediaEvents
import java.util.Objects

class ImpressionClickHandler(
    private val config: AdUnit,
    private val clickProcessor: UrlResolver,
    private val urlValidator: ExternalUrlOpener,
    private val adSession: RequestSender?,
    val logger: ResultForwarder?,
    private val adType: AdType2,
    private val impression: AdContainerImpl?,
    private val omTracker: OmidVideoTracker,
    private val viewImpression: AdContainerImpl?
) : AdCallback, StringEventListener {
    /**
     * Resolved once at construction from the global registry; only useCreativeClickUrl is read
     * from it, in shouldShow.
     */
    private val settings: SdkConfig =
        (DependencyRegistry.instance.components.sessionRegistry.value as VideoRepository).currentRef().get() as SdkConfig

    /**
     * Set from shouldShow's ct or notifyImpressionClick's shouldPause; when true, onShown
     * dismisses a displayed non-banner ad.
     */
    var pendingClose = false
    /**
     * Null until the first shouldShow, then true only when the deep link could be opened.
     */
    private var retargetReinstall: Boolean? = null
    /**
     * Lets shouldShow handle a click only while false; onAdCompleted clears it again.
     */
    private var displayed = false

    /**
     * Both logger callbacks throw NullPointerException when logger was passed as null.
     */
    override fun onStarted(p0: String?) {
        logger!!.onStarted(p0)
    }

    override fun onFinished(p0: String?) {
        logger!!.onFinished(p0)
    }

    /**
     * Tracks a successful click, then posts a ClickCallback with no error to the listener's
     * dispatcher on the main thread.
     */
    override fun onShown() {
        val viewImpression = viewImpression!!
        val location = viewImpression.placement.location
        viewImpression.trackClick(ClickEvent.SUCCESS, "")
        viewImpression.messageListener?.let { tracker ->
            val ad = tracker as AbstractAdLoader2
            val reporter = ad.eventBus
            reporter.dispatcher.runOnMainThread(
                ClickCallback(ad.adUnit, ad.adRequest, location, null, reporter)
            )
        }
        if (pendingClose) {
            val impression = impression!!
            // Banners are never dismissed here, and an ad not in DISPLAYED state is left open.
            if (impression.controller?.loadState == ViewState.DISPLAYED && adType != AdType2.BANNER) {
                impression.controller?.dismiss()
            }
        }
    }

    /**
     * Sends a click request to the CLICK endpoint with the ad's identifiers and location, queued
     * through the session's network service.
     */
    override fun onVideoProgress(location: String, progress: Float?, duration: Float?) {
        val config = config
        val adId = config.adId
        val to = config.to
        val cgn = config.cgn
        val creative = config.creative
        val rri = retargetReinstall
        val session = adSession!!
        // Replaces any earlier callback on the shared session before the request is queued.
        session.callback = RequestCallback(2)
        val url = session.endpoints.urlFor(AdRequestType.CLICK)
        val messageBuilder = ViewMessageBuilder(
            androidx.appcompat.app.Com1_2.throw_(url),
            Objects.requireNonNull(url.path),
            session.bodyBuilder.buildBody(),
            AdBindingHolder.NORMAL,
            session,
            session.eventSink,
            session.clock
        )
        messageBuilder.trackingEnabled = true

        messageBuilder.addParam("ad_id", adId)
        messageBuilder.addParam("to", to)
        messageBuilder.addParam("cgn", cgn)
        messageBuilder.addParam("creative", creative)
        messageBuilder.addParam("location", location)
        // Only banners skip the timing values; for other types a null progress or duration throws
        // NullPointerException, and both are divided by 1000, so duration 15000 gives total_time
        // 15.0.
        if (adType == AdType2.BANNER) {
            messageBuilder.addParam("creative", "")
        } else {
            messageBuilder.addParam("total_time", duration!! / 1000)
            messageBuilder.addParam("playback_time", progress!! / 1000)
            AdLog.debug("TotalDuration: $duration PlaybackTime: $progress", null)
        }
        // The parameter is omitted until shouldShow has run once.
        if (rri != null) {
            messageBuilder.addParam("retarget_reinstall", rri)
        }
        session.networkService.execute(messageBuilder)
    }

    /**
     * Returns true only for the first click in DISPLAYED state since onAdCompleted; a non-null ct
     * updates pendingClose even when the click is rejected.
     */
    override fun shouldShow(
        link: String,
        ct: Boolean?,
        trigger: ViewState
    ): Boolean {
        ct?.let { pendingClose = it }
        if (trigger != ViewState.DISPLAYED) return false
        // Falls back to the configured click URL unless the creative's own link may be used
        var url: String? = link
        // A blank link also falls back, so link "" with the flag on still yields config.link.
        if (!settings.useCreativeClickUrl || url.isNullOrBlank()) {
            url = config.link
        }
        val deepLink = config.deepLink
        // An openable deep link overrides both choices, and the result is kept for
        // onVideoProgress.
        if (urlValidator.canOpenUrl(deepLink)) {
            retargetReinstall = true
            url = deepLink
        } else {
            retargetReinstall = false
        }

        if (!displayed) {
            displayed = true
            impression!!.controller?.onClickStarted()
            notifyImpressionClick(url, pendingClose)
            return true
        }
        return false
    }

    /**
     * Takes the same path as a user click, using the value's own dismiss flag.
     */
    override fun onAdLoaded(value: DismissibleUrl) {
        notifyImpressionClick(value.url, value.shouldDismiss)
    }

    /**
     * Tracks the failure with the error name, reports INVALID_URL_ERROR to the listener, and posts
     * a ClickCallback carrying a ClickError on the main thread.
     */
    override fun onAdFailed(url: String?, error: CBError.Com1_2) {
        val viewImpression = viewImpression!!
        val location = viewImpression.placement.location
        viewImpression.trackClick(ClickEvent.FAILURE, error.name)
        viewImpression.messageListener?.let { tracker ->
            val ad = tracker as AbstractAdLoader2
            val cachedMessage = "Click error: ${error.name} url: $url"
            ad.reportFailure(
                ClickEvent.INVALID_URL_ERROR,
                cachedMessage,
                location
            )
            val reporter = ad.eventBus
            // The first two click error kinds map to URI errors, all others are internal
            val code = when (error.ordinal) {
                0 -> ClickErrorCode.URI_INVALID
                1 -> ClickErrorCode.URI_UNRECOGNIZED
                else -> ClickErrorCode.INTERNAL
            }
            // The same text goes into the failure report and the ClickError's exception.
            val clickError = ClickError(code, Exception(cachedMessage))
            reporter.dispatcher.runOnMainThread(
                ClickCallback(ad.adUnit, ad.adRequest, location, clickError, reporter)
            )
        }
    }

    /**
     * Hands a LOAD_NOT_FINISHED failure for the value's URL to the impression after marking the
     * click handled; a null impression is only logged.
     */
    override fun onAdClicked(value: DismissibleUrl) {
        val callback = ClickFailureCallback(value.url, CBError.Com1_2.LOAD_NOT_FINISHED, this)
        val impression = impression
        if (impression != null) {
            impression.controller?.onClickHandled()
            callback.invoke(impression)
        } else {
            AdLog.log(LogLevel2.WARNING, "Impression callback is null", null)
        }
    }

    /**
     * Calls processClick with false as its last argument, where notifyImpressionClick passes true,
     * and ignores what it returns.
     */
    override fun onAdDismissed(value: DismissibleUrl) {
        clickProcessor.processClick(
            value.url,
            config.clkp,
            logger,
            false
        )
    }

    /**
     * Re-arms shouldShow so the next click is handled.
     */
    override fun onAdCompleted() {
        displayed = false
    }

    /**
     * A non-null result from processClick is treated as an error and goes to ClickFailureCallback;
     * a null result goes to ImpressionUrlCallback. Either way the controller is told the click was
     * handled first.
     */
    fun notifyImpressionClick(url: String?, shouldPause: Boolean?) {
        val session = omTracker.session
        if (session != null) {
            try {
                // Errors from the measurement library are logged, so the click still proceeds
                // without it.
                val mediaEvents: MediaEvents? = session.mediaEventsFor("signalUserInteractionClick")
                mediaEvents?.adUserInteraction(InteractionType.CLICK)
            } catch (e: Exception) {
                AdLog.log(LogLevel2.ERROR, "Error", e)
            }
        } else {
            AdLog.debug("onImpressionNotifyClick missing om tracker", null)
        }

        // A null shouldPause keeps the pendingClose value set earlier by shouldShow.
        shouldPause?.let { pendingClose = it }
        val error = clickProcessor.processClick(
            url,
            config.clkp,
            logger,
            true
        )
        val impression = impression
        if (error != null) {
            val callback = ClickFailureCallback(url, error, this)
            if (impression != null) {
                impression.controller?.onClickHandled()
                callback.invoke(impression)
            } else {
                AdLog.log(LogLevel2.WARNING, "Impression callback is null", null)
            }
        } else {
            val callback = ImpressionUrlCallback(this, url)
            if (impression != null) {
                impression.controller?.onClickHandled()
                callback.invoke(impression)
            } else {
                AdLog.log(LogLevel2.WARNING, "Impression callback is null", null)
            }
        }
    }
}
