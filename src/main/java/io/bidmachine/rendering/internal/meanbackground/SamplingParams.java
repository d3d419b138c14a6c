/*
 * Value object for sampling limits, a maximum offset and a maximum sample size, plus a sampling
 * strategy. equals, hashCode and toString are all built from these three fields.
 */
package io.bidmachine.rendering.internal.meanbackground;

import androidx.paging.i2_2;

public final class SamplingParams {
    public final i2_2 samplingStrategy;
    public final int maxOffsetPx;
    public final int maxSampleSizePx;

    public SamplingParams(int maxOffsetPx, int maxSampleSizePx, i2_2 samplingStrategy) {
        this.maxOffsetPx = maxOffsetPx;
        this.maxSampleSizePx = maxSampleSizePx;
        this.samplingStrategy = samplingStrategy;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SamplingParams)) {
                SamplingParams samplingParams = (SamplingParams) obj;
                // The sampling strategy must be non-null, because equals and hashCode call methods
                // on it directly.
                if (this.maxOffsetPx == samplingParams.maxOffsetPx && this.maxSampleSizePx == samplingParams.maxSampleSizePx && this.samplingStrategy.equals(samplingParams.samplingStrategy)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: offset 4, size 8 and a strategy hash of 100 give ((0*31+4)*31+8)*31+100 =
        // 132*31+100 = 4192.
        return (((((0 * 31) + this.maxOffsetPx) * 31) + this.maxSampleSizePx) * 31) + this.samplingStrategy.hashCode();
    }

    public String toString() {
        return "Config(maxOffsetPx=" + this.maxOffsetPx + ", maxSampleSizePx=" + this.maxSampleSizePx + ", samplingStrategy=" + this.samplingStrategy + ")";
    }
}
