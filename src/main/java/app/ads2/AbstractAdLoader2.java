/*
 * Loads ads and reports their outcomes. startLoad and scheduleLoad record the current placement
 * and JS bridge request in shared mutable fields and may queue work on the executor. Later
 * callbacks such as onMessage and reportCbError read those fields and post results to the main
 * thread through the event bus dispatcher. Failures and configuration problems become
 * TrackingEvent objects handed to the delegate, and every ValueTransformer method forwards to that
 * same delegate. checkAccountDisabled gates work on the SDK level, the session config held in
 * sessionRef and a non-empty ad string.
 */
package app.ads2;

import app.ads.AdPlacement;
import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.RewardedAd;
import app.ads.bridge.JsBridge;
import app.errors.ErrorCode;
import app.errors.ErrorInfo;
import app.util3.ExceptionThrower;
import com.chartboost.sdk.internal.Model.CBError;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;

public abstract class AbstractAdLoader2 implements StringListener, EventSink, ValueTransformer {

    public final ClientConfig config;
    public final AdContainerImpl settings;
    /**
     * Holds the current SdkConfig read by checkAccountDisabled; when it holds null the account
     * counts as not disabled.
     */
    public final AtomicReference sessionRef;
    public final ScheduledExecutorService executor;
    public final ImpressionEventKeys eventBus;
    public final SessionInfo clock;
    public final Base64Utils validator;
    public final ValueTransformer delegate;
    public final Function0<Integer> sdkVersionProvider;
    /**
     * Overwritten by startLoad and scheduleLoad and read by the reporting callbacks, so a callback
     * that runs after a newer load sees the newer placement and request.
     */
    public AdPlacement adUnit;
    public JsBridge adRequest;

    public AbstractAdLoader2(ClientConfig config, AdContainerImpl settings, AtomicReference sessionRef, ScheduledExecutorService executor, ImpressionEventKeys eventBus, SessionInfo clock, Base64Utils validator, ValueTransformer delegate, Function0<Integer> sdkVersionProvider) {
        this.config = config;
        this.settings = settings;
        this.sessionRef = sessionRef;
        this.executor = executor;
        this.eventBus = eventBus;
        this.clock = clock;
        this.validator = validator;
        this.delegate = delegate;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    @Override
    public void onMessage(String str) {
        // Reads both fields once, so the posted action carries the values current now rather than
        // whatever a later load writes before the main thread runs it; the dispatcher must be a
        // MainThreadRunner or the cast throws ClassCastException.
        AdPlacement adUnit = this.adUnit;
        JsBridge adRequest = this.adRequest;
        ((MainThreadRunner) eventBus.dispatcher).runOnMainThread(new ImpressionRecordAction(adUnit, adRequest, str, eventBus));
    }

    /**
     * Builds a failure TrackingEvent and passes it to the delegate's applyDefaults, whose return
     * value is not used. The ad type name follows the placement's class: InterstitialAd,
     * RewardedAd and BannerAd give their format names, no placement gives Unknown, and any other
     * class goes to throwNoWhenBranch and, if that returns, nothing is reported.
     */
    public final void reportFailure(ValueProvider errorType, String message, String payload) {
        AdPlacement type = this.adUnit;
        String adTypeName;
        if (type != null) {
            AbstractOptions format;
            if (type instanceof InterstitialAd) {
                format = InterstitialFormat.INTERSTITIAL;
            } else if (type instanceof RewardedAd) {
                format = RewardedType.REWARDED;
            } else {
                if (!(type instanceof BannerAd)) {
                    app.util3.ExceptionThrower.throwNoWhenBranch();
                    return;
                }
                format = BannerFormat.BANNER;
            }
            if (format != null) {
                adTypeName = format.name;
            } else {
                adTypeName = "Unknown";
            }
        } else {
            adTypeName = "Unknown";
        }

        String name;
        // A missing placement or a null location becomes an empty string, so the event never
        // carries a null location.
        if (type == null || (name = type.getLocation()) == null) {
            name = "";
        }

        // The last constructor argument is 1 only for INVALID_URL_ERROR and 0 for every other
        // error type; a null payload is sent as an empty string either way.
        ClickEvent errorType1 = ClickEvent.INVALID_URL_ERROR;
        TrackingEvent trackingEvent = errorType == errorType1 ? new TrackingEvent(errorType, message, adTypeName, name, settings.impressionAdType, new EventPayload(payload == null ? "" : payload, 251), 1) : new TrackingEvent(errorType, message, adTypeName, name, settings.impressionAdType, new EventPayload(payload == null ? "" : payload, 251), 0);
        delegate.applyDefaults(trackingEvent);
    }

    /**
     * True only when config has an app request and that request has an ad unit; either being null
     * gives false.
     */
    public final boolean hasActiveSession() {
        return (config.appRequest != null ? config.appRequest.adUnit : null) != null;
    }

    /**
     * Each ValueTransformer method here forwards unchanged to delegate and returns its result, so
     * the loader adds nothing of its own to tracking.
     */
    @Override
    public final TrackingEvent applyDefaults(TrackingEvent trackingEvent) {
        return delegate.applyDefaults(trackingEvent);
    }

    @Override
    public final void report(TrackingEvent trackingEvent) {
        delegate.report(trackingEvent);
    }

    @Override
    public final void reportKeyValue(String name, String value) {
        delegate.reportKeyValue(name, value);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent trackingEvent) {
        return delegate.applyFinish(trackingEvent);
    }

    @Override
    public final EventPayload applyImport(EventPayload extraData) {
        return delegate.applyImport(extraData);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent trackingEvent) {
        return delegate.applyPackage(trackingEvent);
    }

    public final void reportInvalidConfig(ValueProvider errorType, AbstractOptions adFormat, String message) {
        // Always sends the same generic message; the caller's message fills the slot that
        // reportFailure uses for the location, and the format name fills the ad type.
        TrackingEvent trackingEvent = new TrackingEvent(errorType, "Invalid configuration. Check logs for more details.", adFormat.name, message, settings.impressionAdType, 32, 0);
        delegate.applyDefaults(trackingEvent);
    }

    /**
     * Returns true in three cases and false only when the SDK level is at least 21, the session
     * config is absent or not marked disabled, and ad is non-empty. Example: level 21, no config,
     * ad "home" gives false; level 20 gives true without reading anything else.
     */
    public final boolean checkAccountDisabled(String ad) {
        boolean isAccountDisabled = false;
        if (sdkVersionProvider.invoke() >= 21) {
            SdkConfig adConfiguration = (SdkConfig) sessionRef.get();
            if (adConfiguration != null && adConfiguration.accountDisabled) {
                isAccountDisabled = true;
            }
            if (isAccountDisabled) {
                // A disabled account logs an error and returns true before the ad string is
                // checked.
                AdLog.error("Chartboost Integration Warning: your account has been disabled for this session. This app has no active publishing campaigns, please create a publishing campaign in the Chartboost dashboard and wait at least 30 minutes to re-enable. If you need assistance, please visit http://chartboo.st/publishing .", null);
                return true;
            }
            return ad.length() == 0;
        }
        return true;
    }


    /**
     * Records the placement and request before anything is queued, so the queued load's callbacks
     * read these values. The load task is queued only when the lpt2 call returns null; otherwise
     * the method returns with the fields set and nothing queued.
     */
    public final void startLoad(JsBridge adRequest, AdPlacement adUnit, String location) {
        this.adUnit = adUnit;
        this.adRequest = adRequest;
        new AdFailToLoadHandler(this);

        this.validator.getClass();
        if (zg.lpt2.default_(null) == null) {
            com.vungle.ads.internal.load.Com1_2 load = new com.vungle.ads.internal.load.Com1_2(adUnit, this, location, null, 3);
            executor.execute(load);
            return;
        }
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig trackingConfig) {
        return delegate.applyThrow(trackingConfig);
    }

    public final void scheduleLoad(AdPlacement type, JsBridge adRequest) {
        adUnit = type;
        this.adRequest = adRequest;
        // Unlike startLoad, queues its task with no precondition.
        executor.execute(new com.startapp.sdk.internal.com7(this, 17));
    }

    // Maps a Chartboost error to an error code and reports the failure on the main thread
    public final void reportCbError(CBError.com2_2 error,
                                    String adLocation) {
        // The error's name becomes the message and the location goes into reportFailure's payload
        // position.
        reportFailure(PrimaryEventName.FINISH_FAILURE, error.getName(), adLocation);

        // Several SDK errors share a code: both internet-unavailable variants give
        // INTERNET_UNAVAILABLE, too-many-connections and network failure give NETWORK_FAILURE,
        // invalid response gives SERVER_ERROR, the three asset errors give ASSET_DOWNLOAD_FAILURE,
        // and any unlisted error gives INTERNAL.
        ErrorInfo errorInfo = new ErrorInfo(

                error == CBError.com2_2.INTERNET_UNAVAILABLE ? ErrorCode.INTERNET_UNAVAILABLE :
                        error == CBError.com2_2.TOO_MANY_CONNECTIONS ? ErrorCode.NETWORK_FAILURE :
                                error == CBError.com2_2.NETWORK_FAILURE ? ErrorCode.NETWORK_FAILURE :
                                        error == CBError.com2_2.NO_AD_FOUND ? ErrorCode.NO_AD_FOUND :
                                                error == CBError.com2_2.SESSION_NOT_STARTED ? ErrorCode.SESSION_NOT_STARTED :
                                                        error == CBError.com2_2.INVALID_RESPONSE ? ErrorCode.SERVER_ERROR :
                                                                error == CBError.com2_2.ASSETS_DOWNLOAD_FAILURE ? ErrorCode.ASSET_DOWNLOAD_FAILURE :
                                                                        error == CBError.com2_2.ASSET_PREFETCH_IN_PROGRESS ? ErrorCode.ASSET_DOWNLOAD_FAILURE :
                                                                                error == CBError.com2_2.ASSET_MISSING ? ErrorCode.ASSET_DOWNLOAD_FAILURE :
                                                                                        error == CBError.com2_2.INTERNET_UNAVAILABLE_AT_CACHE ? ErrorCode.INTERNET_UNAVAILABLE :
                                                                                                ErrorCode.INTERNAL);
        // Read after reporting, as in onMessage, so the posted callback carries the placement and
        // request current at this moment.
        AdPlacement adUnit1 = this.adUnit;
        JsBridge adRequest1 = this.adRequest;
        ImpressionEventKeys eventBus = this.eventBus;
        ((MainThreadRunner) eventBus.dispatcher).runOnMainThread(new AdLoadedCallback(adUnit1, adRequest1, adLocation, errorInfo, eventBus));
    }
}
