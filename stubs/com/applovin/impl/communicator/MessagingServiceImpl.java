/* Stand-in for a class of the AppLovin SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void throws_(CommunicatorMessageImpl message) {
    }
}
