package hu.selronia.tibowa.uimanager;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;

import java.util.List;

import app.device.AppContext;

/**
 * Appodeal's native callbacks: a loaded ad goes to the newest native host (AppodealAd.currentNative),
 * a failed load to its failure path, a shown ad is counted. Errors are logged, not thrown.
 */
public final class AppodealNativeCallbacks implements NativeCallbacks {

    @Override
    public final void onNativeLoaded() {
        try {
            AppodealAd host = AppodealAd.currentNative;
            if (host != null) {
                List<NativeAd> ads = Appodeal.getNativeAds(1);
                if (!ads.isEmpty()) {
                    host.handleNativeLoaded(ads.get(0));
                }
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onNativeLoaded()", e);
        }
    }

    @Override
    public final void onNativeFailedToLoad() {
        try {
            AppodealAd host = AppodealAd.currentNative;
            if (host != null) {
                host.handleNativeFailed();
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onNativeFailedToLoad()", e);
        }
    }

    @Override
    public final void onNativeShown(NativeAd nativeAd) {
        AdsHolder.manager.onAdShown(AdNetwork.APPODEAL, AdFormat.NATIVE);
    }

    @Override
    public final void onNativeShowFailed(NativeAd nativeAd) {
    }

    @Override
    public final void onNativeClicked(NativeAd nativeAd) {
    }

    @Override
    public final void onNativeExpired() {
    }
}
