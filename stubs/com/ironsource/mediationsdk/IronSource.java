/* Stand-in for ironSource LevelPlay's SDK entry point (the SDK is not in the app); called members only.
 * Only Moloco's LevelPlay revenue provider calls it. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IronSource {
    private static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    private IronSource() {
    }

    /** Keeps the listener; no ironSource SDK runs, so no impression data ever reaches it. */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }
}
