/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The phases of one rendered ad: the context their controllers are built in (default_), the
 * argument handed to each (super_), the log tag (throws_), the phase controllers (while_) and the
 * one loading now (continue_).
 */
public class com4_2 {
    public final Context default_;
    public final Object super_;
    public final String throws_;
    public final List<o_2> while_ = new ArrayList<>();
    public app.view.SleepHistoryFragment continue_;

    public com4_2(Context context, Object params, String tag) {
        this.default_ = context;
        this.super_ = params;
        this.throws_ = tag;
    }

    /** Destroys a phase: the elements it still waited on are dropped. */
    public void extends_(o_2 phase) {
        if (phase != null) {
            phase.interface_.clear();
        }
    }
}
