/*
 * Runnable that passes its MediaView to the static throws_ of one of two AutoMeasuringMediaView
 * classes, chosen by kind: 0 selects the GoogleAdManagerMediationAdapter class and any other value
 * the GoogleMediationAdapter class. The stored view must be an instance of the matching class, or
 * the cast throws ClassCastException.
 */
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.nativead.MediaView;

public final class MediaViewMeasureTask
        implements Runnable
{
    public final int kind;
    public final MediaView mediaView;

    // ---------------------------------------------------------------------------------------------------

    public MediaViewMeasureTask(MediaView mediaView, int kind)
    {
        this.kind = kind;
        this.mediaView = mediaView;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                GoogleAdManagerMediationAdapter.AutoMeasuringMediaView.throws_((GoogleAdManagerMediationAdapter.AutoMeasuringMediaView) this.mediaView);
                break;
            default:
                GoogleMediationAdapter.AutoMeasuringMediaView.throws_((GoogleMediationAdapter.AutoMeasuringMediaView) this.mediaView);
                break;
        }
    }
}
