/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

/** A loaded native ad; none is ever loaded here, so only its shape is kept. */
public abstract class NativeAd
{
    public interface OnNativeAdLoadedListener
    {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Image getIcon();

    public abstract com.google.android.gms.ads.MediaContent getMediaContent();

    /** One image asset of the ad. */
    public abstract static class Image
    {
        public abstract android.graphics.drawable.Drawable getDrawable();
    }

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();
}
