/* Stand-in for a class of the ironSource mediation SDK (the SDK is not in the app); called members only. */
package com.ironsource.adapters.pangle;

/** Forwards a Pangle banner's events to the mediation listener. */
public final class PangleBannerAdListener {
}
