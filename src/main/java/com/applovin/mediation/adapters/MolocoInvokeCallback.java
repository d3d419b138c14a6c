/*
 * One Function2 stands in for five callbacks, picked by kind, each forwarding its three captured
 * values plus the two invoke arguments. Kinds 0 and 1 pass a created interstitial or rewarded ad,
 * and its creation error, to MolocoMediationAdapter.throws_ or finally_ together with the MAX
 * listener and response parameters. Kind 3 and the fallback do the same for
 * MolocoInterstitialAdapter and MolocoRewardedVideoAdapter, using an ad unit string and a smash
 * listener. Kind 2 renders a companion through ViewFinder.renderCompanion in Compose and returns
 * Unit.
 */
package com.applovin.mediation.adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.ironsource.adapters.moloco.interstitial.MolocoInterstitialAdapter;
import com.ironsource.adapters.moloco.rewardedvideo.MolocoRewardedVideoAdapter;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.com9_2;

import app.ads2.ViewFinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MolocoInvokeCallback
        implements Function2
{
    /**
     * 0 interstitial, 1 rewarded, 2 companion rendering, 3 interstitial via
     * MolocoInterstitialAdapter, and any other value rewarded via MolocoRewardedVideoAdapter.
     */
    public final int kind;
    public final Object owner;
    public final Object listener;
    public final Object params;

    // ---------------------------------------------------------------------------------------------------

    public MolocoInvokeCallback(Object owner, Object listener, Object params, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Typed constructor for the companion branch. It always stores kind 2, so invoke calls
     * renderCompanion with these three values.
     */
    public MolocoInvokeCallback(com9_2 owner, Function0 listener, Modifier params, int kind)
    {
        this.kind = 2;
        this.owner = owner;
        this.listener = listener;
        this.params = params;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final Object invoke(Object composer, Object state)
    {
        switch (kind)
        {
            case 0:
                return MolocoMediationAdapter.throws_((MolocoMediationAdapter) this.owner, (MaxInterstitialAdapterListener) this.listener, (MaxAdapterResponseParameters) this.params, (InterstitialAd) composer, (MolocoAdError.AdCreateError) state);
            case 1:
                return MolocoMediationAdapter.finally_((MolocoMediationAdapter) this.owner, (MaxRewardedAdapterListener) this.listener, (MaxAdapterResponseParameters) this.params, (RewardedInterstitialAd) composer, (MolocoAdError.AdCreateError) state);
            case 2:
                // Here composer is the Compose Composer and state is ignored. The literal 385 is
                // passed through unchanged.
                ViewFinder.renderCompanion((com9_2) this.owner, (Function0) this.listener, (Modifier) this.params, (Composer) composer, 385);
                return Unit.INSTANCE;
            case 3:
                return MolocoInterstitialAdapter.throws_((MolocoInterstitialAdapter) this.owner, (String) this.listener, (InterstitialSmashListener) this.params, (InterstitialAd) composer, (MolocoAdError.AdCreateError) state);
            default:
                // Reached for kind 4 and any other unmatched value. A mismatched owner or params
                // type fails with ClassCastException.
                return MolocoRewardedVideoAdapter.throws_((MolocoRewardedVideoAdapter) this.owner, (String) this.listener, (RewardedVideoSmashListener) this.params, (RewardedInterstitialAd) composer, (MolocoAdError.AdCreateError) state);
        }
    }
}
