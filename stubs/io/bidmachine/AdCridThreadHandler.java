/* Stand-in for a bundled BidMachine internal (the creative-id monitor's posted step); called members only. */
package io.bidmachine;

/**
 * The creative-id monitor's step, run on the SDK's thread. The monitor is not in the app (no bid turns
 * it on: the ad extension's crid monitoring is off), so a step has nothing to check.
 */
public final class AdCridThreadHandler {
    public static void handle(AdCridThreadHandler handler) {
    }
}
