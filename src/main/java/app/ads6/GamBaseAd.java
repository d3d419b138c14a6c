/*
 * Base for one ad unit of a dynamic waterfall, tracking it through AdState and reporting events to
 * the DynamicWaterfallLoader found in host.target. Setting a price moves the ad to Loaded and
 * starts its expiration timer, and markShown moves it to Shown and stops the timer. If the timer
 * fires first, onExpired marks the ad Expired, tells the owner and releases it. Price data is kept
 * base64-encoded in extras. release either removes the ad from the loader's cache and refills its
 * format, or frees its units.
 */
package app.ads6;

import android.content.Context;
import android.util.Base64;

import ads4.DebugLabel;

import app.config.AppUtils;
import app.config.HttpFacade;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.Objects;

import core.AdContext;

import app.task2.TaskRunner;

public abstract class GamBaseAd implements ExpirationHandler.Listener {

    public final AdsFormat format;
    public final Waterfall.Configuration.AdUnit adUnit;
    public final AdEventDispatcher host;
    public final TaskScheduler executor;
    public final ExpirationHandler expiration;
    public final DebugLabel logger;
    /**
     * Holds extra values such as the base64-encoded price under the key gam_estimated_price.
     */
    public final ConcurrentHashMap extras;
    /**
     * Weak, so the ad does not keep its owner reachable; release clears it.
     */
    public WeakReference<AdOwner> ownerRef;
    public PriceInfo estimatedPrice;
    /**
     * Volatile, so a state change made on one thread is visible to other threads.
     */
    public volatile AdState state;

    public GamBaseAd(AdContext context, TaskScheduler executor, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher host) {
        this.state = AdState.Idle;
        Objects.requireNonNull(context);
        this.logger = new DebugLabel("GAMDynamicAd");
        this.executor = executor;
        this.format = format;
        this.adUnit = adUnit;
        this.host = host;
        // The timer is created here but started only in setPriceInfo.
        this.expiration = new ExpirationHandler(adUnit.getExpirationTime(), this);
        this.extras = new ConcurrentHashMap<>();
    }

    public abstract void prepare();

    public final AdOwner getOwner() {
        WeakReference<AdOwner> reference = ownerRef;
        // Null when no owner was set, after release, or once the owner has been collected.
        return reference != null ? reference.get() : null;
    }

    public abstract void loadAd(Context context, AdUnitResultHandler callback);

    public final void reportPaidPrice(Waterfall.Result.EstimatedPrice estimatedPrice) {
        HttpFacade.dispatch(logger, new PriceReportTask(this, estimatedPrice, 0));
        String str = null;
        if (estimatedPrice != null) {
            try {
                // NO_WRAP keeps the encoded price on one line. An encoding failure only skips
                // storing it, and the paid event is tracked even when the price is null.
                str = Base64.encodeToString(estimatedPrice.toByteArray(), Base64.NO_WRAP);
            } catch (Exception ignored) {
            }
        }
        if (str != null) {
            this.extras.put("gam_estimated_price", str);
        }
        ((DynamicWaterfallLoader) host.target).trackEvent(TrackEventType.AdUnitPaidEvent, adUnit, this, null);
    }

    @Override
    public final void onExpired() {
        AdState adState = state;
        // Acts only before Shown, that is on Idle, Loading, Loaded, Showing or a null state. Shown
        // and Expired are ignored, so a second expiry does nothing.
        if (adState == null || adState.ordinal() < AdState.Shown.ordinal()) {
            HttpFacade.dispatch(logger, new ActivitySummary(this, 2));
            ((DynamicWaterfallLoader) host.target).trackEvent(TrackEventType.AdUnitExpired, adUnit, this, null);
            state = AdState.Expired;
            // The owner is notified before release(true), which clears the reference it is read
            // through.
            AdOwner adOwner = getOwner();
            if (adOwner != null) {
                ((AdCallbackDelegate) adOwner).callback.onAdExpired();
            }
            release(true);
        }
    }

    public final void setPriceInfo(PriceInfo priceInfo) {
        String str;
        this.estimatedPrice = priceInfo;
        // A null priceInfo is allowed: nothing is stored in extras, yet the ad still becomes
        // Loaded and the timer starts.
        Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo != null ? priceInfo.price : null;
        HttpFacade.dispatch(logger, new PriceReportTask(this, estimatedPrice, 1));
        if (estimatedPrice != null) {
            try {
                str = Base64.encodeToString(estimatedPrice.toByteArray(), Base64.NO_WRAP);
            } catch (Exception unused) {
                str = null;
            }
        } else {
            str = null;
        }
        if (str != null) {
            this.extras.put("gam_estimated_price", str);
        }
        state = AdState.Loaded;
        this.expiration.start();
    }

    public final void markShown() {
        HttpFacade.dispatch(logger, new ActivitySummary(this, 4));
        DynamicWaterfallLoader loader = (DynamicWaterfallLoader) host.target;
        // If the ad was still cached, its format is reloaded so the cache refills.
        if (loader.cache.removeAd(this)) {
            ((DynamicNetwork) loader.network).loadAd(this.format, true);
        }
        loader.trackEvent(TrackEventType.AdUnitShown, adUnit, this, null);
        this.state = AdState.Shown;
        // Stopping the timer keeps onExpired from firing after the show.
        this.expiration.stop();
    }

    public final void release(final boolean z) {
        DynamicWaterfallLoader loader;
        try {
            // A throw in this first block is reported and the cache step is skipped.
            HttpFacade.dispatch(this.logger, new ActivitySummary(this, 3));
            WeakReference<AdOwner> weakReference = this.ownerRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            this.ownerRef = null;
            // Only the expiring path stops the timer and schedules work on the main thread.
            if (z) {
                this.expiration.stop();
                AppUtils.runOnMainThread(new TaskRunner(this, 1));
            }
            loader = (DynamicWaterfallLoader) this.host.target;
        } catch (Throwable th2) {
            HttpFacade.reportError(th2);
            return;
        }
        AdManager cache = loader.cache;
        try {
            // An expired ad triggers a reload of its format; otherwise only its units are released
            if (z) {
                if (cache.removeAd(this)) {
                    ((DynamicNetwork) loader.network).loadAd(format, true);
                }
            } else {
                cache.releaseUnitsOf(this);
            }
        } catch (Throwable th) {
            HttpFacade.reportError(th);
        }
    }

    @Override
    public final String toString() {
        return this.logger + ", " + MessageFormatter.adUnitToString(this.adUnit);
    }

    public final void post(final Runnable runnable) {
        // Runs the task through the executor with zero delay instead of inline.
        this.executor.scheduleDelayed(runnable, 0L);
    }
}
