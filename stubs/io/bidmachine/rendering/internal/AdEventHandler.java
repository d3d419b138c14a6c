/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal;

import java.util.ArrayList;
import java.util.List;

import ads.model.AdEventKey;

import io.bidmachine.rendering.internal.event.EventDispatcher;

/**
 * Turns a rendered ad's player and lifecycle events into ad events on its dispatcher. The delayed
 * events it registered wait while the ad is paused and are dropped when it is destroyed.
 */
public abstract class AdEventHandler {
    /** Sends an ad event as it is, with no arguments. */
    public final class Tracker {
        public void track(AdEventKey key) {
            dispatcher.dispatch(key);
        }
    }

    public final Tracker tracker = new Tracker();
    public final EventDispatcher dispatcher;
    public final List<Object> registerHandlers = new ArrayList<>();
    public boolean paused;

    protected AdEventHandler(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract String getAdId();

    public abstract void onMute(Integer playerVolume);

    public abstract void onUnMute(Integer playerVolume);

    public abstract void onPlayStarted();

    public abstract void onUnmuteRequested();

    /** Dispatches the ad event of that name; a name that is no event is ignored. */
    public void dispatchEvent(String name) {
        for (AdEventKey key : AdEventKey.values()) {
            if (key.name().equals(name)) {
                dispatcher.dispatch(key);
                return;
            }
        }
    }

    public void handlePauseState() {
        paused = true;
    }

    public void handleResumeState() {
        paused = false;
    }

    public void destroy() {
        registerHandlers.clear();
    }
}
