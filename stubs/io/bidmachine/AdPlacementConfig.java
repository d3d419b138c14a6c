/* Stand-in for the BidMachine SDK's placement settings (a bid token request's placement); called members only. */
package io.bidmachine;

/** A placement's settings as a token request carries them; the launcher's code reads none of them. */
public final class AdPlacementConfig {
}
