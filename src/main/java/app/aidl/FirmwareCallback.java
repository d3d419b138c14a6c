/*
 * Callback interface a remote firmware process calls to report results, status codes and progress
 * values.
 */
package app.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface FirmwareCallback extends IInterface {
    void onResult(int number) throws RemoteException;

    void onStatus(int status) throws RemoteException;

    void onProgress(int progress) throws RemoteException;
}
