/* Stand-in for a bundled Coil internal (machine-made name); called members only. */
package coil.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.ads2.AdLog;
import app.ads2.NetworkMonitor;
import app.ads2.SuspendRunner;

/**
 * A network callback for one owner; kind 2 is the ad SDK's NetworkMonitor: it keeps the monitor's
 * connected flag and starts the event queue again when a network with internet comes up.
 */
public final class com7 extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public com7(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (kind != 2) {
            return;
        }
        NetworkMonitor monitor = (NetworkMonitor) target;
        boolean connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean wasConnected = monitor.isConnected;
        monitor.isConnected = connected;
        // Only a change to connected starts the queue, as startMonitoring does for a network already up.
        if (connected && !wasConnected && monitor.listener != null) {
            AdLog.debug("Network is available. Attempting to process queue.", null);
            kotlinx.coroutines.BuildersKt.launch(monitor.listener.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendRunner(monitor.listener));
        }
    }

    @Override
    public void onLost(Network network) {
        if (kind == 2) {
            ((NetworkMonitor) target).isConnected = false;
        }
    }
}
