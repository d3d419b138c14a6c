/*
 * Expiration task that notifies a listener held only weakly, so a pending task does not keep the
 * listener reachable.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import expiration.ExpirationTask;

public final class WeakListenerTask extends ExpirationTask {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public WeakListenerTask(@NonNull ExpirationHandler.Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void run() {
        // A task cancelled after being posted still does nothing if it runs.
        if (cancelled.get()) {
            return;
        }
        ExpirationHandler.Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onExpired();
        }
    }
}
