/*
 * Implements IndexProvider with methods that keep nothing: saving and removing do nothing, and the
 * current index is always 0.
 */
package com.appodeal.ads.network;

// Empty provider — no index functionality
public final class NoOpIndexProvider implements IndexProvider {
    @Override
    public void saveIndex() {}

    @Override
    public void removeIndex() {}

    @Override
    public int currentIndex() {
        return 0;
    }

    @Override
    public Integer popNextIndex(int indexCount) {
        return null;
    }
}
