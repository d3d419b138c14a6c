/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.event;

import ads.model.AdEventKey;

/** Where a component's events go: the event's key and arguments. */
public interface com3_2 {
    void throws_(AdEventKey key, Object[] args);
}
