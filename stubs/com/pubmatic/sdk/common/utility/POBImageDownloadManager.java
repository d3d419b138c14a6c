/* Stand-in for a class of the PubMatic SDK (the SDK is not in the app); called members only. */
package com.pubmatic.sdk.common.utility;

import java.util.Map;

/** Downloads an ad's images. */
public class POBImageDownloadManager {
    /** Hears the downloaded images by URL. */
    public interface POBImageDownloadListener {
        void onComplete(Map map);
    }
}
