/* Stand-in for a bundled Media3 internal (its CSS colour parser, named so in the tree); called members only. */
package json.writer;

import android.graphics.Color;

import java.util.Locale;

public final class CssColors {
    private CssColors() {
    }

    /**
     * A CSS colour as an ARGB int: #rgb, #rrggbb, #rrggbbaa (alpha last when alphaLast), rgb(r,g,b), rgba(r,g,b,a)
     * or a colour name. Anything else throws IllegalArgumentException.
     */
    public static int parse(String value, boolean alphaLast) {
        String text = value.replace(" ", "").toLowerCase(Locale.ROOT);
        if (text.startsWith("#")) {
            String hex = text.substring(1);
            if (hex.length() == 3) {
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            }
            long number = Long.parseLong(hex, 16);
            if (hex.length() == 6) {
                return (int) (0xFF000000L | number);
            }
            if (hex.length() == 8) {
                return alphaLast ? (int) (((number & 0xFF) << 24) | (number >>> 8)) : (int) number;
            }
            throw new IllegalArgumentException("Invalid color: " + value);
        }
        if (text.startsWith("rgb(") || text.startsWith("rgba(")) {
            String[] parts = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')')).split(",");
            int alpha = 255;
            if (parts.length == 4) {
                alpha = alphaLast ? Math.round(Float.parseFloat(parts[3]) * 255) : Integer.parseInt(parts[3]);
            } else if (parts.length != 3) {
                throw new IllegalArgumentException("Invalid color: " + value);
            }
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        return Color.parseColor(text);
    }
}
