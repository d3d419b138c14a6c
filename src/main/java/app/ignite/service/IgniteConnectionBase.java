package app.ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import app.ignite2.IgniteServiceListener;
import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

/**
 * Hands every call on to the wrapped connection; subclasses override the calls they guard. The
 * service listener is kept for them.
 */
public class IgniteConnectionBase implements IgniteServiceConnection {
    public final IgniteServiceConnection delegate;
    public final IgniteServiceListener service;

    public IgniteConnectionBase(IgniteServiceConnection delegate, IgniteServiceListener service) {
        this.delegate = delegate;
        this.service = service;
    }

    @Override
    public boolean isBound() {
        return delegate.isBound();
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public Object getLock() {
        return delegate.getLock();
    }

    @Override
    public String getPackageName() {
        return delegate.getPackageName();
    }

    @Override
    public String getAccountId() {
        return delegate.getAccountId();
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        return delegate.getServiceApi();
    }

    @Override
    public String getVersion() {
        return delegate.getVersion();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void setCallback(IgniteConnectionBase callback) {
        delegate.setCallback(callback);
    }

    @Override
    public void setDelegate(IgniteConnectionBase delegate) {
        this.delegate.setDelegate(delegate);
    }

    @Override
    public void requestCredentials(String str) {
        delegate.requestCredentials(str);
    }

    @Override
    public void setEndpoint(String str) {
        delegate.setEndpoint(str);
    }

    @Override
    public void setSessionId(String sessionId) {
        delegate.setSessionId(sessionId);
    }

    @Override
    public void onBindingChanged(ComponentName componentName, IBinder iBinder) {
        delegate.onBindingChanged(componentName, iBinder);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        delegate.onServiceConnected(componentName, iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        delegate.onServiceDisconnected(componentName);
    }

    @Override
    public void onCredentialsRequestSuccess(String nonce, String challengeResponse) {
        delegate.onCredentialsRequestSuccess(nonce, challengeResponse);
    }

    @Override
    public void onCredentialsRequestFailed(String error) {
        delegate.onCredentialsRequestFailed(error);
    }
}
