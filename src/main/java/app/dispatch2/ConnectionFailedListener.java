/*
 * Forwards each failed GoogleApiClient connection result straight to ob_2.a; the listener holds no
 * state, so one instance can serve any client.
 */
package app.dispatch2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ob_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ob_2.a(connectionResult);
    }
}
