/* Stand-in for a bundled Appodeal internal (the storage facade, machine-made name); called members only. */
package com.appodeal.ads.storage;

/** The storage the segments write to (throws_). */
public final class e_2 {
    public final b_2 throws_ = new b_2();
}
