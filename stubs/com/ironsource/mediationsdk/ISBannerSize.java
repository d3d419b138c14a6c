/* Stand-in for a class of the ironSource mediation SDK (the SDK is not in the app); called members only. */
package com.ironsource.mediationsdk;

/** A banner's requested size. */
public final class ISBannerSize {
}
