/* Stand-in for a bundled Appodeal internal; called members only. A version string as a rule value. */
package com.appodeal.ads.utils;

public final class Version {
    public final String value;

    public Version(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
