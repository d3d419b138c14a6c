/*
 * Loads a native ad through one of four network paths, chosen by an integer fixed at construction,
 * and reports the result through the unified native callback. Index 0 builds an IabNativeAd at
 * once from a JSON payload. Indexes 1 and 2 hand loading to InMobi and Meta SDK objects, whose
 * listeners report back later. Every other index uses the myTarget native ad. Each branch casts
 * the generic params, ad unit params and callback to the types its network expects, so callers
 * must pass matching objects or a ClassCastException is thrown.
 */
package com.appodeal.ads.adapters.iab.appodeal.native_ad;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.ImageData;
import com.appodeal.ads.MediaAssets;
import com.appodeal.ads.NativeMediaViewContentType;
import com.appodeal.ads.VideoData;
import com.appodeal.ads.adapters.iab.appodeal.AppodealIabNativeParams;
import com.appodeal.ads.adapters.iab.unified.IabAdTracker;
import com.appodeal.ads.adapters.inmobi.InMobiNativeParams;
import com.appodeal.ads.adapters.inmobi.native_ad.InMobiNativeListener;
import com.appodeal.ads.adapters.meta.MetaNativeParams;
import com.appodeal.ads.adapters.meta.native_ad.MetaNativeAdListener;
import com.appodeal.ads.adapters.mytarget.MyTargetNativeParams;
import com.appodeal.ads.adapters.bidmachine.native_ad.BidMachineNativeCallback;
import com.appodeal.ads.ext.JsonExtKt;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.inmobi.ads.InMobiNative;
import com.my.target.common.CustomParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiSdkNativeLoader extends UnifiedNative {
    // Selects which ad network loads the native ad.
    public final int networkIndex;

    /**
     * The index is not checked, so any value other than 0, 1 or 2 (for example 7 or -1) takes the
     * myTarget default branch in load.
     */
    public MultiSdkNativeLoader(int i) {
        this.networkIndex = i;
    }

    private final void emptyStepOne() {
    }

    private final void emptyStepTwo() {
    }

    private final void emptyStepThree() {
    }

    private final void emptyStepFour() {
    }

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) throws JSONException {
        switch (this.networkIndex) {
            case 0:
                UnifiedNativeParams params = (UnifiedNativeParams) unifiedAdParams;
                AppodealIabNativeParams network = (AppodealIabNativeParams) adUnitParams;
                UnifiedNativeCallback callback = (UnifiedNativeCallback) unifiedAdCallback;
                Context applicationContext = contextProvider.getApplicationContext();
                // getString throws JSONException when the key is missing, and that exception
                // leaves load without any callback being called; title and description below
                // behave the same way.
                String clickUrl = network.payload.getString("click_url");
                IabAdTracker tracker = new IabAdTracker(network.trackingUrl, network.trackingId);
                NativeMediaViewContentType nativeMediaContentType = params.getNativeMediaContentType();
                NativeMediaViewContentType nativeMediaViewContentType = NativeMediaViewContentType.NoVideo;
                VideoData.Remote video = null;
                // The payload's video URL is read only when the requested media type is something
                // other than NoVideo, so with NoVideo the media assets never carry a video.
                if (nativeMediaViewContentType != nativeMediaContentType) {
                    JSONObject payload = network.payload;
                    String videoUrl = JsonExtKt.getStringOrNull(payload, "video_url");
                    if (videoUrl != null) {
                        video = new VideoData.Remote(videoUrl);
                    }
                }
                JSONObject iconJson = network.payload;
                String iconUrl = JsonExtKt.getStringOrNull(iconJson, "icon");
                ImageData.Remote icon = iconUrl != null ? new ImageData.Remote(iconUrl) : null;
                JSONObject imageJson = network.payload;
                // Unlike the icon lookup, this call passes a fixed default URL as a third argument
                // for when the payload has no "image" key.
                String imageUrl = JsonExtKt.getStringOrNull(imageJson, "image", "https://cdn.example/images/native-image.jpg");
                MediaAssets mediaAssets = new MediaAssets(icon, imageUrl != null ? new ImageData.Remote(imageUrl) : null, video);
                String title = network.payload.getString("title");
                String description = network.payload.getString("description");
                JSONObject ctaJson = network.payload;
                String callToAction = JsonExtKt.getStringOrNull(ctaJson, "button");
                // A missing button label becomes an empty string rather than null.
                if (callToAction == null) {
                    callToAction = "";
                }
                // optDouble returns NaN when "rating" is absent or not numeric, and NaN is turned
                // into null here. For example, a rating of 4.5 reaches the ad as 4.5f, while a
                // missing rating reaches it as 0f.
                Double rating = Double.valueOf(network.payload.optDouble("rating"));
                if (!(!rating.isNaN())) {
                    rating = null;
                }
                callback.onAdLoaded(new IabNativeAd(mediaAssets, params, applicationContext, clickUrl, tracker, title, description, callToAction, (float) (rating != null ? rating.doubleValue() : 0.0d)));
                return;
            case 1:
                UnifiedNativeParams params2 = (UnifiedNativeParams) unifiedAdParams;
                InMobiNativeParams network2 = (InMobiNativeParams) adUnitParams;
                UnifiedNativeCallback callback2 = (UnifiedNativeCallback) unifiedAdCallback;
                Activity resumedActivity = contextProvider.getResumedActivity();
                // The InMobi native ad is built on the resumed activity. If no activity is
                // resumed, the load fails at once with InternalError and no SDK object is created.
                if (resumedActivity == null) {
                    callback2.onAdLoadFailed(LoadingError.InternalError);
                    return;
                }
                InMobiNative inMobiNative = new InMobiNative(resumedActivity, network2.payload, new InMobiNativeListener(callback2));
                // The extras go to the SDK through a raw Map cast before load is called, so they
                // are part of the request.
                inMobiNative.setExtras((Map) network2.extras);
                inMobiNative.load();
                return;
            case 2:
                UnifiedNativeParams params3 = (UnifiedNativeParams) unifiedAdParams;
                MetaNativeParams network3 = (MetaNativeParams) adUnitParams;
                UnifiedNativeCallback callback3 = (UnifiedNativeCallback) unifiedAdCallback;
                NativeAdBase nativeAd = new NativeAd(contextProvider.getApplicationContext(), network3.payload);
                // The ALL cache flag asks the Meta SDK to cache all media for the ad, and
                // MetaNativeAdListener relays the outcome to the callback.
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new MetaNativeAdListener(callback3)).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                return;
            default:
                UnifiedNativeParams params4 = (UnifiedNativeParams) unifiedAdParams;
                MyTargetNativeParams network4 = (MyTargetNativeParams) adUnitParams;
                UnifiedNativeCallback callback4 = (UnifiedNativeCallback) unifiedAdCallback;
                Context applicationContext2 = contextProvider.getApplicationContext();
                com.my.target.nativeads.NativeAd nativeAd2 = new com.my.target.nativeads.NativeAd(network4.payload, applicationContext2);
                CustomParams customParams = nativeAd2.getCustomParams();
                // Custom params are copied onto the ad's own CustomParams before load, so they are
                // included in the request.
                network4.applyCustomParams(customParams);
                nativeAd2.setCachePolicy(0);
                nativeAd2.setListener(new BidMachineNativeCallback(callback4, 2));
                nativeAd2.load();
                return;
        }
    }

    @Override
    public final void onDestroy() {
        int i = this.networkIndex;
    }
}
