/* Stand-in for a bundled BidMachine Pangle adapter internal (the adapter is not in the app); called members only.
 * A type the app's merged dispatchers take; nothing is called on it. */
package io.bidmachine.ads.networks.pangle;

public class PangleAdapter {
}
