/* Stand-in for a bundled BidMachine internal; called members only. A marker its callers implement: no member is called. */
package io.bidmachine.util;

public interface RendererStateListener {
}
