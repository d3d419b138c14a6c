/*
 * Adapts Yandex native ads to the unified native interface. load turns the ad-unit parameters into
 * a NativeAdRequestConfiguration and passes it, with the unified callback wrapped in a
 * BidMachineNativeCallback, to loadNativeAd. Each YandexNativeAdApi method checks its context and
 * options for null, then forwards to the delegate taken from YandexAdapter.nativeAdApi when the
 * instance is built.
 */
package com.appodeal.ads.adapters.yandex.native_ad;

import android.content.Context;
import android.location.Location;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.bidmachine.native_ad.BidMachineNativeCallback;
import com.appodeal.ads.adapters.iab.vast.unified.AdCallbackBridge;
import com.appodeal.ads.adapters.yandex.YandexAdapter;
import com.appodeal.ads.adapters.yandex.YandexNativeAdApi;
import com.appodeal.ads.adapters.yandex.YandexNativeAdParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.util.Map;

public final class YandexNativeUnifiedAd extends UnifiedNative implements YandexNativeAdApi {
    /**
     * Resolved once per instance at construction, and all three API methods forward to it.
     */
    public final YandexNativeAdApi delegate = (YandexNativeAdApi) YandexAdapter.nativeAdApi.getValue();

    /**
     * Nothing to release, because the class holds no ad state besides the delegate.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void prepareAd(Context context, AdRequestConfiguration options, AdCallbackBridge callback) {
        // The getClass() calls act as null checks, so a null context or options throws
        // NullPointerException before the delegate is reached. The callback is not checked.
        context.getClass();
        options.getClass();
        this.delegate.prepareAd(context, options, callback);
    }

    @Override
    public final void loadNativeAd(Context context, NativeAdRequestConfiguration configuration, BidMachineNativeCallback bidMachineNativeCallback) {
        context.getClass();
        configuration.getClass();
        this.delegate.loadNativeAd(context, configuration, bidMachineNativeCallback);
    }

    @Override
    public final void loadVastAd(Context context, AdRequestConfiguration options, AdCallbackBridge callback) {
        context.getClass();
        options.getClass();
        this.delegate.loadVastAd(context, options, callback);
    }

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback callback) {
        // The casts assume the caller passes the native-specific subtypes, and any other type
        // throws ClassCastException before the null checks run.
        UnifiedNativeParams unifiedAdParams = (UnifiedNativeParams) adParams;
        YandexNativeAdParams yandexAdParams = (YandexNativeAdParams) adUnitParams;
        UnifiedNativeCallback unifiedAdCallback = (UnifiedNativeCallback) callback;
        contextProvider.getClass();
        unifiedAdParams.getClass();
        yandexAdParams.getClass();
        unifiedAdCallback.getClass();
        // The application context, not an activity, is what the request is loaded with.
        Context applicationContext = contextProvider.getApplicationContext();
        String adUnitId = yandexAdParams.adUnitId;
        NativeAdRequestConfiguration.Builder builder = new NativeAdRequestConfiguration.Builder(adUnitId);
        builder.setShouldLoadImagesAutomatically(true);
        Location location = yandexAdParams.location;
        // Location and extra parameters are optional, and a null value leaves the builder's
        // default in place.
        if (location != null) {
            builder.setLocation(location);
        }
        Map parameters = yandexAdParams.parameters;
        if (parameters != null) {
            builder.setParameters(parameters);
        }
        // Goes through this class's own loadNativeAd, so the context and configuration are
        // null-checked again before the delegate receives them.
        loadNativeAd(applicationContext, builder.build(), new BidMachineNativeCallback(unifiedAdCallback, (byte) 0));
    }
}
