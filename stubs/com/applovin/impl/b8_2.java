/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only. */
package com.applovin.impl;

public class b8_2 {
    /** Orders entries by their order value. */
    public static int throws_(c8_2 a, c8_2 b) {
        return Integer.compare(a.a, b.a);
    }
}
