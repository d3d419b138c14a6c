package com.appodeal.ads.network;

/**
 * Keeps the index of the endpoint that requests go to, and hands out the next one to try.
 */
public interface IndexProvider {

    void saveIndex();

    void removeIndex();

    int currentIndex();

    /** The next index below indexCount, or null when there is none. */
    Integer popNextIndex(int indexCount);
}
