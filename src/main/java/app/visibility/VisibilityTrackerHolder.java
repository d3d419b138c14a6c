/*
 * Keeps at most one VisibilityTracker2 alive: starting cancels the previous tracker before
 * creating and starting a new one, and stopping cancels and forgets it, both under one lock.
 */
package app.visibility;

import android.view.View;

import app.config.Options;

import ad.view.CallbackAdapter;

public final class VisibilityTrackerHolder {
    public final Object lock;
    public VisibilityTracker2 tracker;

    public VisibilityTrackerHolder() {
        lock = new Object();
    }

    public final void startTracking(View view, Options params, CallbackAdapter adObject) {
        synchronized (this.lock) {
            // Taking the same monitor again inside stopTracking is allowed, since Java monitors
            // are reentrant.
            this.stopTracking();
            VisibilityTracker2 tracker = new VisibilityTracker2(view, params, adObject);
            this.tracker = tracker;
            tracker.start();
        }
    }

    public final void stopTracking() {
        Object lock = this.lock;
        synchronized (lock) {
            VisibilityTracker2 current = this.tracker;
            if(current != null) {
                current.cancel();
                this.tracker = null;
            }
        }
    }
}
