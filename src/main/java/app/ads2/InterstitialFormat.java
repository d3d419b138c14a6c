/*
 * Describes the interstitial ad format through the shared INTERSTITIAL instance, holding its
 * label, fetch and show request types and the number 24.
 */
package app.ads2;

import adtype.AdRequestType;

public final class InterstitialFormat extends AbstractOptions {

    public static final InterstitialFormat INTERSTITIAL = new InterstitialFormat("Interstitial",
            AdRequestType.INTERSTITIAL_GET,
            AdRequestType.INTERSTITIAL_SHOW,
            24);

    public InterstitialFormat(String displayName, AdRequestType getRequest, AdRequestType showRequest, int id) {
        super(displayName, getRequest, showRequest, id);
    }

    @Override
    public String toString() {
        return "Interstitial";
    }

    @Override
    public boolean equals(Object other) {
        // Any two InterstitialFormat objects are equal whatever their fields, so hashCode returns
        // one constant to match.
        if (this == other) return true;
        if (!(other instanceof InterstitialFormat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 743805773;
    }
}
