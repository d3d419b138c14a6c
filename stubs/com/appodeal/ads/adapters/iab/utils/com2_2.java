/* Stand-in for a bundled Appodeal adapter internal (machine-made name); called members only. */
package com.appodeal.ads.adapters.iab.utils;

/** A listener of an IAB ad whose posted step (b) is run on the main thread. */
public interface com2_2 {
    void b();
}
