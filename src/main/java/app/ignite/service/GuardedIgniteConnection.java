/*
 * Wraps the base connection and routes each overridden call by the mode fixed at construction.
 * With mode 1, the binding callbacks, credential callbacks and connection commands return without
 * reaching the base, and the state queries answer false or null, so callers see a connection that
 * never came up. With mode 0, the token, version and enabled flag come from the delegate instead
 * of the base, while every other call, like every call under any other mode, passes to the base
 * class unchanged.
 */
package app.ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import app.ignite2.IgniteServiceListener;
import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class GuardedIgniteConnection extends IgniteConnectionBase {

    // Mode 1 turns every guarded call into a no-op; mode 0 reads some values straight from the delegate.
    public final int mode;

    public GuardedIgniteConnection(IgniteServiceConnection delegate, IgniteServiceListener service, int mode) {
        super(delegate, service);
        this.mode = mode;
    }

    private final void onBindingReady(ComponentName componentName, IBinder iBinder) {}
    private final void onBindingCleared(ComponentName componentName) {}
    private final void onServiceRebound(ComponentName componentName, IBinder iBinder) {}

    private final void logImport(String portion) {}
    private final void onPackageChanged(String portion) {}
    private final void onPrivateUpdate(String key, String value) {}
    private final void onSuperUpdate(String updateString) {}
    private final void onFailure() {}
    private final void onWhileState(String state) {}

    @Override
    public void disconnect() {
        // Mode 1 skips super.disconnect(), so a disconnect requested through this object has no
        // effect.
        switch (mode) {
            case 1: break;
            default: super.disconnect(); break;
        }
    }

    @Override
    public void setSessionId(String sessionId) {
        switch (mode) {
            case 1: break;
            default: super.setSessionId(sessionId); break;
        }
    }

    @Override
    public boolean isConnected() {
        // Mode 1 reports false whatever the base state is, so a caller that checks this before
        // using the service always backs off.
        switch (mode) {
            case 1: return false;
            default: return super.isConnected();
        }
    }

    @Override
    public void requestCredentials(String str) {
        switch (mode) {
            case 1: break;
            default: super.requestCredentials(str); break;
        }
    }

    @Override
    public void setEndpoint(String endpoint) {
        switch (mode) {
            case 1: break;
            default: super.setEndpoint(endpoint); break;
        }
    }

    @Override
    public boolean isBound() {
        switch (mode) {
            case 1: return false;
            default: return super.isBound();
        }
    }

    @Override
    public String getToken() {
        // Mode 0 bypasses the base and asks the delegate directly; mode 1 has no case here, so it
        // still reaches super.getToken().
        switch (mode) {
            case 0: return delegate.getToken();
            default: return super.getToken();
        }
    }

    @Override
    public boolean isAvailable() {
        switch (mode) {
            case 1: return false;
            default: return super.isAvailable();
        }
    }

    @Override
    public Context getContext() {
        // Callers must handle null here in mode 1, where the boolean queries fall back to false
        // instead.
        switch (mode) {
            case 1: return null;
            default: return super.getContext();
        }
    }

    @Override
    public boolean isInitialized() {
        switch (mode) {
            case 1: return false;
            default: return super.isInitialized();
        }
    }

    @Override
    public String getVersion() {
        switch (mode) {
            case 0: return delegate.getVersion();
            default: return super.getVersion();
        }
    }

    @Override
    public boolean isEnabled() {
        switch (mode) {
            case 0: return delegate.isEnabled();
            default: return super.isEnabled();
        }
    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        // Mode 1 yields null, so code reaching the service API through this getter needs a null
        // check before any remote call.
        switch (mode) {
            case 1: return null;
            default: return super.getServiceApi();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String error) {
        switch (mode) {
            case 1: return;
            default: super.onCredentialsRequestFailed(error); return;
        }
    }

    @Override
    public void onCredentialsRequestSuccess(String ptm, String userId) {
        // Success and failure results are both dropped in mode 1, so a credentials request made
        // earlier gets no answer through this object.
        switch (mode) {
            case 1: return;
            default: super.onCredentialsRequestSuccess(ptm, userId); return;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Under mode 1 the binder handed over by the system is dropped and the base never records
        // the connection; onServiceDisconnected and onBindingChanged follow the same rule.
        switch (mode) {
            case 1: return;
            default: super.onServiceConnected(componentName, iBinder); return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        switch (mode) {
            case 1: return;
            default: super.onServiceDisconnected(componentName); return;
        }
    }

    @Override
    public void onBindingChanged(ComponentName componentName, IBinder iBinder) {
        switch (mode) {
            case 1: return;
            default: super.onBindingChanged(componentName, iBinder); return;
        }
    }
}
