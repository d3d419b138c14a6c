/* Stand-in for the Moloco SDK's internal SDK state (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal;

/** The SDK's internal state (nothing is read from it here). */
public final class SdkInternal {
    public SdkInternal() {
    }
}
