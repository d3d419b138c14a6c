/*
 * Declares what a bound service connection offers: it is an Android ServiceConnection that also
 * receives credential results, exposes state flags, account and session values, and accepts
 * commands such as credential requests, endpoint and session changes, disconnect and destroy.
 */
package app.ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ignite2.CredentialsRequestListener;
import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public interface IgniteServiceConnection extends ServiceConnection, CredentialsRequestListener {

    boolean isBound();
    boolean isAvailable();
    boolean isInitialized();
    boolean isEnabled();
    boolean isConnected();

    Context getContext();
    /** What the bind runs under, and the package of the service bound to. */
    Object getLock();
    String getPackageName();
    String getAccountId();
    String getToken();
    IIgniteServiceAPI getServiceApi();
    String getVersion();

    void disconnect();
    void destroy();
    void setCallback(IgniteConnectionBase callback);
    void setDelegate(IgniteConnectionBase delegate);
    void requestCredentials(String str);
    void setEndpoint(String str);
    void setSessionId(String sessionId);

    /**
     * Sits beside the ServiceConnection callbacks and takes the same component name and binder
     * pair as onServiceConnected.
     */
    void onBindingChanged(ComponentName componentName, IBinder iBinder);
}
