/* Stand-in for a type of the Audience Network SDK (the SDK is not in the app); called members only. */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

/** Makes the SDK's sides of the ad views. */
public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
