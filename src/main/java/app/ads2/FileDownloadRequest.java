/*
 * Downloads one file into a cache file through a GET request task and reports how the download
 * goes to an optional listener. The constructor fixes the method, placement, ad type and target
 * file in the parent task and keeps the reachability source, listener and app id for later use.
 * newEmptyResult builds the request headers from the app id, a client string and the current
 * connection type. The progress, success and error callbacks each pass the cache file's name along
 * with their data and do nothing when no listener was given.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import hu.selronia.tibowa.db.DbResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FileDownloadRequest extends AdRequestTask {
    public final AdOwnerFragment reachability;
    public final DownloadListener listener;
    public final String appId;

    public FileDownloadRequest(AdOwnerFragment adOwnerFragment, File cacheFile, String placement, DownloadListener listener, AdBindingHolder adType, String appId) {
        super(HttpMethod.GET, placement, adType, cacheFile);
        this.reachability = adOwnerFragment;
        this.listener = listener;
        this.appId = appId;
        // Every download of this kind runs in ASYNC dispatch mode.
        this.priority = DispatchMode.ASYNC;
    }

    @Override
    public final DbResult newEmptyResult() {
        AdOwnerFragment adOwnerFragment;
        Map<String, String> hashMapOf = new HashMap<String, String>();
        hashMapOf.put("X-Chartboost-App", this.appId);
        hashMapOf.put("X-Chartboost-Client", "Chartboost-Android-SDK  9.10.2");
        adOwnerFragment = this.reachability;
        // Without a reachability source the header is still sent, because String.valueOf on a null
        // reference gives the text "null".
        hashMapOf.put("X-Chartboost-Reachability", String.valueOf(adOwnerFragment != null ? adOwnerFragment.getConnectionType() : null));
        return new DbResult(hashMapOf, null, null, 21);
    }

    @Override
    public final void onProgress(String eventType, long progress) {
        DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            File file = cacheFile;
            String name = file.getName();
            // Progress is passed through as given, with the file name added so the listener can
            // tell which cached file the progress is for.
            downloadListener.onProgress(eventType, name, progress, null);
        }
    }

    @Override
    public final void onSuccess(Object data, ServerResponse response) {
        DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            File file = cacheFile;
            String name = file.getName();
            downloadListener.onSuccess(placement, name);
        }
    }

    @Override
    public final void onError(CBError error, ServerResponse response) {
        DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            File file = cacheFile;
            String name = file.getName();
            // Failures carry the placement, the file name and the unchanged CBError.
            downloadListener.onFailure(placement, name, error);
        }
    }
}
