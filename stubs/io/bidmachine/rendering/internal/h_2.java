/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

/** What an impression check reports to (nothing listens here). */
public class h_2 {
}
