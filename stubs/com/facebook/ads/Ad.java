/* Stand-in for the Meta Audience Network SDK's ad type (the SDK is not in the app); called members only. */
package com.facebook.ads;

public interface Ad {
    /** Releases the ad. */
    void destroy();
}
