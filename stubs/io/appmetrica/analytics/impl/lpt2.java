/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only: the task that
 * io.bidmachine.ActivityLifecycleTracker runs in the background when an activity resumes (1) or pauses
 * (2). The analytics SDK is not in the app, so the task does nothing. */
package io.appmetrica.analytics.impl;

public final class lpt2 implements Runnable {
    public final int kind;

    public lpt2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
