/* Stand-in for a class of the InMobi SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b(SdkInitializationListener listener, String accountId) {
    }
}
