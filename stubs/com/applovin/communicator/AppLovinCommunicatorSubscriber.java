/* Stand-in for the AppLovin SDK's communicator subscriber type (the SDK is not in the app); the program
 * only hands subscribers to AppLovinCommunicator.subscribe and calls none of their members. */
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
}
