/*
 * Binder proxy that forwards firmware callbacks to a remote object. Each method writes an
 * interface token and one int into a pooled Parcel, then sends it one-way through the remote
 * binder, so the caller never waits for a reply. The three methods differ only in transaction
 * code: progress uses 1, status 2 and result 3.
 */
package app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FirmwareCallbackProxy implements FirmwareCallback {
    /**
     * Must be assigned before any callback method runs, since every call transacts on it and
     * asBinder returns it.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onResult(int number) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
            _data.writeInt(number);
            // No reply Parcel is passed because FLAG_ONEWAY returns without waiting; the finally
            // block recycles the Parcel even if transact throws.
            remote.transact(3, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public void onStatus(int number) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
            _data.writeInt(number);
            remote.transact(2, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public void onProgress(int number) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
            _data.writeInt(number);
            remote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
}
