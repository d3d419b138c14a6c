/*
 * Receives firmware callbacks over Binder and forwards them to a listener. onTransact checks the
 * interface token, then sends transaction 1 to onProgress, 2 to onStatus and 3 to onResult, each
 * with one int read from the parcel. The three handlers pass that value on as notifyLevel,
 * notifyMode and notifyState to the StateListener reached through a weak reference on
 * firmwareHelper. asInterface turns a binder back into a FirmwareCallback for callers.
 */
package app.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.paging.k_2;

import app.aidl.FirmwareCallback;
import app.aidl.FirmwareCallbackProxy;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FirmwareCallbackStub
	extends Binder
	implements FirmwareCallback
{
	public final k_2 firmwareHelper;
	
	public FirmwareCallbackStub(k_2 firmwareHelper)
	{
		this.firmwareHelper = firmwareHelper;
		// Registering this object under the descriptor makes queryLocalInterface on it return this
		// stub itself rather than a proxy.
		attachInterface(
			this,
			"hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
	}
	
	@Override
	public final boolean onTransact(
		int code,
		Parcel data,
		Parcel reply,
		int flags)
		throws RemoteException
	{
		// User transaction codes, FIRST_CALL_TRANSACTION through LAST_CALL_TRANSACTION, must carry
		// the matching token, or enforceInterface throws SecurityException.
		if (code >= 1 && code <= 16777215)
		{
			data.enforceInterface("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
		}
		// INTERFACE_TRANSACTION asks only for the descriptor, so it is answered without
		// dispatching.
		if (code == 1598968902)
		{
			reply.writeString("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
			return true;
		}
		switch (code)
		{
			case 1:
				onProgress(data.readInt());
				break;
			case 2:
				onStatus(data.readInt());
				break;
			case 3:
				onResult(data.readInt());
				break;
			default:
				// Unknown codes go to Binder's own handling.
				return super.onTransact(
					code,
					data,
					reply,
					flags);
		}
		// Returning true marks the call handled; nothing is written to reply because the callbacks
		// return no value.
		return true;
	}
	
	@Override
	public final void onProgress(int value)
	{
		// The listener is looked up on every call; if the reference is unset or its listener has
		// been collected, the call logs and drops the value instead of throwing.
		k_2 helper = this.firmwareHelper;
		Reference reference = (WeakReference) helper.b;
		if (reference == null || reference.get() == null)
		{
			Log.e(
				"",
				"FirmwareAidlHelper.onFirmwareStart() firmwareInterface = null");
			return;
		}
		((StateListener) ((WeakReference) helper.b).get())
			.notifyLevel(value);
	}
	
	public static FirmwareCallback asInterface(android.os.IBinder binder)
	{
		if (binder == null)
		{
			return null;
		}
		IInterface localInterface = binder.queryLocalInterface("hu.selronia.tibowa.aidl.UIAidlCallbackFirmware");
		// A binder with a local FirmwareCallback is returned as it is; any other binder is wrapped
		// in a proxy that holds it as remote.
		if (localInterface == null || !(localInterface instanceof FirmwareCallback))
		{
			FirmwareCallbackProxy proxy = new FirmwareCallbackProxy();
			proxy.remote = binder;
			return proxy;
		}
		else
		{
			return (FirmwareCallback) localInterface;
		}
	}
	
	@Override
	public final IBinder asBinder()
	{
		return this;
	}
	
	@Override
	public final void onResult(int value)
	{
		k_2 helper = this.firmwareHelper;
		Reference reference = (WeakReference) helper.b;
		if (reference == null || reference.get() == null)
		{
			Log.e(
				"",
				"FirmwareAidlHelper.onFirmwareStart() firmwareInterface = null");
			return;
		}
		((StateListener) ((WeakReference) helper.b).get())
			.notifyState(value);
	}
	
	@Override
	public final void onStatus(int value)
	{
		k_2 helper = this.firmwareHelper;
		Reference reference = (WeakReference) helper.b;
		if (reference == null || reference.get() == null)
		{
			Log.e(
				"",
				"FirmwareAidlHelper.onFirmwareStart() firmwareInterface = null");
			return;
		}
		((StateListener) ((WeakReference) helper.b).get())
			.notifyMode(value);
	}
}
