/* Stand-in for the ad SDK's copy of Media3's playlist entry (MediaSourceList.MediaSourceHolder) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import media.source2.MediaSourceItem;

/** One entry of the playlist: its own uid (default_) and its media source (throws_), prepared lazily or not. */
public final class g_2 {
    public final Object default_ = new Object();
    public final MediaSourceItem throws_;
    public final boolean lazyPreparation;

    public g_2(MediaSourceItem source, boolean lazyPreparation) {
        this.throws_ = source;
        this.lazyPreparation = lazyPreparation;
    }
}
