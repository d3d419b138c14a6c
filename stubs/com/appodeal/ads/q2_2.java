/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

public final class q2_2 {
    private q2_2() {
    }

    /** The status text of a network entry as it is named in the list: the given text, trimmed ("" for none). */
    public static String finally_(String status) {
        return status == null ? "" : status.trim();
    }
}
