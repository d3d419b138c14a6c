/* Stand-in for a bundled ad SDK internal (machine-made name); called members only. */
package io.bidmachine.util;

import android.graphics.Rect;

/** Geometry helpers of the ad visibility checks. */
public final class lpt9_2 {
    private lpt9_2() {
    }

    /** The share of area's surface (0 to 1) that other covers; 0 for an empty area. */
    public static float default_(Rect area, Rect other) {
        long total = (long) area.width() * area.height();
        Rect overlap = new Rect();
        if (total <= 0 || !overlap.setIntersect(area, other)) {
            return 0f;
        }
        return (float) ((long) overlap.width() * overlap.height()) / total;
    }

    /** The colour a creative's style names ("#RRGGBB" or "#AARRGGBB"); throws on any other text. */
    public static int finally_(String color) {
        return android.graphics.Color.parseColor(color);
    }

    /** A URL-encoded text (a link handed over in a query parameter) decoded as UTF-8, none for none; throws on a
        malformed escape. */
    public static String extends_(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return java.net.URLDecoder.decode(encoded, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The geometry helpers' holder, read before a phase is removed. */
    public static int throws_;
}
