/* Stand-in for a bundled AppLovin internal (machine-made name); called members only.
 * throws_ hands the value it is given on (the SDK's own conversion is not in the app). */
package com.applovin.impl;

public final class u3_2 {
    private u3_2() {
    }

    public static Object throws_(Long value) {
        return value;
    }
}
