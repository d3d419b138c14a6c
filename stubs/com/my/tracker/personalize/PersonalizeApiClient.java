/* Stand-in for the myTracker personalization client (the SDK is not in the app); called members only. */
package com.my.tracker.personalize;

import android.os.Handler;

/** Sends personalization requests; there is no myTracker server, so none is sent and none completes. */
public final class PersonalizeApiClient {
    /** Told when a request completes. */
    public interface OnCompleteListener {
    }

    public static void default_(PersonalizeApiClient client, String endpoint, PersonalizeRequest request,
                                Handler handler, OnCompleteListener listener) {
    }
}
