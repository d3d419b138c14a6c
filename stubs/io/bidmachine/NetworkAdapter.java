package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the BidMachine SDK's mediation network adapter: its start state and the callbacks waiting
 *  for the start to end. */
public class NetworkAdapter {
    private final String key;
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public final AtomicBoolean isInitializing = new AtomicBoolean(false);
    public final Set<InternalNetworkInitializationCallback> initializeCallbackSet = new CopyOnWriteArraySet<>();

    public NetworkAdapter(String key) {
        this.key = key;
    }

    /** The network's name, the key its bids and configurations are known by. */
    public String getKey() {
        return key;
    }
}
