/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal;

/** A countdown of a rendered ad, advanced one tick at a time on the main thread. */
public interface AdTimer {
    void onTick();
}
