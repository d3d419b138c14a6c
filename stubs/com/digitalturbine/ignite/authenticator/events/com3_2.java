/* Stand-in for a bundled Digital Turbine Ignite internal (machine-made name); called members only. */
package com.digitalturbine.ignite.authenticator.events;

/** The event kinds the Ignite client reports. */
public enum com3_2 {
    ONE_DT_GENERAL_ERROR
}
