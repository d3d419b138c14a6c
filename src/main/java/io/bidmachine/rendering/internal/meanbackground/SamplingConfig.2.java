package io.bidmachine.rendering.internal.meanbackground;

/**
 * Value type compared by its four int fields; the reported sampling strategy is always
 * PixelReader.Primary.
 */
public final class SamplingConfig {
    public final int defaultColor;
    public final int maxDimensionPx;
    public final int minSampleStepPx;
    public final int maxSampleStepPx;

    public SamplingConfig(int defaultColor, int maxDimensionPx, int minSampleStepPx, int maxSampleStepPx) {
        this.defaultColor = defaultColor;
        this.maxDimensionPx = maxDimensionPx;
        this.minSampleStepPx = minSampleStepPx;
        this.maxSampleStepPx = maxSampleStepPx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SamplingConfig) {
                SamplingConfig other = (SamplingConfig) o;
                // Only these four ints decide equality, because every instance uses the same
                // PixelReader.Primary strategy.
                if (this.defaultColor == other.defaultColor && maxDimensionPx == other.maxDimensionPx
                        && minSampleStepPx == other.minSampleStepPx && maxSampleStepPx == other.maxSampleStepPx) {
                    // The sampling strategy is always PixelReader.Primary.
                    PixelReader samplingStrategy = PixelReader.Primary;
                    if (samplingStrategy.equals(samplingStrategy)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps on overflow. Example: colour 0, sizes 1, 2, 3 give
        // ((0*31+1)*31+2)*31+3 = 1026, times 31 = 31806.
        int hash = (((defaultColor * 31 + maxDimensionPx) * 31 + minSampleStepPx) * 31 + maxSampleStepPx) * 31;
        return PixelReader.Primary.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Config(defaultColor=" + defaultColor + ", maxDimensionPx=" + maxDimensionPx + ", minSampleStepPx="
                + minSampleStepPx + ", maxSampleStepPx=" + maxSampleStepPx + ", samplingStrategy=" + PixelReader.Primary
                + ")";
    }
}
