/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** A button state with a countdown: whether it shows (throws_), the seconds left (default_) and in all (extends_). */
public final class prn_2 extends con_2 {
    public final boolean throws_;
    public final Object default_;
    public final Object extends_;

    public prn_2(boolean shown, Object secondsLeft, Object secondsTotal) {
        this.throws_ = shown;
        this.default_ = secondsLeft;
        this.extends_ = secondsTotal;
    }
}
