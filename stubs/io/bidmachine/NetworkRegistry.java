package io.bidmachine;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the BidMachine SDK's network registry: keeps the names of the networks registered;
 * no network adapter is bundled, so a registration records the name and tells the callback whether
 * it was new.
 */
public final class NetworkRegistry {
    private static final Set<String> registeredNames = ConcurrentHashMap.newKeySet();

    private NetworkRegistry() {
    }

    public static void performRegistration(Context context, String name, NetworkRegistryCallback callback) {
        boolean registered = name != null && registeredNames.add(name);
        callback.onNetworkRegistered(name, registered);
    }

    /** Initializes the registered networks' adapters: none is bundled, so there is nothing to start or report. */
    public static void initialize(NetworkRegistryCallback callback) {
    }
}
