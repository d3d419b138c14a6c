/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

import android.content.Context;

/** A full-screen ad of one placement. */
public class MobileFuseInterstitialAd
{
    public interface Listener extends BaseAdListener
    {
        void onAdClosed();
    }

    private final Context context;
    private final String placementId;
    private Listener listener;
    private boolean muted;

    public MobileFuseInterstitialAd(Context context, String placementId)
    {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public void setMuted(boolean muted)
    {
        this.muted = muted;
    }

    public void loadAd()
    {
        NoFill.tell(listener);
    }

    /** Nothing is ever filled here. */
    public boolean isLoaded()
    {
        return false;
    }

    public void showAd()
    {
        if (listener != null)
        {
            listener.onAdError(AdError.AD_RUNTIME_ERROR);
        }
    }
}
