/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

/** The frame that shows an Appodeal native ad's assets in the views it is given. */
public class NativeAdView extends FrameLayout
{
    private Position adChoicesPosition = Position.END_TOP;
    private View mediaView;
    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private View iconView;
    private View ratingView;
    private View adAttributionView;
    private NativeAd nativeAd;
    private String placement;

    public NativeAdView(Context context)
    {
        super(context);
    }

    public void setAdChoicesPosition(Position position) { adChoicesPosition = position; }
    public Position getAdChoicesPosition() { return adChoicesPosition; }
    public void setMediaView(View view) { mediaView = view; }
    public void setTitleView(View view) { titleView = view; }
    public void setDescriptionView(View view) { descriptionView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setRatingView(View view) { ratingView = view; }
    public void setAdAttributionView(View view) { adAttributionView = view; }

    public void registerView(NativeAd ad, String placement)
    {
        this.nativeAd = ad;
        this.placement = placement;
    }

    public void unregisterView()
    {
        nativeAd = null;
    }

    public void destroy()
    {
        unregisterView();
        removeAllViews();
    }
}
