/*
 * Handles the end of an ad's asset download. On success it marks the request FINISH_SUCCESS
 * through the loader. If the ad unit needs caching, it also asks the cache scheduler to fetch the
 * video, unless that filename already reports enabled. On failure, the listener reports an
 * assets-download error, drops the request, clears its ad unit and resets its loading flag. Both
 * loader and listener are cast to ClientConfig, so any other type passed in throws
 * ClassCastException.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import app.util3.ExceptionThrower;

public final class AssetDownloadCallback implements BooleanCallback {
    public final AdUnit adUnit;
    public final AdNetworkHolder listener;
    public final AssetLoader loader;
    public final AdContext2 host;
    public final AppRequest session;

    public AssetDownloadCallback(AdContext2 host, AppRequest session, AdUnit adUnit, AssetLoader loader, AdNetworkHolder listener) {
        this.host = host;
        this.session = session;
        this.adUnit = adUnit;
        this.loader = loader;
        this.listener = listener;
    }

    @Override // app.ads2.BooleanCallback
    public final void onResult(boolean z) {
        DownloadResult downloadResult;
        AdContext2 host = this.host;
        // The getClass() calls act as null checks: a null field throws NullPointerException before
        // any state changes.
        host.getClass();
        AppRequest request = this.session;
        request.getClass();
        AdUnit adUnit = this.adUnit;
        adUnit.getClass();
        AssetLoader loader = this.loader;
        loader.getClass();
        AdNetworkHolder listener = this.listener;
        listener.getClass();
        if (z) {
            AdCacheBridge scheduler = host.scheduler;
            ((ClientConfig) loader).setStatus(request, LoadStatus.FINISH_SUCCESS);
            if (adUnit.needsCaching) {
                String filename = adUnit.videoFilename;
                if (!scheduler.isEnabled(filename)) {
                    // The result is SUCCESS whether this request was sent or skipped because the
                    // filename was already enabled.
                    scheduler.requestAd(adUnit.videoUrl, filename, false, null);
                }
                downloadResult = DownloadResult.SUCCESS;
            } else {
                downloadResult = DownloadResult.READY_TO_SHOW;
            }
        } else {
            if (z) {
                app.util3.ExceptionThrower.throwNoWhenBranch();
                return;
            }
            downloadResult = DownloadResult.FAILURE;
        }
        ClientConfig clientConfig = (ClientConfig) listener;
        downloadResult.getClass();
        switch (downloadResult.ordinal()) {
            // Ordinal 0 undoes the load: the error is reported, the request is removed and
            // unlinked from its ad unit, and isLoading is cleared.
            case 0:
                clientConfig.reportError(request, CBError.com2_2.ASSETS_DOWNLOAD_FAILURE);
                clientConfig.removeRequest(request);
                request.adUnit = null;
                clientConfig.isLoading.set(false);
                return;
            // The other two ordinals only log a debug line and change no state.
            case 1:
                AdLog.debug("onAssetDownloaded: Ready to show", (Throwable) null);
                return;
            case 2:
                AdLog.debug("onAssetDownloaded: Success", (Throwable) null);
                return;
            default:
                return;
        }
    }
}
