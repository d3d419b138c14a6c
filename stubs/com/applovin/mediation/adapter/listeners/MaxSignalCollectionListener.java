/* Stand-in for the AppLovin MAX signal listener (the SDK is not in the app); called members only. */
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
}
