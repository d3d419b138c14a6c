/* Stand-in for a bundled Sentry internal (machine-made name: its hint helpers); called members only. */
package io.sentry.util;

import io.sentry.r_2;

public final class com4_2 {
    private com4_2() {
    }

    /** A new hint carrying the given type-check hint. */
    public static r_2 throws_(Object typeCheckHint) {
        r_2 hint = new r_2();
        hint.set("sentry:typeCheckHint", typeCheckHint);
        return hint;
    }
}
