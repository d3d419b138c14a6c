/* Stand-in for the Appodeal SDK core (not in the tree): a request that may be sent again after a failure; called
 * members only. */
package com.appodeal.ads.network.retry;

public interface Retriable {
    boolean isRetryEnabled();
}
