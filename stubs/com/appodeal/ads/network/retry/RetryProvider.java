/* Stand-in for the Appodeal SDK core (not in the tree): decides whether a request is retried; called members only.
 * The (policy, mask, marker) constructor is the form callers use for an omitted argument (a set bit of mask leaves
 * the policy out). No SDK server is linked, so nothing is retried. */
package com.appodeal.ads.network.retry;

public final class RetryProvider {
    public final Object policy;

    public RetryProvider(Object policy, int mask, Object marker) {
        this.policy = (mask & 1) != 0 ? null : policy;
    }

    public boolean isRetryEnabled() {
        return false;
    }
}
