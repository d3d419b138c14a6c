/* Stand-in for a type of the Audience Network SDK (the SDK is not in the app); called members only. */
package com.facebook.ads.internal.api;

/** The SDK's side of an ad view. */
public interface AdComponentViewApi {
}
