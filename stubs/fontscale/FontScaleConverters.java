/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package fontscale;

import units.FontScaleConverter;

/** The non-linear font scale converters by scale; none are bundled here, so every scale is linear (null). */
public final class FontScaleConverters {
    private FontScaleConverters() {
    }

    public static FontScaleConverter forScale(float fontScale) {
        return null;
    }
}
