/*
 * Translates MobileFuse native ad events into calls on the unified native callback. No fill
 * becomes `LoadingError.NoFill`, and errors are logged and then sorted by
 * `Transport.toLoadingError` into show or load failures. Expiry and clicks are forwarded
 * unchanged, while loaded and rendered events trigger nothing here.
 */
package com.appodeal.ads.adapters.mobilefuse.native_ad;

import androidx.annotation.NonNull;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.mobilefuse.sdk.AdError;
import com.mobilefuse.sdk.MobileFuseNativeAd;

import java.util.Objects;

import lpta.Transport;

public final class NativeAdListener implements MobileFuseNativeAd.Listener {
    public final UnifiedNativeCallback callback;
    public final MobileFuseNativeAd nativeAd;

    public NativeAdListener(UnifiedNativeCallback callback, MobileFuseNativeAd nativeAd) {
        this.callback = callback;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdNotFilled() {
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onAdError(@NonNull AdError error) {
        String errorMessage = error.getErrorMessage();
        Integer errorCode = error.getErrorCode();
        // Logging happens before classification, so every error is printed whichever failure path
        // follows.
        callback.printError(errorMessage, errorCode);

        // Show failures are reported as show errors, everything else as load errors
        LoadingError loadingError = Transport.toLoadingError(error);
        // Only `ShowFailed` goes to `onAdShowFailed`; every other mapped value is passed to
        // `onAdLoadFailed` as it is.
        switch (loadingError) {
            case ShowFailed:
                // `requireNonNull` throws `NullPointerException` here if the SDK supplies no
                // message, so no show error is built in that case.
                callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(Objects.requireNonNull(error.getErrorMessage()), error.getErrorCode()));
                break;
            default:
                callback.onAdLoadFailed(loadingError);
        }
    }

    @Override
    public void onAdExpired() {
        callback.onAdExpired();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdRendered() {

    }
}
