/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * An SDK version string as a rule value. */
package com.appodeal.ads.utils;

public final class com7 {
    public final String value;

    public com7(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
