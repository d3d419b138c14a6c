/* Stand-in for the AppLovin SDK's communicator message (the SDK is not in the app); called members only.
 * Moloco's MAX revenue provider reads its static field `final_` (the minifier's name) only to find out
 * that the class is there before it asks for the communicator; the field is never set. */
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
    public static int final_;
}
