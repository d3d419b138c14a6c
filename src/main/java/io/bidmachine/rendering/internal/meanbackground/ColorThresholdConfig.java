/*
 * Immutable value holder for an optional background color and three float thresholds, with
 * equality, hashing and text form based on all four fields.
 */
package io.bidmachine.rendering.internal.meanbackground;

public final class ColorThresholdConfig {
    /**
     * May be null; equals accepts two nulls as equal, and hashCode uses 0 for null.
     */
    public final Integer backgroundColor;
    public final float alphaThreshold;
    public final float tolerance;
    public final float brightnessThreshold;

    public ColorThresholdConfig(Integer backgroundColor, float alphaThreshold, float tolerance,
            float brightnessThreshold) {
        this.backgroundColor = backgroundColor;
        this.alphaThreshold = alphaThreshold;
        this.tolerance = tolerance;
        this.brightnessThreshold = brightnessThreshold;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ColorThresholdConfig) {
                ColorThresholdConfig other = (ColorThresholdConfig) o;
                // Float.compare is used instead of ==, so two NaN thresholds count as equal while
                // 0.0f and -0.0f do not.
                if ((backgroundColor == null ? other.backgroundColor == null
                        : backgroundColor.equals(other.backgroundColor))
                        && Float.compare(alphaThreshold, other.alphaThreshold) == 0
                        && Float.compare(tolerance, other.tolerance) == 0
                        && Float.compare(brightnessThreshold, other.brightnessThreshold) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the color hash times 31, 0 when null, then passes alphaThreshold and
        // tolerance in turn through Com1_2.throws_ with the running hash and 31; the float bits of
        // brightnessThreshold are added last.
        int hash = (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode()) * 31;
        int withAlpha = android.support.v4.media.Com1_2.throws_(alphaThreshold, hash, 31);
        int withTolerance = android.support.v4.media.Com1_2.throws_(tolerance, withAlpha, 31);
        return Float.floatToIntBits(brightnessThreshold) + withTolerance;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Config(backgroundColor=")
                .append(backgroundColor).append(", alphaThreshold=").append(alphaThreshold)
                .append(", tolerance=").append(tolerance).append(", brightnessThreshold=").append(brightnessThreshold).append(')').toString();
    }
}
