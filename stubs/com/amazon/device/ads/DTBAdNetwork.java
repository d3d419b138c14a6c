/* Stand-in for the Amazon Publisher Services SDK: no ad server here; every bid request ends in no fill. */
package com.amazon.device.ads;

public enum DTBAdNetwork {
    CUSTOM_MEDIATION
}
