/*
 * Watches connectivity for a network with internet capability and starts queue processing through
 * a ContinuationOwner. startMonitoring must be called to set the listener and register the
 * callback; it then checks the active network at once and, when connected, launches a
 * SuspendRunner in the listener's scope.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Monitors network availability and triggers processing of the pending queue
 * when a network with internet capability is available.
 */
public final class NetworkMonitor {

    public ContinuationOwner listener;
    public boolean isConnected;
    public final ConnectivityManager connectivityManager;
    public final coil.network.com7 networkCallback;

    public NetworkMonitor(Context context) {
        Object systemService = context.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) systemService;

        networkCallback = new coil.network.com7(this, 2);
    }

    public final void startMonitoring(ContinuationOwner listener) {
        this.listener = listener;

        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        coil.network.com7 callback = this.networkCallback;
        // The callback is registered before the immediate check, so a network appearing in between
        // is not missed by both.
        connectivityManager.registerNetworkCallback(networkRequest, callback);

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // A null active network or missing capabilities counts as disconnected, leaving
        // isConnected false.
        isConnected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        // With a null listener the call only registers the callback and records connectivity,
        // launching no work.
        if (isConnected && listener != null) {
            AdLog.debug("Network is available. Attempting to process queue.", null);
            kotlinx.coroutines.BuildersKt.launch(listener.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendRunner(listener));
        }
    }
}
