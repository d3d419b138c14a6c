/* Stand-in for a bundled AppLovin internal (machine-made name); called members only.
 * b_2 maps one value to another. */
package com.applovin.impl;

public final class s3 {
    private s3() {
    }

    public interface b_2 {
        Object a(Object value);
    }
}
