/* Stand-in for the Moloco SDK's core service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.core;

/** The SDK's core service (nothing is read from it here). */
public final class CoreService {
    public CoreService() {
    }
}
