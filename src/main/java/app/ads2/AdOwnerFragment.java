package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The ad framework's view of the device's network: which kind of connection is active now.
 */
public final class AdOwnerFragment {

    public final Context context;

    public AdOwnerFragment(Context context) {
        this.context = context;
    }

    /** Read on every call: no connected network is CONNECTION_ERROR, a kind other than wifi or mobile is unknown. */
    public final ConnectionType getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return ConnectionType.CONNECTION_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionType.CONNECTION_ERROR;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ConnectionType.CONNECTION_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return ConnectionType.CONNECTION_MOBILE;
            default:
                return ConnectionType.CONNECTION_UNKNOWN;
        }
    }
}
