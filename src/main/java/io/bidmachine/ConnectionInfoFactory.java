/*
 * Builds the AdCOM device connection record: the caller's connection type plus VPN and proxy
 * status read from ConnectivityManager. Each status has three values: undefined when the
 * information cannot be obtained, otherwise enabled or disabled. An error while querying the
 * active network is reported through HttpFacade and yields an undefined VPN status instead of
 * failing the build.
 */
package io.bidmachine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.ralrero.protobuf.adcom.ConnectionStatus;
import com.ralrero.protobuf.adcom.ConnectionType;
import com.ralrero.protobuf.adcom.Context;

import app.config.AppUtils;
import app.config.HttpFacade;

public final class ConnectionInfoFactory {

    public static Context.Device.Connection createConnection(android.content.Context context, ConnectionType connectionType) {
        Context.Device.Connection.Builder b = Context.Device.Connection.newBuilder();

        b.setType(connectionType);

        ConnectivityManager cm = AppUtils.getConnectivityManager(context);
        // This stays null when there is no ConnectivityManager, no active network, or the query
        // throws. All three cases map to an undefined VPN status.
        NetworkCapabilities networkCapabilities = null;
        if (cm != null) {
            try {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                }
            } catch (Throwable t) {
                HttpFacade.reportError(t);
            }
        }
        b.setVpn(
                networkCapabilities == null
                        ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED
                        : networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        ? ConnectionStatus.CONNECTION_STATUS_ENABLED
                        : ConnectionStatus.CONNECTION_STATUS_DISABLED
        );

        ConnectionStatus proxyStatus;
        // getDefaultProxy is only called from API 24 (N) on; older devices report the proxy as
        // undefined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            proxyStatus = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
        } else {
            cm = AppUtils.getConnectivityManager(context);
            if (cm == null) {
                proxyStatus = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
            } else if (cm.getDefaultProxy() != null) {
                proxyStatus = ConnectionStatus.CONNECTION_STATUS_ENABLED;
            } else {
                proxyStatus = ConnectionStatus.CONNECTION_STATUS_DISABLED;
            }
        }
        b.setProxy(proxyStatus);

        return b.build();
    }
}
