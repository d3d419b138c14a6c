/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

/** Marks a progress view that draws a line (the tree calls no member of it). */
public interface con_2 {
}
