/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;

import io.sentry.u5;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * The pixel-copy screenshot strategy of the session replay: the screenshot's bitmap (while_), its
 * masking bitmap made on first use (throw_), the matrix that scales the screen to the bitmap made on
 * first use (package__2), the options (default_), where each masked screenshot goes (throws_), and
 * its flags: closed (strictfp_), a screenshot was taken (private__2), the screen changed since
 * (continue_).
 */
public final class lpt1 {
    public final Bitmap while_;
    public final Lazy throw_;
    public final Lazy package__2;
    public final u5 default_;
    public final Recorder throws_;
    public final AtomicBoolean strictfp_ = new AtomicBoolean();
    public final AtomicBoolean private__2 = new AtomicBoolean();
    public final AtomicBoolean continue_ = new AtomicBoolean();

    public lpt1(Bitmap bitmap, Lazy maskBitmap, Lazy matrix, u5 options, Recorder recorder) {
        this.while_ = bitmap;
        this.throw_ = maskBitmap;
        this.package__2 = matrix;
        this.default_ = options;
        this.throws_ = recorder;
    }

    /** Takes each screenshot once it is masked. */
    public interface Recorder {
        void return_(Bitmap screenshot);
    }
}
