/* Stand-in for the Chartboost SDK's asset download listener (renamed into app.ads2; in no file of the tree); called
 * members only, as app.ads2.FileDownloadRequest calls them. */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

/** Hears one file download: its progress, its end, or its failure; files are named by their file name. */
public interface DownloadListener {
    void onProgress(String eventType, String fileName, long progress, Object extra);

    void onSuccess(String placement, String fileName);

    void onFailure(String placement, String fileName, CBError error);
}
