/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal;

/** Redraws a rendered ad's part when it is due. */
public interface AdRefresher {
    void refresh();
}
