/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal;

/** A view of a rendered ad; it follows the ad's lifecycle like any state holder. */
public interface AdViewHolder extends AdStateHolder {
}
