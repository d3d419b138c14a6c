/* Stand-in for the ad SDK's copy of Media3's playback info (PlaybackInfo) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import config.ConfigValue;

/**
 * One snapshot of the player's state: timeline (throws_), playing period (default_), position (instanceof_, us),
 * playback state (super_: 1 idle, 2 buffering, 3 ready, 4 ended), suppression reason (volatile_), sleeping for
 * offload (protected_), buffered position (transient_, us), total buffered duration (implements_, us) and the
 * loading period (loading). Each copy leaves this one as it is.
 */
public final class h_2 {
    public ConfigValue throws_ = ConfigValue.EMPTY;
    public lpt4.PeriodId default_ = new lpt4.PeriodId();
    public long instanceof_;
    public int super_ = 1;
    public int volatile_;
    public boolean protected_;
    public long transient_;
    public long implements_;
    public lpt4.PeriodId loading = default_;

    public h_2 copy() {
        h_2 info = new h_2();
        info.throws_ = throws_;
        info.default_ = default_;
        info.instanceof_ = instanceof_;
        info.super_ = super_;
        info.volatile_ = volatile_;
        info.protected_ = protected_;
        info.transient_ = transient_;
        info.implements_ = implements_;
        info.loading = loading;
        return info;
    }

    /** A copy that is no longer sleeping for offload. */
    public h_2 throws_() {
        h_2 info = copy();
        info.protected_ = false;
        return info;
    }

    /** A copy whose loading period is periodId. */
    public h_2 extends_(lpt4.PeriodId periodId) {
        h_2 info = copy();
        info.loading = periodId;
        return info;
    }
}
