/* Stand-in for the BidMachine SDK's bid token callback; called members only. */
package io.bidmachine;

/** Hears of a requested bid token; the launcher's code calls none of its members. */
public interface BidTokenCallback {
}
