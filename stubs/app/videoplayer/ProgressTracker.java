/* Stand-in for a bundled ad SDK's video progress tracker (named so in the tree); called members only. */
package app.videoplayer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgressTracker {
    /** Whether progress is still being tracked. */
    public final AtomicBoolean isRunning = new AtomicBoolean();
}
