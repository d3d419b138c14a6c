/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;

import kotlin.Lazy;

/** A screenshot's bitmap (while_) and its masking bitmap made on first use (throw_). */
public final class lpt1 {
    public final Bitmap while_;
    public final Lazy throw_;

    public lpt1(Bitmap bitmap, Lazy maskBitmap) {
        this.while_ = bitmap;
        this.throw_ = maskBitmap;
    }
}
