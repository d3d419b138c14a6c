/* Stand-in for a bundled Sentry internal (machine-made name); called members only.
 * The SDK's timer: its executor and the task that a merged dispatcher schedules and cancels. */
package io.sentry;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class q4 {
    public final ScheduledThreadPoolExecutor final_ = new ScheduledThreadPoolExecutor(1);
    public Runnable c;
}
