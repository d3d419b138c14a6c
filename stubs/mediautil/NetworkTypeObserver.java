/* Stand-in for a bundled media library internal; called members only. */
package mediautil;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import network.NetworkTypeListener;

/**
 * Keeps the device's current network type (0 until it is read) and tells its listeners when it
 * changes; listeners are held weakly and dropped once collected.
 */
public class NetworkTypeObserver {
    public final CopyOnWriteArrayList<WeakReference<NetworkTypeListener>> listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public int networkType;

    public void register(NetworkTypeListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void updateNetworkType(int type) {
        synchronized (lock) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (WeakReference<NetworkTypeListener> reference : listeners) {
            NetworkTypeListener listener = reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(type);
            } else {
                listeners.remove(reference);
            }
        }
    }

    public int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }
}
