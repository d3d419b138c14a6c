/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.os.Handler;
import android.view.View;

import java.util.List;

/** One broken-creative check of a view: its handler, interval, filter steps and result listener. */
public final class com3_2 {
    public final View view;
    public final Handler handler;
    public final Object interval;
    public final List steps;
    public final com5_2 listener;
    public volatile boolean running;

    public com3_2(View view, Handler handler, Object interval, List steps, com5_2 listener) {
        this.view = view;
        this.handler = handler;
        this.interval = interval;
        this.steps = steps;
        this.listener = listener;
    }
}
