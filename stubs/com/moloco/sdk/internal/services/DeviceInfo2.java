/* Stand-in for the Moloco SDK's device information service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

/** The device information service (nothing is read from it here). */
public final class DeviceInfo2 {
    public DeviceInfo2() {
    }
}
