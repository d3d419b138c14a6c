/*
 * Pairs a WaterfallController with an atomic started flag that starts false; startLoading creates
 * a new one for each run.
 */
package app.ads6;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadState {
    public final WaterfallController controller;
    public final AtomicBoolean started;

    public LoadState(WaterfallController controller) {
        this.controller = controller;
        this.started = new AtomicBoolean(false);
    }
}
