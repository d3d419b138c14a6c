/* Stand-in for Coil's request helpers (merged class): whether a request may take an image of inexact size. */
package coil.util;

import image.request.ImageRequest;

public final class com6_2 {
    private com6_2() {
    }

    public static boolean throws_(ImageRequest request) {
        return request.getAllowInexactSize();
    }
}
