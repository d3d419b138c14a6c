/*
 * Immutable value holding media download settings, with equality over its three stored fields;
 * AppHolder.defaultConfig is one instance. toString also reports a fixed cache clean-up limit of
 * 52428800 * 4 = 209715200, which is the same for every instance and so plays no part in equals.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    public MediaConfig(
            int chunkSize,
            boolean isStreamingEnabled,
            double minStreamingPlayableDurationOnTimeoutSecs) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof MediaConfig) {
            MediaConfig other = (MediaConfig) o;
            // Double.compare is used instead of == so that two NaN durations count as equal while
            // 0.0 and -0.0 do not, which keeps equals consistent with the bit-based hash.
            if (chunkSize == other.chunkSize
                    && isStreamingEnabled == other.isStreamingEnabled
                    && Double.compare(minStreamingPlayableDurationOnTimeoutSecs,
                                        other.minStreamingPlayableDurationOnTimeoutSecs)
                                == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the usual boolean hash values. Example: chunkSize 512000 with
        // streaming off gives (512000 * 31 + 1237) * 31 = 492070347.
        int result =
                (chunkSize * 31
                                + (isStreamingEnabled ? 1231 : 1237))
                        * 31;

        long l = Double.doubleToLongBits(minStreamingPlayableDurationOnTimeoutSecs);
        // The double is folded to an int by XORing its high and low 32 bits. That value, 31 and
        // the constant clean-up limit are then passed with result to Com1_2.for_, which produces
        // the final hash.
        return android.support.v4.media.Com1_2.for_(result, (int) (l ^ l >>> 32), 31, 52428800 * 4);
    }

    @Override
    public final String toString() {
        return "MediaConfig(chunkSize="
                + chunkSize
                + ", isStreamingEnabled="
                + isStreamingEnabled
                + ", minStreamingPlayableDurationOnTimeoutSecs="
                + minStreamingPlayableDurationOnTimeoutSecs
                + ", mediaCacheDiskCleanUpLimit="
                + 52428800 * 4
                + ")";
    }
}
