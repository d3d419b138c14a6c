/*
 * Callbacks for a service connection and authentication flow, reporting connection, unsupported
 * ODT, connection failure, and authentication success with a token or failure with an error
 * string.
 */
package app.ignite2;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceListener {

    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onOdtUnsupported();

    void onIgniteServiceConnectionFailed(String error);

    void onIgniteServiceAuthenticated(String token);

    void onIgniteServiceAuthenticationFailed(String error);

}
