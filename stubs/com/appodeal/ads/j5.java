/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

/** What consent lets the SDK pass on of the location. */
public interface j5 {
    boolean canSendLocation();

    boolean canSendLocationType();
}
