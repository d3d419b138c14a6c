package app.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The watch service's binder as the main process calls it across processes: each call is one
 * transaction with the codes and layout that the service's binder (UIAidlBinder.onTransact) reads.
 */
public final class UiServiceProxy implements UiService {
    public static final String DESCRIPTOR = "com.example.watchapp.aidl.UIAidlInterface";

    /** Set before any call. */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private void call(int code, Parcel data, Parcel reply) throws RemoteException {
        remote.transact(code, data, reply, 0);
        reply.readException();
    }

    @Override
    public void setEnabled(boolean enabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(enabled ? 1 : 0);
            call(1, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setConfig(Bundle config) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeBundle(data, config);
            call(2, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            call(3, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void startWithArgs(FirmwareCallback callback, Bundle config) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeInt(0);
            writeBundle(data, config);
            call(4, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerCallback(FirmwareCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeInt(0);
            call(5, data, reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean unregisterCallback(FirmwareCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeInt(0);
            call(6, data, reply);
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static void writeBundle(Parcel data, Bundle bundle) {
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
    }
}
