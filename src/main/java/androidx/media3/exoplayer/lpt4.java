/*
 * Gathers player settings and component suppliers, then hands them once to f_2 through throws_.
 * The constructor's kind picks one of two parallel setups. Kind 1 wires lpt2 suppliers 5 to 8 with
 * the ad-side audio defaults, time source and range object. Every other kind uses suppliers 0 to 3
 * with the main-side ones. Both setups share the same timing constants and use the creating
 * thread's Looper, falling back to the main Looper.
 */
package androidx.media3.exoplayer;

import app.ads2.AdDefaults;

import android.content.Context;
import android.os.Looper;

import com.google.common.base.Supplier;

import mediacore.PlatformUtil;
import mediacore.Preconditions;
import mediacore.TimeSource;

import mediautil.BinarySearch;
import mediautil.Ticker;

import playerapi.AudioDefaults;

public final class lpt4 {
    /**
     * Set by throws_; once true, a second build is refused.
     */
    public boolean continue_;
    public final Context throws_;
    public final Supplier interface_;
    public final Supplier protected_;
    public final Supplier transient_;
    public final Supplier implements_;
    /**
     * Holds the Looper of the thread that built this object, or the main Looper when that thread
     * has none.
     */
    public final Looper default_;
    public final Object instanceof_;
    public final int finally_;
    public final boolean super_;
    public final Object synchronized_;
    public final long throw_;
    public final long while_;
    public final long import_;
    public final Object break_;
    public final Object volatile_;
    public final long package__2;
    public final long private__2;
    public final boolean abstract_;
    public final String strictfp_;
    public final int extends_;

    public lpt4(Context context, int kind) {
        // Only kind 1 is special; any other kind, including 0, takes the default branch.
        switch (kind) {
            case 1: {
                lpt2 renderersSupplier = new lpt2(context, 5);
                lpt2 mediaSourceSupplier = new lpt2(context, 6);
                lpt2 trackSelectorSupplier = new lpt2(context, 7);
                lpt2 bandwidthSupplier = new lpt2(context, 8);
                // Throws NullPointerException on a null context before any field is set.
                context.getClass();
                this.throws_ = context;
                this.interface_ = renderersSupplier;
                this.protected_ = mediaSourceSupplier;
                this.transient_ = trackSelectorSupplier;
                this.implements_ = bandwidthSupplier;
                int unusedInt = PlatformUtil.API_LEVEL;
                Looper myLooper = Looper.myLooper();
                this.default_ = myLooper == null ? Looper.getMainLooper() : myLooper;
                this.instanceof_ = AudioDefaults.DEFAULT;
                this.finally_ = 1;
                this.super_ = true;
                this.synchronized_ = io.bidmachine.media3.exoplayer.p_2.extends_;
                this.throw_ = 5000L;
                this.while_ = 15000L;
                this.import_ = 3000L;
                // Both bounds are converted from 20 and 500 before com7 gets them. Its third
                // argument is 1 here and 0 in the default branch.
                long lowerUs = BinarySearch.msToUs(20L);
                long upperUs = BinarySearch.msToUs(500L);
                this.break_ = new com7(lowerUs, upperUs, 1);
                this.volatile_ = Ticker.DEFAULT;
                this.package__2 = 500L;
                this.private__2 = 2000L;
                this.abstract_ = true;
                this.strictfp_ = "";
                this.extends_ = -1000;
                new AdDefaults();
                return;
            }
            default: {
                lpt2 renderersSupplier = new lpt2(context, 0);
                lpt2 mediaSourceSupplier = new lpt2(context, 1);
                lpt2 trackSelectorSupplier = new lpt2(context, 2);
                lpt2 bandwidthSupplier = new lpt2(context, 3);
                context.getClass();
                this.throws_ = context;
                this.interface_ = renderersSupplier;
                this.protected_ = mediaSourceSupplier;
                this.transient_ = trackSelectorSupplier;
                this.implements_ = bandwidthSupplier;
                int unusedInt = PlatformUtil.API_LEVEL;
                Looper myLooper = Looper.myLooper();
                this.default_ = myLooper == null ? Looper.getMainLooper() : myLooper;
                this.instanceof_ = AudioPlayerHost.AudioSettings.DEFAULT;
                this.finally_ = 1;
                this.super_ = true;
                this.synchronized_ = h0_2.extends_;
                this.throw_ = 5000L;
                this.while_ = 15000L;
                this.import_ = 3000L;
                long lowerUs = PlatformUtil.toMicros(20L);
                long upperUs = PlatformUtil.toMicros(500L);
                // Mirrors kind 1 but uses PlatformUtil for the conversion.
                this.break_ = new com7(lowerUs, upperUs, 0);
                this.volatile_ = TimeSource.DEFAULT;
                this.package__2 = 500L;
                this.private__2 = 2000L;
                this.abstract_ = true;
                this.strictfp_ = "";
                this.extends_ = -1000;
                return;
            }
        }
    }

    /**
     * Builds the player from this configuration. checkState rejects a second call, so one lpt4
     * yields at most one f_2.
     */
    public f_2 throws_() {
        Preconditions.checkState(!this.continue_);
        this.continue_ = true;
        return new f_2(this);
    }
}
