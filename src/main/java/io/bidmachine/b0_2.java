/*
 * Lazily created process-wide core that holds init-derived settings, pending init callbacks and
 * identifiers. default_ applies a server init response: endpoint, event types and their
 * configuration, session reset time, timeouts, per-format token configurations, ad-cache placement
 * controls and cache size, and the mraid script. It then runs a follow-up task with the stored
 * context. extends_ marks initialization as finished and posts each queued callback to the main
 * thread. finally_ returns an install identifier that is cached in memory and persisted in shared
 * preferences.
 */
package io.bidmachine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.applovin.impl.s8_2;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import app.config.AppUtils;
import app.config.HttpFacade;
import ads.tracking.EventSender;
import geometry.ArcGeometry;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.TokenConfiguration;

import j$.util.concurrent.ConcurrentHashMap;

import unnamed.ContextHelper;
import timing.TimeTracker;
import tracking.EventTypeParser;
import vast.CachedResource;
import view.AdBindingHolder;
import ad.view.CallbackAdapter;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b0_2 {

    /**
     * Lets the body of super_ run at most once per process, even when calls race or the first
     * attempt failed.
     */
    public static final AtomicBoolean static_ = new AtomicBoolean(false);

    /**
     * Volatile so that the double-checked locking in throws_() publishes a fully built instance.
     */
    public static volatile b0_2 for_;

    public Context implements_;
    /**
     * Init callbacks waiting for extends_(), which notifies them and then empties the set.
     */
    public final CopyOnWriteArraySet throws_ = new CopyOnWriteArraySet<>();
    /**
     * Set false by extends_() when initialization finishes.
     */
    public final AtomicBoolean default_ = new AtomicBoolean(false);
    /**
     * Set true by extends_() once initialization has finished.
     */
    public final AtomicBoolean extends_ = new AtomicBoolean(false);

    public final EventSender finally_ = new EventSender(null);
    public final io.ktor.client.plugins.api.com3_2 super_ = new io.ktor.client.plugins.api.com3_2(finally_);
    public final t1_2 throw_ = new t1_2();
    /**
     * Starts with a single price floor of 0.01 under a random id.
     */
    public final PriceFloorParams while_ = new PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01);
    public final AppParams import_ = new AppParams(new h_2());
    public final n0_2 package__2 = new n0_2();
    public final r1_2 private__2 = new r1_2();
    public final w0_2 abstract_ = new w0_2();
    public final EnumMap continue_ = new EnumMap<>(TrackEventType.class);
    public final CopyOnWriteArrayList strictfp_ = new CopyOnWriteArrayList<>();
    public final TimeTracker volatile_ = new TimeTracker();
    public final u_2 interface_ = new u_2();
    public final BidMachineAssetCacheInitializer protected_ = new BidMachineAssetCacheInitializer();
    public final InstallInfoProvider transient_ = new InstallInfoProvider();
    public ArcGeometry public__2;
    /**
     * Identifier cached by finally_(Context) after its first lookup.
     */
    public String final_;
    public String instanceof_;
    public Publisher break_;
    public boolean catch_;
    public TargetingParams synchronized_ = new TargetingParams();
    /**
     * Ad request tmax and ad network loading timeout, copied from each init response in default_;
     * both are 0 until then.
     */
    public int class_ = 0;
    public int const_ = 0;
    public long native__2 = 0;
    public final CallbackAdapter return_ = new CallbackAdapter(this, 7);

    static {
        // Runs when the class is first used: installs an a0 handler as bufferPool, and as delegate
        // only while the debug flag is on, otherwise networkCallbacks.
        io.ktor.client.engine.lpt2 handler = new a0(21);
        HttpFacade.bufferPool = handler;
        boolean logEnabled = HttpFacade.debugEnabled;
        HttpFacade.debugEnabled = logEnabled;
        HttpFacade.delegate = logEnabled ? handler : HttpFacade.networkCallbacks;
    }

    public b0_2() {
        new CustomParams();
    }

    public static void super_(Context context) {
        if (static_.compareAndSet(false, true)) {
            Handler handler = AppUtils.mainHandler;
            try {
                // A separate flag on m_2, so activity lifecycle callbacks are registered only
                // once.
                if (m_2.throws_.compareAndSet(false, true)) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        // Registration needs an Application; any other application context is
                        // skipped.
                        if (applicationContext instanceof Application) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(new l());
                        }
                    } catch (Throwable e) {
                        HttpFacade.reportError(e);
                    }
                }
            } catch (Throwable ignored) {}
            // Analytics setup errors are swallowed so they cannot break initialization.
            try {
                BidMachineAnalytics.initialize(context);
            } catch (Throwable ignored) {}
        }
    }

    public static b0_2 throws_() {
        b0_2 core = for_;
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // field is read again inside it.
        if (core == null) {
            synchronized (b0_2.class) {
                core = for_;
                if (core == null) {
                    for_ = core = new b0_2();
                }
            }
        }
        return core;
    }

    public final void default_(String id, InitResponse initResponse, String data) {
        UrlProvider.setAuctionUrlFromInit(initResponse.getEndpoint());
        EnumMap eventTypes = continue_;
        // Cleared before filling so event types missing from the new response do not linger.
        eventTypes.clear();
        EventTypeParser.fillEventMap(eventTypes, initResponse.getEventList());
        AdExtension.EventConfiguration eventConfiguration = initResponse.getEventConfiguration();
        EventSender eventSender = finally_;
        if (eventConfiguration != null) {
            // The default configuration is stored as no configuration
            if (eventConfiguration.equals(AdExtension.EventConfiguration.getDefaultInstance())) {
                eventConfiguration = null;
            }
        }
        eventSender.eventConfiguration = eventConfiguration;
        SessionManager.get().setSessionResetAfter(initResponse.getSessionResetAfter());
        class_ = initResponse.getAdRequestTmax();
        const_ = initResponse.getAdNetworksLoadingTimeout();
        io.sentry.config.Com1_2.throws_ = initResponse.getShowWithoutInternet();
        List<TokenConfiguration> tokenConfigurations = initResponse.getTokenConfigurationsList();
        ConcurrentHashMap tokenConfigurationMap = g0_2.default_;
        // The shared token map is rebuilt on each response, and configurations whose remote type
        // names no known AdFormat are skipped.
        tokenConfigurationMap.clear();
        if (tokenConfigurations != null) {
            for (TokenConfiguration configuration : tokenConfigurations) {
                AdFormat format = AdFormat.byRemoteName(configuration.getType());
                if (format == null) {
                    continue;
                }
                tokenConfigurationMap.put(format, configuration);
            }
        }
        Map<String, AdCachePlacementControl> adCachePlacementControlMap = initResponse.getAdCachePlacementControlMap();
        // When the response has no placement map, the existing controls and cache size stay as
        // they were.
        if (adCachePlacementControlMap != null) {
            ConcurrentHashMap placementControls = nul.finally_;
            placementControls.clear();
            placementControls.putAll(adCachePlacementControlMap);
            int count = 0;
            AdCachePlacementControl interControl = adCachePlacementControlMap.get(AdsType.Interstitial.getName());
            if (interControl != null) { count = interControl.getMaxCacheSize(); }
            AdCachePlacementControl rewControl = adCachePlacementControlMap.get(AdsType.Rewarded.getName());
            if (rewControl != null) { count += rewControl.getMaxCacheSize(); }
            // The cache size is changed only when the interstitial and rewarded maxima together
            // exceed 5. For example, 3 + 4 sets it to 7, while 2 + 3 leaves it unchanged.
            if (count > 5 && count > 0) {
                CachedResource.maxCacheSize = count;
            }
        }
        Struct internal = initResponse.getExtras().getInternal();
        // Stays null when the response has no mraid_js field.
        AdBindingHolder.mraidJs = internal.getFieldsMap().get("mraid_js") != null ? ((Value) internal.getFieldsMap().get("mraid_js")).getStringValue() : null;
        Context context = implements_;
        s8_2 initTask = new s8_2(this, id, initResponse, data, 10);
        Handler handler = AppUtils.mainHandler;
        // Without a stored context the follow-up task is not run.
        if (context != null) {
            initTask.execute(context);
        }
    }

    public final void extends_() {
        HttpFacade.logDebug("Notify initialization finished");
        // The finished flags are set before any callback is posted, so callbacks see
        // initialization as complete.
        extends_.set(true);
        default_.set(false);
        CopyOnWriteArraySet callbacks = throws_;
        for (InitializationCallback callback : (CopyOnWriteArraySet<InitializationCallback>) callbacks) {
            if (callback != null) {
                AppUtils.runOnMainThread(new p_2(callback, 3));
            }
        }
        // Callbacks are cleared after dispatch, so each one is notified only once.
        callbacks.clear();
    }

    public final String finally_(Context context) {
        // When t1_2 reports true, a fixed constant is returned in place of any stored identifier.
        if (throw_.extends_()) {
            return "00000000-0000-0000-0000-000000000000";
        }
        if (!TextUtils.isEmpty(final_)) {
            return final_;
        }
        SharedPreferences sp = ContextHelper.getPreferences(context);
        String ifvValue = io.bidmachine.util.com2_2.private__2(sp, "bid_machine_ifv");
        // Generated once and saved under "bid_machine_ifv", so later calls and restarts reuse the
        // same value.
        if (TextUtils.isEmpty(ifvValue)) {
            ifvValue = UUID.randomUUID().toString();
            io.bidmachine.util.com2_2.volatile_(sp, "bid_machine_ifv", ifvValue);
        }
        final_ = ifvValue;
        return ifvValue;
    }
}
