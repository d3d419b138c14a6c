// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the configuration handed to
// the initialization listener; nothing is fetched, so it holds nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
