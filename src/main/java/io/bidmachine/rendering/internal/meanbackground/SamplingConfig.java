/*
 * Stores either a sampling strategy with all four ints at zero, or four ints with no strategy,
 * depending on the constructor. The fixed minContentDimensionPx of 35 shows up in toString and
 * hashCode, but it is not a field and so never affects equals.
 */
package io.bidmachine.rendering.internal.meanbackground;

import androidx.paging.i2_2;

/**
 * Value type compared by its sampling strategy and its four int fields. A config built from the
 * four ints alone reports the sampling strategy PixelReader.primary.
 */
public final class SamplingConfig {
    public final i2_2 samplingStrategy;
    public final int defaultColor;
    public final int maxDimensionPx;
    public final int minSampleStepPx;
    public final int maxSampleStepPx;

    public SamplingConfig(i2_2 samplingStrategy) {
        this.samplingStrategy = samplingStrategy;
        this.defaultColor = 0;
        this.maxDimensionPx = 0;
        this.minSampleStepPx = 0;
        this.maxSampleStepPx = 0;
    }

    public SamplingConfig(int defaultColor, int maxDimensionPx, int minSampleStepPx, int maxSampleStepPx) {
        this.samplingStrategy = null;
        this.defaultColor = defaultColor;
        this.maxDimensionPx = maxDimensionPx;
        this.minSampleStepPx = minSampleStepPx;
        this.maxSampleStepPx = maxSampleStepPx;
    }

    /**
     * Objects.equals counts two null strategies as equal, so two configs built from ints match
     * when their four ints match.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SamplingConfig)) {
                SamplingConfig samplingConfig = (SamplingConfig) obj;
                if (java.util.Objects.equals(this.samplingStrategy, samplingConfig.samplingStrategy)
                        && this.defaultColor == samplingConfig.defaultColor && maxDimensionPx == samplingConfig.maxDimensionPx
                        && minSampleStepPx == samplingConfig.minSampleStepPx && maxSampleStepPx == samplingConfig.maxSampleStepPx) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1085 is the fixed minContentDimensionPx of 35 times 31. Int arithmetic wraps on
        // overflow. Example: colour 0, sizes 1, 2, 3 give ((0*31+1)*31+2)*31+3 = 1026, times 31 = 31806.
        int hash = (((defaultColor * 31 + maxDimensionPx) * 31 + minSampleStepPx) * 31 + maxSampleStepPx) * 31;
        // Using PixelReader.primary's hash in place of a null strategy keeps equal strategy-less
        // configs on equal hashes.
        return (this.samplingStrategy != null ? this.samplingStrategy.hashCode() : PixelReader.primary.hashCode()) + 1085 + hash;
    }

    public final String toString() {
        // For a null strategy, the printed text falls back to PixelReader.primary, the same
        // substitute hashCode uses.
        return "Config(minContentDimensionPx=35, defaultColor=" + defaultColor + ", maxDimensionPx=" + maxDimensionPx
                + ", minSampleStepPx=" + minSampleStepPx + ", maxSampleStepPx=" + maxSampleStepPx + ", samplingStrategy="
                + (this.samplingStrategy != null ? this.samplingStrategy : PixelReader.primary) + ")";
    }
}
