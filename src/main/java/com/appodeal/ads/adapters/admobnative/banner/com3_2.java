/*
 * Fills a NativeAdView's banner layout with a loaded ad's headline, body, call-to-action and icon,
 * registers those views, then attaches the ad. The layout must contain every id looked up here,
 * because the found views are used without null checks.
 */
package com.appodeal.ads.adapters.admobnative.banner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appodeal.ads.adapters.admob.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class com3_2 {

    public static final void throws_(NativeAdView nativeAdView, NativeAd nativeAd) {
        TextView titleText = nativeAdView.findViewById(R.id.apd_admob_banner_headline);
        TextView descriptionText = nativeAdView.findViewById(R.id.apd_admob_banner_body);
        Button button = nativeAdView.findViewById(R.id.apd_admob_banner_cta);
        MediaView mediaView = nativeAdView.findViewById(R.id.apd_admob_banner_media);
        // The media view is hidden, so the banner shows only text, button and icon.
        mediaView.setVisibility(View.GONE);

        titleText.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(titleText);

        descriptionText.setText(nativeAd.getBody());
        // The selected state is what lets a TextView set to marquee ellipsizing scroll long body
        // text.
        descriptionText.setSelected(true);
        nativeAdView.setBodyView(descriptionText);

        button.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(button);

        ImageView imageView = nativeAdView.findViewById(R.id.apd_admob_banner_icon);
        NativeAd.Image icon = nativeAd.getIcon();
        // Without an icon, the image view is hidden rather than left empty.
        if (icon != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setClipToOutline(true);
            imageView.setImageDrawable(icon.getDrawable());
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Attached last, after every asset view has been registered with the NativeAdView.
        nativeAdView.setNativeAd(nativeAd);
    }

}
