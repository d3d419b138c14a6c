/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering;

/** What a component is rendered with. */
public interface com4_2 {
}
