/*
 * Requests a Mintegral native ad through MBNativeHandler for the unified native API. With a
 * resumed activity, load builds the SDK property map for the placement and unit ids and sets video
 * support from the requested media content type. It preloads with that map, creates a handler on
 * the activity with the same map, attaches an AdCallbackBridge, and starts loading. No reference
 * is kept on this object, so onDestroy has nothing to clear.
 */
package com.appodeal.ads.adapters.mintegral.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.NativeMediaViewContentType;
import com.appodeal.ads.adapters.mintegral.MintegralAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public final class MintegralNative extends UnifiedNative {
    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams params, UnifiedAdCallback adCallback) {
        UnifiedNativeParams unifiedAdParams = (UnifiedNativeParams) adParams;
        MintegralAdUnitParams adUnitParams = (MintegralAdUnitParams) params;
        UnifiedNativeCallback callback = (UnifiedNativeCallback) adCallback;
        contextProvider.getClass();
        unifiedAdParams.getClass();
        adUnitParams.getClass();
        callback.getClass();
        Activity resumedActivity = contextProvider.getResumedActivity();
        if (resumedActivity != null) {
            Map<String, Object> nativeProperties = MBNativeHandler.getNativeProperties(adUnitParams.placementId, adUnitParams.unitId);
            nativeProperties.getClass();
            // Any content type other than NoVideo turns video on with a 1200 by 627 size. NoVideo
            // only sets videoSupport to false and leaves the two size keys unset.
            if (NativeMediaViewContentType.NoVideo != unifiedAdParams.getNativeMediaContentType()) {
                nativeProperties.put("native_video_width", 1200);
                nativeProperties.put("native_video_height", 627);
                nativeProperties.put("videoSupport", true);
            } else {
                nativeProperties.put("videoSupport", false);
            }
            // Preload and the handler both take the same map object, so both see the video
            // settings just written.
            MBridgeSDKFactory.getMBridgeSDK().preload(nativeProperties);
            MBNativeHandler mBNativeHandler = new MBNativeHandler(nativeProperties, resumedActivity);
            // The bridge is given the handler as well as the callback.
            mBNativeHandler.setAdListener(new com.appodeal.ads.adapters.iab.vast.unified.AdCallbackBridge(callback, mBNativeHandler));
            mBNativeHandler.load();
        }
    }

    @Override
    public final void onDestroy() {
    }
}
