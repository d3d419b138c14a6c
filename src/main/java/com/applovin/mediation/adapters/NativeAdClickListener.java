/*
 * Click listener that forwards each click, with the clicked view and the NativeAd captured at
 * construction, to the static MolocoMediationAdapter.MaxMolocoNativeAd.throws_. One instance can
 * be attached to several views of the same ad.
 */
package com.applovin.mediation.adapters;

import android.view.View;

import com.moloco.sdk.publisher.NativeAd;

public final class NativeAdClickListener
        implements View.OnClickListener
{
    public final NativeAd nativeAd;

    // ---------------------------------------------------------------------------------------------------

    public NativeAdClickListener(NativeAd nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final void onClick(final View view)
    {
        MolocoMediationAdapter.MaxMolocoNativeAd.throws_(nativeAd, view);
    }
}
