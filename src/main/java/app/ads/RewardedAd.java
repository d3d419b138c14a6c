/*
 * Represents one rewarded placement, built the same way as InterstitialAd. The constructor forces
 * the AdOwnerFragment lazy value at once and hands it, the com9_2 object, this placement and the
 * shared DependencyRegistry to a RewardedAdAdapter. postSessionCallback posts a LoadFailureAction
 * through the registry's remote-config provider to the main thread and logs any exception instead
 * of throwing it.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads2.AdLog;
import app.ads2.PreferencesProvider;
import app.ads2.DependencyRegistry;
import app.ads2.ExecutorBackedController;
import app.ads2.LoadFailureAction;
import app.ads2.MainThreadRunner;
import app.ads2.RewardedAdAdapter;
import app.ads2.ServiceProvider2;
import app.tasks.SdkInfo;

public final class RewardedAd implements AdPlacement {

    public final String location;
    public final org.bidon.chartboost.impl.com9_2 interstitialAd;
    public final SdkInfo mediation;

    public final RewardedAdAdapter adSession;

    public final Lazy lazyConfig;

    public RewardedAd(
            String location,
            org.bidon.chartboost.impl.com9_2 interstitialAd,
            SdkInfo mediation) {
        this.location = location;
        this.interstitialAd = interstitialAd;
        this.mediation = mediation;

        // Read on the next statement, so the lazy wrapper never actually defers creation past the
        // constructor.
        this.lazyConfig = LazyKt.lazy(
                new AdOwnerFragment(this));

        this.adSession = new RewardedAdAdapter(
                (ExecutorBackedController) lazyConfig.getValue(),
                interstitialAd,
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
            // ClassCastException from either cast, or a null along the chain, is caught below and
            // only logged.
            ServiceProvider2 provider = ((PreferencesProvider) DependencyRegistry.instance.components.adRegistry.getValue()).getRemoteConfig();
            ((MainThreadRunner) provider).runOnMainThread(
                    new LoadFailureAction(interstitialAd, this));
        } catch (Exception e) {
            AdLog.error("Rewarded ad cannot post session not started callback " + e, null);
        }
    }
}
