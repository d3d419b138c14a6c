/* Stand-in for a class of the AppLovin SDK (the SDK is not in the app); called members only. */
package com.applovin.sdk;

/** A banner size. */
public final class AppLovinAdSize {
}
