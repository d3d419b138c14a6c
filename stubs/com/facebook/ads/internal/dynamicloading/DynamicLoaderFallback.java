/* Stand-in for a class of the Audience Network SDK (the SDK is not in the app); called members only.
 * The tree only takes its class loader for the proxies it builds. */
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFallback {
}
