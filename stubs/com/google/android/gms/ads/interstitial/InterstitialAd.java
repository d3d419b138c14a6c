/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class InterstitialAd
{
    /** No ad server: the callback hears no-fill on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();
}
