package io.bidmachine.rendering;

/**
 * Told when an ad has loaded.
 */
public interface com3_2 {
    void onAdLoaded(Object ad);
}
