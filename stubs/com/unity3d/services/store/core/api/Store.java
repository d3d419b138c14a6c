/* Stand-in for a Unity Ads store bridge class (the SDK is not in the app); called members only. */
package com.unity3d.services.store.core.api;

/** Reports store events to the Unity Ads web layer, which is not in the app: the event has no receiver. */
public final class Store {
    private Store() {
    }

    public static void throws_(Integer operationId, String result) {
    }
}
