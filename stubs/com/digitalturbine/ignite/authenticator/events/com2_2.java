/* Stand-in for a bundled Digital Turbine Ignite internal (machine-made name); called members only. */
package com.digitalturbine.ignite.authenticator.events;

/** The error kinds an Ignite error event carries. */
public enum com2_2 {
    IGNITE_SERVICE_UNAVAILABLE
}
