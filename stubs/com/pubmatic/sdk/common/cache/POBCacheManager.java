/* Stand-in for a class of the PubMatic SDK (the SDK is not in the app); called members only. */
package com.pubmatic.sdk.common.cache;

import android.content.Context;

/** Caches the publisher's profiles: whether the last profile request got one. */
public class POBCacheManager {
    public volatile boolean profileLoaded;

    /** Hears whether a profile was got. */
    public interface ProfileResultListener {
        void onProfileResult(boolean success);
    }

    public static void default_(POBCacheManager manager, Context context, boolean success) {
        manager.profileLoaded = success;
    }
}
