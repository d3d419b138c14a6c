/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

import ads.model.ViewStyle;

/** A progress view of an ad: styled by the ad's settings, told the playback's progress. */
public interface com3_2 {
    void default_(ViewStyle style);

    /** The playback's progress (views that show none ignore it). */
    default void throws_(long elapsedMillis, long totalMillis, float percent) {
    }
}
