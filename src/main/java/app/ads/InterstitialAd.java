/*
 * Represents one interstitial placement. It holds the location, the passed com7 object and the
 * mediation info, and builds its session controller inside the constructor. The controller is
 * given the lazily built ExecutorBackedController, the com7 object, this placement and the shared
 * DependencyRegistry instance. postSessionCallback reaches the remote-config provider through the
 * registry and posts a NoSessionAction to the main thread; any failure is logged, not thrown.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads2.AdLog;
import app.ads2.PreferencesProvider;
import app.ads2.DependencyRegistry;
import app.ads2.ExecutorBackedController;
import app.ads2.InterstitialAdController;
import app.ads2.MainThreadRunner;
import app.ads2.NoSessionAction;
import app.ads2.ServiceProvider2;
import app.tasks.SdkInfo;

public final class InterstitialAd implements AdPlacement {

    public final String location;
    public final org.bidon.chartboost.impl.com7 chartboostContext;
    public final SdkInfo mediation;

    public final InterstitialAdController adSession;

    public final Lazy lazyConfig;

    public InterstitialAd(
            String location,
            org.bidon.chartboost.impl.com7 chartboostContext,
            SdkInfo mediation) {
        this.location = location;
        this.chartboostContext = chartboostContext;
        this.mediation = mediation;

        // The next statement reads this lazy value straight away, so the AdLoaderCoroutines result
        // is built during construction, not on first use.
        this.lazyConfig = LazyKt.lazy(
                new AdLoaderCoroutines(this));

        this.adSession = new InterstitialAdController(
                (ExecutorBackedController) lazyConfig.getValue(),
                chartboostContext,
                this,
                DependencyRegistry.instance
        );
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public SdkInfo getMediation() {
        return mediation;
    }

    public final void postSessionCallback() {
        try {
            // The casts assume adRegistry holds a PreferencesProvider and that its remote config
            // is a MainThreadRunner; a mismatch throws ClassCastException, which the catch below
            // turns into a log line.
            ServiceProvider2 provider = ((PreferencesProvider) DependencyRegistry.instance.components.adRegistry.getValue()).getRemoteConfig();
            ((MainThreadRunner) provider).runOnMainThread(
                    new NoSessionAction(chartboostContext, this));
        } catch (Exception e) {
            AdLog.error("Interstitial ad cannot post session not started callback " + e, null);
        }
    }
}
