/* Stand-in for a class of the Audience Network SDK (the SDK is not in the app); called members only.
 * The listener of the SDK's start and the result it is told. */
package com.facebook.ads;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
