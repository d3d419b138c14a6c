package io.bidmachine.rendering.internal.meanbackground;

import androidx.paging.i2_2;

public final class SamplingConfig {
    public final i2_2 samplingStrategy;

    public SamplingConfig(i2_2 samplingStrategy) {
        this.samplingStrategy = samplingStrategy;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SamplingConfig)) {
                SamplingConfig samplingConfig = (SamplingConfig) obj;
                if (this.samplingStrategy.equals(samplingConfig.samplingStrategy)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1085 is the fixed minContentDimensionPx of 35 times 31. Only samplingStrategy varies,
        // matching equals.
        return this.samplingStrategy.hashCode() + 1085;
    }

    public final String toString() {
        // minContentDimensionPx is constant at 35 and is not stored in a field.
        return "Config(minContentDimensionPx=35, samplingStrategy=" + this.samplingStrategy + ")";
    }
}
