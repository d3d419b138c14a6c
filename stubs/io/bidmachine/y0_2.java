/* Stand-in for a bundled BidMachine internal (machine-made name: its start task); called members only. */
package io.bidmachine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The start task: retry delay in ms (import_), the retry (finally_), its callback (while_), the
 *  requests still open (throw_) and the event tracker (extends_). */
public final class y0_2 {
    public long import_;
    public Runnable finally_;
    public x0_2.InitCallback while_;
    public final List<Object> throw_ = new CopyOnWriteArrayList<>();
    public x0_2.EventTracker extends_;
}
