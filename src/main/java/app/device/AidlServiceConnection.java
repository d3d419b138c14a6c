/*
 * Keeps a WatchFaceViewModel's link to a bound UI service current by reacting to Android's
 * ServiceConnection callbacks. On connect it turns the binder into an in-process UiService or a
 * proxy, stores it and the binder on the view model, registers a death recipient, then resets the
 * retry count and binding flag before calling onBound. On a dead binding or a disconnect it
 * cancels the pending bindTimeout, unlinks and clears the service, drops the binding flag and asks
 * the view model to rebind. A null binding clears the same state but does not rebind.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import app.aidl.UiService;
import app.aidl.UiServiceProxy;

public final class AidlServiceConnection implements ServiceConnection {
    /**
     * View model whose uiService, binder, deathRecipient, binding flag and retry count these
     * callbacks write; it is also what rebind() and onBound() are called on.
     */
    public final WatchFaceViewModel connection;

    public AidlServiceConnection(WatchFaceViewModel watchFaceViewModel) {
        this.connection = watchFaceViewModel;
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // Cancels the pending bind timeout first so it cannot fire while this callback is already
        // recovering.
        Log.e("", "UIAidlClient.onBindingDied() ");
        AppContext.instance.handler.removeCallbacks(this.connection.bindTimeout);
        WatchFaceViewModel.unlinkBinder(this.connection);
        this.connection.uiService = null;
        try {
            // The dead connection is unbound before rebinding; a failure here is only logged and
            // does not stop the rebind below.
            AppContext.instance.unbindService(this.connection.serviceConnection);
        } catch (Exception e) {
            AppContext.instance.logError("UIAidlClient.safeUnbind() ", e);
        }
        // The flag is cleared before rebind() runs, so it reads false when the new bind starts.
        this.connection.binding.set(false);
        this.connection.rebind();
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName componentName) {
        // Unlike the other failure paths, this one neither cancels the bind timeout nor calls
        // rebind().
        Log.e("", "UIAidlClient.onNullBinding() ");
        WatchFaceViewModel.unlinkBinder(this.connection);
        this.connection.uiService = null;
        this.connection.binding.set(false);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The bind has succeeded, so the timeout that would otherwise treat it as failed is
        // removed.
        AppContext.instance.handler.removeCallbacks(this.connection.bindTimeout);
        // Drops any death link held for an earlier binder before the fields are overwritten below.
        WatchFaceViewModel.unlinkBinder(this.connection);
        WatchFaceViewModel watchFaceViewModel = this.connection;
        // use the local interface when in-process, otherwise wrap the binder in a proxy
        UiService uiService;
        if (iBinder == null) {
            uiService = null;
        } else {
            // queryLocalInterface returns the service object itself only when it lives in this
            // process; otherwise the binder is wrapped in a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.example.watchapp.aidl.UIAidlInterface");
            if (localInterface != null && localInterface instanceof UiService) {
                uiService = (UiService) localInterface;
            } else {
                UiServiceProxy proxy = new UiServiceProxy();
                uiService = proxy;
                proxy.remote = iBinder;
            }
        }
        watchFaceViewModel.uiService = uiService;
        this.connection.binder = iBinder;
        // A TargetingFlags built from this connection is stored as the recipient notified when the
        // remote binder dies.
        this.connection.deathRecipient = new TargetingFlags(this);
        try {
            this.connection.binder.linkToDeath(this.connection.deathRecipient, 0);
        } catch (RemoteException unused) {
            // linkToDeath throws RemoteException when the remote side is already gone, so the
            // state is cleared and a fresh bind is started instead of calling onBound().
            Log.e("", "UIAidlClient.onServiceConnected() linkToDeath failed, rebinding");
            WatchFaceViewModel.unlinkBinder(this.connection);
            this.connection.uiService = null;
            this.connection.binding.set(false);
            this.connection.rebind();
            return;
        } catch (RuntimeException unused2) {
            Log.e("", "UIAidlClient.onServiceConnected() linkToDeath not supported on local binder");
        }

        WatchFaceViewModel watchFaceViewModel2 = this.connection;
        // A completed connection resets the retry counter to 0 and clears the binding flag before
        // onBound() is notified.
        watchFaceViewModel2.retryCount = 0;
        watchFaceViewModel2.binding.set(false);
        this.connection.onBound();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Same cleanup as onBindingDied except that unbindService is not called.
        Log.e("", "UIAidlClient.onServiceDisconnected() ");
        AppContext.instance.handler.removeCallbacks(this.connection.bindTimeout);
        WatchFaceViewModel.unlinkBinder(this.connection);
        this.connection.uiService = null;
        this.connection.binding.set(false);
        this.connection.rebind();
    }
}
