/* Stand-in for a class of the Audience Network SDK (its settings bundle; the SDK is not in the app); called members only (none). */
package com.facebook.ads.internal.settings;

public class MultithreadedBundleWrapper {
}
