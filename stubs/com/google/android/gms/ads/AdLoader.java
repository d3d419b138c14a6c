/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad loader: each load ends in the listener's no-fill. */
public final class AdLoader
{
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void loadAd(AdRequest request)
    {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null)
            {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void loadAds(AdRequest request, int count)
    {
        loadAd(request);
    }

    public static final class Builder
    {
        private AdListener adListener;

        public Builder(Context context, String adUnitId)
        {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener)
        {
            return this;
        }

        public Builder withAdListener(AdListener listener)
        {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options)
        {
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(adListener);
        }
    }
}
