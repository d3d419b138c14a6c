/* Stand-in for a bundled SVG library internal (machine-made name); called members only. */
package svg;

/** Reads a decimal number (sign, digits, fraction, exponent); position is left just after it. */
public final class Analytics {
    public int position;

    /** Parses a number in s from start up to end; returns NaN if there is none there. */
    public float parse(String s, int start, int end) {
        int i = start;
        if (i < end && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < end && Character.isDigit(s.charAt(i))) {
            i++;
            digits++;
        }
        if (i < end && s.charAt(i) == '.') {
            int j = i + 1;
            while (j < end && Character.isDigit(s.charAt(j))) {
                j++;
                digits++;
            }
            if (digits > 0) {
                i = j;
            }
        }
        if (digits == 0) {
            return Float.NaN;
        }
        if (i < end && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < end && (s.charAt(j) == '+' || s.charAt(j) == '-')) {
                j++;
            }
            int k = j;
            while (k < end && Character.isDigit(s.charAt(k))) {
                k++;
            }
            if (k > j) {
                i = k;
            }
        }
        try {
            float result = Float.parseFloat(s.substring(start, i));
            position = i;
            return result;
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
