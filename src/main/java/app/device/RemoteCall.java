package app.device;

import android.os.RemoteException;

import app.aidl.UiService;

/** One call made on the UI process's service once the client is bound to it. */
public interface RemoteCall {
    void call(UiService service) throws RemoteException;
}
