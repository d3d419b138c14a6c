/*
 * Remote service interface through which a client registers or removes a firmware callback, starts
 * work with a callback and config Bundle, updates the config, toggles enabling, and stops.
 */
package app.aidl;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiService extends IInterface {
    void registerCallback(FirmwareCallback callback) throws RemoteException;
    void startWithArgs(FirmwareCallback callback, Bundle config) throws RemoteException;
    void setConfig(Bundle config) throws RemoteException;
    void setEnabled(boolean enabled) throws RemoteException;
    void stop() throws RemoteException;

    boolean unregisterCallback(FirmwareCallback callback) throws RemoteException;
}
