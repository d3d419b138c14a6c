/*
 * Packs six two-argument callbacks into one Function2, chosen by kind and fed four captured values
 * whose types depend on that kind. Kinds 0 and 1 deliver a created banner or native ad plus its
 * creation error to MolocoMediationAdapter.while_ or default_. The fallback branch does the same
 * through MolocoBannerAdapter.default_ with a BannerSmashListener. Kinds 2 to 4 call Compose
 * renderers with the composer argument and return Unit. The typed four-argument constructor fixes
 * kind to 1.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g1_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.nul;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import listeners.FlagSettingListener;

public final class MolocoCompositeCallback
        implements Function2
{
    /**
     * Branch selector: 0 banner result via while_, 1 native result via default_, 2 to 4 Compose
     * renderers, every other value MolocoBannerAdapter.default_.
     */
    public final int kind;
    public final Object owner;         // either MolocoMediationAdapter or Modifier or Activity or nul or BannerSmashListener
    public final Object listener;      // either MaxAdFormat or MaxNativeAdAdapterListener or String or lpt9_2 or Function0 or MolocoBannerAdapter
    public final Object context;       // either MaxAdViewAdapterListener or Activity or Function0 or Function2 or FrameLayout.LayoutParams
    public final Object params;        // either MaxAdapterResponseParameters or g1_2 or a_2 or Modifier or String

    // ---------------------------------------------------------------------------------------------------

    public MolocoCompositeCallback(MolocoMediationAdapter owner, MaxNativeAdAdapterListener listener, MaxAdapterResponseParameters params, Activity context)
    {
        kind = 1;
        this.owner = owner;
        this.listener = listener;
        this.params = params;
        this.context = context;
    }

    // ---------------------------------------------------------------------------------------------------

    public MolocoCompositeCallback(Object owner, Object listener, Object context, Object params, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.params = params;
    }

    public MolocoCompositeCallback(Object owner, Object listener, FlagSettingListener context, Object params, int kind, int x)
    {
        this.kind = x;
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.params = params;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final Object invoke(Object composer, Object state)
    {
        switch (kind)
        {
            case 0:
                // In the ad branches the two invoke arguments are reused: composer holds the
                // created Banner or NativeAd, and state holds the creation error.
                return MolocoMediationAdapter.while_((MolocoMediationAdapter) owner, (MaxAdFormat) listener, (MaxAdViewAdapterListener) context, (MaxAdapterResponseParameters) params, (Banner) composer, (MolocoAdError.AdCreateError) state);
            case 1:
                return MolocoMediationAdapter.default_((MolocoMediationAdapter) owner, (MaxNativeAdAdapterListener) listener, (MaxAdapterResponseParameters) params, (Activity) context, (NativeAd) composer, (MolocoAdError.AdCreateError) state);
            case 2:
                // The Compose branches ignore state and always return Unit. The trailing integer
                // literal differs per renderer (385 here, 1 in kinds 3 and 4) and is passed
                // unchanged.
                b_2.throws_((Modifier) owner, (String) listener, (Function0) context, (g1_2) params, (Composer) composer, 385);
                return Unit.INSTANCE;
            case 3:
                j_2.throw_((Activity) owner, (lpt9_2) listener, (Function2) context, (a_2) params, (Composer) composer, 1);
                return Unit.INSTANCE;
            case 4:
                l.throws_((nul) owner, (Function0) listener, (Function0) context, (Modifier) params, (Composer) composer, 1);
                return Unit.INSTANCE;
            default:
                // Reached for every kind not matched above, including negative values. owner must
                // be a BannerSmashListener and listener the MolocoBannerAdapter instance.
                return MolocoBannerAdapter.default_((BannerSmashListener) owner, (MolocoBannerAdapter) listener, (FrameLayout.LayoutParams) context, (String) params, (Banner) composer, (MolocoAdError.AdCreateError) state);
        }
    }
}
