/* Stand-in for a class of the ironSource mediation SDK (the SDK is not in the app); called members only. */
package com.ironsource.mediationsdk.sdk;

/** Receives one network's banner events; with no network in the app, none arrives. */
public interface BannerSmashListener {
}
