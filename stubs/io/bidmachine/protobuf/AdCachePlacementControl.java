package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK's wire message: cache limits of one ad type (0 = not set). */
public final class AdCachePlacementControl {
    private final int maxCacheSize;
    private final int maxRetainCount;

    public AdCachePlacementControl(int maxCacheSize, int maxRetainCount) {
        this.maxCacheSize = maxCacheSize;
        this.maxRetainCount = maxRetainCount;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public int getMaxRetainCount() {
        return maxRetainCount;
    }
}
