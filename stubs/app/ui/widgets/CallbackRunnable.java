/* Stand-in for the ad SDK's merged callback runnable (the minifier put it under app.ui.widgets): the case that
 * PrioritizedTask posts (1: tell a BooleanCallback the result); called members only. */
package app.ui.widgets;

import app.ads2.BooleanCallback;

public final class CallbackRunnable implements Runnable {
    private final int id;
    private final BooleanCallback callback;
    private final boolean result;

    public CallbackRunnable(int id, BooleanCallback callback, boolean result) {
        this.id = id;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (id == 1) {
            callback.onResult(result);
        }
    }
}
