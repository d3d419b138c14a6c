/*
 * Supplies fixed no-op versions of the visibility-tracking and broken-creative hooks of
 * AdProcessCallback. Because they are final, subclasses implement only the remaining callbacks and
 * cannot re-enable these hooks.
 */
package io.bidmachine;

import app.config.AdTarget;

import java.util.Map;

public abstract class AbstractNoOpProcessCallback implements AdProcessCallback {

    @Override
    public final void setVisibilitySource(AdTarget adTarget) {
        // Empty
    }

    @Override
    public final void processStartVisibilityTracker() {
        // Empty
    }

    @Override
    public final boolean processVisibilityTrackerShown() {
        // The visibility tracker is always reported as not shown, since this class never starts
        // one.
        return false;
    }

    @Override
    public final void onBrokenCreativeEvent(Map<String, String> brokenCreativeEvent) {
        // Empty
    }
}
