/* Stand-in for the Moloco SDK's device settings service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

/** The device's settings; getDeviceInfo gives the device information requests carry. */
public interface DeviceSettings {
    Object getDeviceInfo();
}
