/* Stand-in for the Moloco SDK's running SDK instance type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal;

/** A running SDK instance; none is ever assigned here. */
public interface SdkInstance {
}
