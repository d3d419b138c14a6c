/* Stand-in for the Appodeal SDK core (not in the tree): the network state observer's registered connection
 * listeners, as the availability notice reads them; called members only. */
package com.appodeal.ads.network.state;

import com.appodeal.ads.network.NetworkStateObserver;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public final CopyOnWriteArraySet<NetworkStateObserver.ConnectionListener> listeners = new CopyOnWriteArraySet<>();
}
