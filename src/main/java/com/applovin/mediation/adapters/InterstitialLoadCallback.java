/*
 * Acts as a two-argument Kotlin function that receives the result of creating a Moloco ad, an ad
 * object plus a creation error, and routes it by the kind fixed at construction. Kind 0 forwards a
 * native ad, with its format, ad-view listener, response parameters and activity, to
 * MolocoMediationAdapter.extends_. Any other kind drives a Unity-bridge interstitial load: errors
 * are posted through the Handler, an already loaded ad cached for the ad unit ends the call early,
 * and an unloaded cached one is destroyed before the new ad loads. The five Object fields change
 * type with kind, so a mismatch fails with ClassCastException.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterstitialLoadCallback
        implements Function2
{
    /**
     * Branch selector for invoke. 0 takes the native-ad path and every other value takes the Unity
     * interstitial path; it must agree with the runtime types given to the constructor.
     */
    public final int kind;
    public final Object handler;               // either MolocoMediationAdapter or Handler
    public final Object bridge;                // either MaxAdFormat or the unity bridge com5_2
    public final Object adUnitId;              // either MaxAdViewAdapterListener or String
    public final Object adm;                   // either MaxAdapterResponseParameters or String
    public final Object loadCallback;          // either Activity or MolocoUnityLoadCallback

    // ---------------------------------------------------------------------------------------------------

    public InterstitialLoadCallback(Object handler, Object bridge, Object adUnitId, Object adm, Object loadCallback, int kind)
    {
        this.kind = kind;
        this.handler = handler;
        this.bridge = bridge;
        this.adUnitId = adUnitId;
        this.adm = adm;
        this.loadCallback = loadCallback;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final Object invoke(Object/*InterstitialAd, NativeAd*/ ad, Object/*MolocoAdError.AdCreateError*/ loadError)
    {
        switch (kind)
        {
            case 0:
                return MolocoMediationAdapter.extends_((MolocoMediationAdapter) handler, (MaxAdFormat) bridge, (MaxAdViewAdapterListener) adUnitId, (MaxAdapterResponseParameters) adm, (Activity) loadCallback, (NativeAd) ad, (MolocoAdError.AdCreateError) loadError);
            default:
                {
                    final Handler handler = (Handler) this.handler;
                    final com.moloco.sdk.internal.unity_bridge.internal.com5_2 bridge = (com.moloco.sdk.internal.unity_bridge.internal.com5_2) this.bridge;
                    final String adUnitId = (String) this.adUnitId;
                    final String adm = (String) this.adm;
                    final MolocoUnityLoadCallback loadCallback = (MolocoUnityLoadCallback) this.loadCallback;
                    final InterstitialAd interstitialAd = (InterstitialAd) ad;
                    final MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) loadError;

                    // A non-null creation error takes priority over the ad argument. The error is
                    // reported through the posted com2_2 runnable, and nothing is looked up,
                    // destroyed or loaded.
                    if (adCreateError != null)
                    {
                        // Show error result on UI thread
                        handler.post(new com.ironsource.adapters.applovin.com2_2(loadCallback, adUnitId, adCreateError, 10));

                        return Unit.INSTANCE;
                    }

                    // Look up an ad already cached for this ad unit
                    interstitialAd.getClass();
                    // The cache is reached through bridge.throws_.final_ and keyed by the ad unit
                    // id. A null result falls through to a fresh load of the new ad.
                    final InterstitialAd previousAd = (InterstitialAd) bridge.throws_.final_.get(adUnitId);

                    if (previousAd != null)
                    {
                        // Reuse the cached ad if it is already loaded
                        if (previousAd.isLoaded())
                        {
                            // Return result on UI thread
                            handler.post(new com.moloco.sdk.internal.unity_bridge.internal.Com1_2(loadCallback, adUnitId, 0));

                            return Unit.INSTANCE;
                        }
                        else
                        {
                            // Destroy old ad
                            previousAd.destroy();
                        }
                    }

                    // Load the ad
                    interstitialAd.load(adm, new com.moloco.sdk.internal.unity_bridge.internal.com2_2(bridge, adUnitId, interstitialAd, handler, loadCallback));

                    return Unit.INSTANCE;
                }
        }
    }
}
