/*
 * Defers a call on a RequirementsWatcher.NetworkCallback: running it passes the stored callback to
 * one of two static methods, chosen by the action code fixed at construction.
 */
package com.google.android.exoplayer2.scheduler;

public final class Com1_2 implements Runnable {
    // Selects which callback step to run: 0 for the first, anything else for the second.
    public final int action;
    public final RequirementsWatcher.NetworkCallback callback;

    public Com1_2(RequirementsWatcher.NetworkCallback requirementsWatcher$NetworkCallback, int action) {
        this.action = action;
        this.callback = requirementsWatcher$NetworkCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RequirementsWatcher.NetworkCallback.default_(this.callback);
                return;
            // Any nonzero action lands here, so 1 and -3 both run throws_.
            default:
                RequirementsWatcher.NetworkCallback.throws_(this.callback);
                return;
        }
    }
}
