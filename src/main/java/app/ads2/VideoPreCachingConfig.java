/*
 * Immutable settings for video pre-caching. They cover a byte cap, per-window unit limits and
 * window lengths (each with a separate cellular value), a time-to-live, a buffer size and a player
 * type. Only the player type is checked for null, and numeric values are stored as given without
 * range checks. Equality, hashing and text all cover the same eight fields.
 */
package app.ads2;

public final class VideoPreCachingConfig {
    public final long maxBytes;
    public final int maxUnitsPerTimeWindow;
    public final int maxUnitsPerTimeWindowCellular;
    public final long timeWindow;
    public final long timeWindowCellular;
    public final long ttl;
    public final int bufferSize;
    public final PlayerType videoPlayer;

    public VideoPreCachingConfig(long maxBytes, int maxUnitsPerTimeWindow, int maxUnitsPerTimeWindowCellular, long timeWindow, long timeWindowCellular, long ttl, int bufferSize, PlayerType videoPlayer) {
        if (videoPlayer == null) {
            throw new NullPointerException("videoPlayer");
        } else {
            this.maxBytes = maxBytes;
            this.maxUnitsPerTimeWindow = maxUnitsPerTimeWindow;
            this.maxUnitsPerTimeWindowCellular = maxUnitsPerTimeWindowCellular;
            this.timeWindow = timeWindow;
            this.timeWindowCellular = timeWindowCellular;
            this.ttl = ttl;
            this.bufferSize = bufferSize;
            this.videoPlayer = videoPlayer;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; each long goes through
        // Long.hashCode, which XORs its high and low halves. For example, maxBytes 100 and
        // maxUnitsPerTimeWindow 2 give 100*31+2=3102 after two steps.
        int result = Long.hashCode(this.maxBytes);
        result = result * 31 + this.maxUnitsPerTimeWindow;
        result = result * 31 + this.maxUnitsPerTimeWindowCellular;
        result = result * 31 + Long.hashCode(this.timeWindow);
        result = result * 31 + Long.hashCode(this.timeWindowCellular);
        result = result * 31 + Long.hashCode(this.ttl);
        result = result * 31 + this.bufferSize;
        return result * 31 + this.videoPlayer.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            boolean same;
            label41: {
                if (other instanceof VideoPreCachingConfig) {
                    VideoPreCachingConfig that = (VideoPreCachingConfig)other;
                    // Every numeric field must match and videoPlayer must be the very same
                    // instance (== rather than equals), so equal configs also produce equal hash
                    // codes.
                    if (this.maxBytes == that.maxBytes && this.maxUnitsPerTimeWindow == that.maxUnitsPerTimeWindow && this.maxUnitsPerTimeWindowCellular == that.maxUnitsPerTimeWindowCellular && this.timeWindow == that.timeWindow && this.timeWindowCellular == that.timeWindowCellular && this.ttl == that.ttl && this.bufferSize == that.bufferSize && this.videoPlayer == that.videoPlayer) {
                        same = true;
                        break label41;
                    }
                }

                same = false;
            }

            if (!same) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is labelled VideoPreCachingModel rather than the class name, followed by every
        // field in declaration order.
        builder.append("VideoPreCachingModel(");
        builder.append("maxBytes=").append(this.maxBytes).append(", ");
        builder.append("maxUnitsPerTimeWindow=")
                .append(this.maxUnitsPerTimeWindow)
                .append(", ");
        builder.append("maxUnitsPerTimeWindowCellular=")
                .append(this.maxUnitsPerTimeWindowCellular)
                .append(", ");
        builder.append("timeWindow=").append(this.timeWindow).append(", ");
        builder.append("timeWindowCellular=").append(this.timeWindowCellular).append(", ");
        builder.append("ttl=").append(this.ttl).append(", ");
        builder.append("bufferSize=").append(this.bufferSize).append(", ");
        builder.append("videoPlayer=").append(this.videoPlayer);
        builder.append(")");
        return builder.toString();
    }
}
