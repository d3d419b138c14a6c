/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner slot: it is asked for an ad and stays empty. */
public abstract class BaseAdView extends FrameLayout
{
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    protected BaseAdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public AdSize getAdSize()
    {
        return adSize;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public AdListener getAdListener()
    {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener)
    {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request)
    {
        if (adUnitId == null || adSize == null)
        {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null)
            {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause()
    {
    }

    public void resume()
    {
    }

    public void destroy()
    {
        destroyed = true;
        removeAllViews();
    }

    /** What the server said about the ad shown here; none, as no ad ever fills the slot. */
    public ResponseInfo getResponseInfo()
    {
        return null;
    }
}
