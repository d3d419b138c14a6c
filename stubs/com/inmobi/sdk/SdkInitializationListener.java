/* Stand-in for a class of the InMobi SDK (the SDK is not in the app); called members only.
 * A type the app's merged dispatchers cast to; nothing is called on it. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
