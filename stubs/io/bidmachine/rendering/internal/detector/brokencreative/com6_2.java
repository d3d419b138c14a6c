/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.detector.brokencreative;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * The broken-creative detector: disabled (package__2), destroyed (import_), steps built (while_), its settings
 * (extends_), when the check started (abstract_), the running check (continue_), the task runner (super_).
 */
public class com6_2 {
    public final AtomicBoolean package__2 = new AtomicBoolean();
    public final AtomicBoolean import_ = new AtomicBoolean();
    public final AtomicBoolean while_ = new AtomicBoolean();
    public final Object private__2 = new Object();
    public final Settings extends_;
    public final Lazy super_;
    public volatile long abstract_;
    public volatile com3_2 continue_;

    public com6_2(Settings settings, Lazy taskRunner) {
        extends_ = settings;
        super_ = taskRunner;
    }

    /** The detector's settings: its filters (while_) and the check interval (default_). */
    public static final class Settings {
        public final ArrayList while_ = new ArrayList();
        public Object default_;
    }

    /** Starts the check. */
    public void extends_() {
        com3_2 check = continue_;
        if (check != null) {
            check.running = true;
        }
    }

    /** Stops the check. */
    public void finally_() {
        synchronized (private__2) {
            if (continue_ != null) {
                continue_.running = false;
                continue_ = null;
            }
        }
    }
}
