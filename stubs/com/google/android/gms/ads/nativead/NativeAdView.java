/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame that shows a native ad's assets in the views it is given. */
public class NativeAdView extends FrameLayout
{
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private View advertiserView;
    private View priceView;
    private View storeView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context)
    {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setPriceView(View view) { priceView = view; }
    public View getPriceView() { return priceView; }
    public void setStoreView(View view) { storeView = view; }
    public View getStoreView() { return storeView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public MediaView getMediaView() { return mediaView; }

    public void setNativeAd(NativeAd ad)
    {
        nativeAd = ad;
    }

    public void destroy()
    {
        nativeAd = null;
        removeAllViews();
    }
}
