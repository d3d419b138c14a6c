/*
 * Translates Unity Ads load and show listener events into calls on one Appodeal fullscreen
 * callback. Show start, click and completion map to shown, clicked, finished and closed. A show
 * failure becomes ErrorOnCallback with the enum ordinal as its code. A successful load reports
 * nothing here, while a failed load is logged and then mapped to a LoadingError.
 */
package com.appodeal.ads.adapters.unityads;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowLoadListener implements IUnityAdsShowListener, IUnityAdsLoadListener {
    public final UnifiedFullscreenAdCallback callback;

    public UnityAdsShowLoadListener(UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        callback.printError(message, error);
        // The code is the error's enum position, so the first constant gives code 0.
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(message, Integer.valueOf(error.ordinal())));
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        callback.onAdShown();
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        callback.onAdClicked();
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Only the COMPLETED state reports onAdFinished; any other state gets just onAdClosed,
        // which is reported in every case.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Nothing to report on load.
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String errorMessage) {
        callback.printError(errorMessage, error);

        // Stays null when error is null or its ordinal is above 4, and onAdLoadFailed then
        // receives null.
        LoadingError loadingError = null;
        if (error != null) {
            // The load error is mapped by its ordinal.
            switch (error.ordinal()) {
                // For example, ordinal 3 yields NoFill and ordinal 4 yields TimeoutError.
                case 0:
                    loadingError = LoadingError.RequestVerificationFailed;
                    break;
                case 1:
                    loadingError = LoadingError.InternalError;
                    break;
                case 2:
                    loadingError = LoadingError.IncorrectAdunit;
                    break;
                case 3:
                    loadingError = LoadingError.NoFill;
                    break;
                case 4:
                    loadingError = LoadingError.TimeoutError;
                    break;
            }
        }
        callback.onAdLoadFailed(loadingError);
    }
}
