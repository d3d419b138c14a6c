/*
 * Tracks an ad's lifecycle in atomic flags and notifies registered listeners of each transition.
 * startLoading, setVisible and show flip a flag with compare-and-set, and completeLoad gates on
 * loadRequested; each sends an event only when its flip succeeds and returns whether it did, so
 * repeated calls report once. Dispatch runs synchronously on the calling thread while holding the
 * listener set's lock. destroy resets every flag except destroyed, sends Destroyed, then drops all
 * listeners, so later events reach nobody.
 */
package io.bidmachine.rendering.internal.state;

import androidx.compose.ui.lpt7_2;

import io.bidmachine.util.LazyNamedValue;

public class AdStateMachine {

    /**
     * Logger named from the constructor's tag; LoggingStateListener writes every event through it.
     */
    public final LazyNamedValue logger;
    public final java.util.concurrent.atomic.AtomicBoolean loaded;

    public final java.util.concurrent.atomic.AtomicBoolean loading;

    public final java.util.concurrent.atomic.AtomicBoolean finished;

    public final java.util.concurrent.atomic.AtomicBoolean destroyed;

    public final java.util.concurrent.atomic.AtomicBoolean loadRequested;

    public final java.util.concurrent.atomic.AtomicBoolean shown;

    public final java.util.concurrent.atomic.AtomicBoolean showInitiated;

    public final java.util.concurrent.atomic.AtomicBoolean expired;

    public final java.util.concurrent.atomic.AtomicBoolean clicked;

    public final java.util.concurrent.atomic.AtomicBoolean visible;

    public final java.util.concurrent.atomic.AtomicBoolean ready;

    /**
     * Keeps registration order and ignores duplicate listeners; it is also the lock for
     * registration, dispatch and clearing.
     */
    public final java.util.LinkedHashSet<AdStateListener> listeners;

    public AdStateMachine(String tag) {
        this.logger = new LazyNamedValue(
                lpt7_2.continue_(')', "DefaultAdState(", tag));
        this.loaded = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.loading = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.finished = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.loadRequested = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.shown = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.showInitiated = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.expired = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.clicked = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.visible = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.ready = new java.util.concurrent.atomic.AtomicBoolean(false);
        this.listeners = new java.util.LinkedHashSet<AdStateListener>();

        // Register the logging listener unless the state is already destroyed.
        LoggingStateListener loggingListener = new LoggingStateListener(this);
        if (this.destroyed.get()) {
            return;
        }
        synchronized (this.listeners) {
            this.listeners.add(loggingListener);
        }
    }

    /**
     * Listeners run in registration order under the lock, over a copy of the set, so a listener
     * may remove itself from inside its callback (a StateScope does on Destroyed).
     */
    public final void dispatchEvent(AdState event) {
        synchronized (this.listeners) {
            for (AdStateListener value : new java.util.ArrayList<AdStateListener>(this.listeners)) {
                value.onStateChanged(this, event);
            }
        }
    }

    /**
     * Reports a load outcome, z true meaning success. loading and loaded are always updated, but
     * an event goes out only for the first completion after construction or destroy, because
     * loadRequested flips false to true here and only destroy resets it; once destroyed, no event
     * is sent. Example: completeLoad(true) sends Loaded and returns true, then completeLoad(false)
     * clears loaded, sends nothing and returns false.
     */
    public final boolean completeLoad(boolean z) {
        boolean z2;
        this.loading.set(false);
        this.loaded.set(z);
        if (this.loadRequested.compareAndSet(false, true) &&
                !this.destroyed.get()) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            dispatchEvent(z ? AdState.Loaded : AdState.FailedToLoad);
        }
        return z2;
    }

    public final boolean isLoaded() {
        // Stays false after destroy even if a later completeLoad sets loaded again.
        return this.loaded.get() && !this.destroyed.get();
    }

    /**
     * The compare-and-set expects the opposite of z, so only a real change dispatches:
     * setVisible(true) twice sends Appeared once and the second call returns false.
     */
    public final boolean setVisible(boolean z) {
        boolean compareAndSet = this.visible.compareAndSet(!z, z);
        if (compareAndSet) {
            dispatchEvent(z ? AdState.Appeared : AdState.Disappeared);
        }
        return compareAndSet;
    }

    public final boolean startLoading() {
        // Fails while a load is in progress; completeLoad or destroy clears loading and allows
        // another start.
        boolean compareAndSet = this.loading.compareAndSet(false, true);
        if (compareAndSet) {
            dispatchEvent(AdState.LoadingStarted);
        }
        return compareAndSet;
    }

    public final void destroy() {
        // destroyed is never reset, so afterwards isLoaded stays false and completeLoad sends no
        // event.
        this.destroyed.set(true);
        this.loaded.set(false);
        this.loading.set(false);
        this.finished.set(false);
        this.loadRequested.set(false);
        this.shown.set(false);
        this.showInitiated.set(false);
        this.expired.set(false);
        this.clicked.set(false);
        this.visible.set(false);
        this.ready.set(false);
        // Sent before the listeners are cleared so every registered listener still receives
        // Destroyed.
        dispatchEvent(AdState.Destroyed);
        synchronized (this.listeners) {
            this.listeners.clear();
        }
    }

    public final boolean show() {
        // Sends Shown once; destroy resets shown, so a later show can dispatch again.
        boolean compareAndSet = this.shown.compareAndSet(false, true);
        if (compareAndSet) {
            dispatchEvent(AdState.Shown);
        }
        return compareAndSet;
    }
}
