/* Stand-in for a bundled Compose UI internal (machine-made name): the number form the geometry classes
 * (ads.model.MutableRect) print their edges in; called members only. */
package format;

public final class ZipHeader {
    private ZipHeader() {
    }

    /** The value with one decimal place (rounded); NaN and the infinities print as they are. */
    public static String toFixed(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf((float) (Math.round(value * 10.0d) / 10.0d));
    }
}
