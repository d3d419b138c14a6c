/*
 * Binder for the UI-side AIDL interface of UIAidlService: onTransact unpacks each incoming call
 * and hands it to a method that either queues work on the service's executor or drives the
 * firmware transfer. The executor-bound calls each check the executor, count the task in
 * runningTasks and submit it, and when the executor is absent or shut down they only log an error
 * and drop the call. The firmware calls register or remove a caller's callback in the service's
 * callback list, queue a firmware intent, or report whether the transfer is still attached. With
 * debug mode on, the executor-bound calls also log the process name, running task count and
 * whether the user is unlocked.
 */
package app.device;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.aidl.FirmwareCallback;
import app.aidl.UiService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.UIAidlService;

import unnamed.FirmwareHelper;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class UIAidlBinder extends Binder implements UiService {
    public static final int VERSION =
            0;

    /**
     * Owning service; supplies executorService, runningTasks and the callback list shared by every
     * call.
     */
    public final UIAidlService service;

    public UIAidlBinder(UIAidlService uIAidlService) {
        super();
        this.service = uIAidlService;
        // Attaching the descriptor lets a caller in the same process get this object back from
        // queryLocalInterface instead of a proxy.
        attachInterface(this, "com.example.watchapp.aidl.UIAidlInterface");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void setConfig(Bundle bundle) {
        AppState state = AppState.instance;
        if (state.settings != null && state.settings.debugMode) {
            boolean debugMode = state.settings.debugMode;
            AppContext.instance.refreshProcessInfo();
            Log.i("", "UIAidlService.callUpdatePreferenceInService() processName : " + AppContext.instance.currentProcessName());
            Log.i("", "UIAidlService.callUpdatePreferenceInService() runningTasks: " + service.runningTasks.get());
            if (bundle != null) {
                Arrays.toString(bundle.getStringArray("com.example.watchapp.extra.APP_DATA"));
            }
            Log.i("", "UIAidlService.callUpdatePreferenceInService() UserManagerCompat.isUserUnlocked(): " + androidx.core.os.UserManagerCompat.isUserUnlocked(service.getApplicationContext()));
        }
        ExecutorService executorService = service.executorService;
        // Submitting to a shut-down executor would throw RejectedExecutionException, so the call
        // is dropped and logged with a stack trace instead.
        if (executorService == null || executorService.isShutdown()) {
            Log.e("", "UIAidlService.callUpdatePreferenceInService() ", new IllegalStateException("UIAidlService.setAppInForeground() executorService=" + service.executorService));
            return;
        }
        // The count is raised before submission, so it already includes the task while it waits;
        // the bundle passed on may be null.
        service.runningTasks.incrementAndGet();
        service.executorService.execute(new BinderTask(0, this, bundle));
    }

    @Override
    public final void registerCallback(FirmwareCallback firmwareCallback) {
        // The transfer runs on without the page (it asks unregisterCallback whether it still
        // runs when it comes back); only its callback goes.
        service.callbacks.unregister(firmwareCallback);
    }

    @Override
    public final void startWithArgs(FirmwareCallback firmwareCallback, Bundle bundle) {
        // Registering before the intent is queued means the callback is already in the list when
        // the queued work begins.
        service.callbacks.register(firmwareCallback);
        Intent intent = new Intent(service, MiBandIntentService.class);
        intent.setAction("hu.selronia.mibandage.action.FIRMWARE");
        intent.putExtras(bundle);
        // The intent is queued through the intent service's enqueueIntent with the application
        // context rather than started directly.
        MiBandIntentService.enqueueIntent(AppContext.instance, intent);
    }

    @Override
    public final void setEnabled(boolean z) {
        AppState state = AppState.instance;
        if (state.settings != null && state.settings.debugMode) {
            boolean debugMode = state.settings.debugMode;
            AppContext.instance.refreshProcessInfo();
            Log.i(
                "",
                "UIAidlService.setAppInForeground() processName: " + AppContext.instance.currentProcessName()
            );
            Log.i("", "UIAidlService.setAppInForeground() runningTasks: " + service.runningTasks.get());
            Log.i(
                "",
                "UIAidlService.setAppInForeground() UserManagerCompat.isUserUnlocked(): " + androidx.core.os.UserManagerCompat
                    .isUserUnlocked(service.getApplicationContext())
            );
            Log.i("", "UIAidlService.setAppInForeground() isUIInForeground: " + z);
        }
        ExecutorService executorService = service.executorService;
        if (executorService == null || executorService.isShutdown()) {
            Log.e("", "UIAidlService.setAppInForeground() ", new IllegalStateException("UIAidlService.setAppInForeground() executorService=" + service.executorService));
        } else {
            service.runningTasks.incrementAndGet();
            // The task receives the foreground flag as decoded from the call.
            service.executorService.execute(new ForegroundTask(this, z));
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes 1 to 16777215 are the user call range; for them the parcel must begin with the
        // matching interface token, or enforceInterface throws SecurityException.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.example.watchapp.aidl.UIAidlInterface");
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, where the caller asks for the descriptor
        // and gets it written back.
        if (i == 1598968902) {
            parcel2.writeString("com.example.watchapp.aidl.UIAidlInterface");
            return true;
        } else if (i == 1) {
            // Booleans arrive as ints, any nonzero value meaning true.
            setEnabled(parcel.readInt() != 0);
            parcel2.writeNoException();
            return true;
        } else if (i == 2) {
            // A leading int flags whether a Bundle follows; 0 passes null.
            setConfig(
                    parcel.readInt() != 0 ? Bundle.CREATOR
                            .createFromParcel(
                                    parcel
                            ) : null
            );
            parcel2.writeNoException();
            return true;
        } else if (i == 3) {
            stop();
            parcel2.writeNoException();
            return true;
        } else if (i == 4) {
            FirmwareCallback asInterface = FirmwareCallbackStub.asInterface(parcel.readStrongBinder());
            // The int after the callback binder is read so the bundle flag that follows is taken
            // from the right position.
            parcel.readInt();
            startWithArgs(
                    asInterface,
                    parcel.readInt() != 0 ? Bundle.CREATOR
                            .createFromParcel(
                                    parcel
                            ) : null
            );
            parcel2.writeNoException();
            return true;
        } else if (i == 5) {
            FirmwareCallback asInterface2 = FirmwareCallbackStub
                    .asInterface(parcel.readStrongBinder());
            parcel.readInt();
            registerCallback(asInterface2);
            parcel2.writeNoException();
            return true;
        } else if (i != 6) {
            // Codes not handled here go to Binder's default handling, which returns false for
            // codes it does not know.
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            FirmwareCallback asInterface3 = FirmwareCallbackStub
                    .asInterface(parcel.readStrongBinder());
            parcel.readInt();
            boolean unregisterCallback = unregisterCallback(asInterface3);
            parcel2.writeNoException();
            // The boolean goes back as 1 or 0 after the no-exception marker, in the order the
            // caller reads them.
            parcel2.writeInt(unregisterCallback ? 1 : 0);
            return true;
        }
    }

    @Override
    public final void stop() {
        AppState state = AppState.instance;
        if (state.settings != null && state.settings.debugMode) {
            boolean debugMode = state.settings.debugMode;
            AppContext.instance.refreshProcessInfo();
            Log.i(
                "",
                "UIAidlService.callUpdateDataInService() processName : " + AppContext.instance.currentProcessName()
            );
            Log.i("", "UIAidlService.callUpdateDataInService() runningTasks: " + service.runningTasks.get());
            Log.i(
                "",
                "UIAidlService.callUpdateDataInService() UserManagerCompat.isUserUnlocked(): " + androidx.core.os.UserManagerCompat
                    .isUserUnlocked(service.getApplicationContext())
            );
        }
        ExecutorService executorService = service.executorService;
        if (executorService == null || executorService.isShutdown()) {
            Log.e("", "UIAidlService.callUpdateDataInService() ", new IllegalStateException("UIAidlService.setAppInForeground() executorService=" + service.executorService));
            return;
        }
        service.runningTasks.incrementAndGet();
        // stop submits a ForegroundTask built without a flag, counted in runningTasks like the
        // other submissions.
        service.executorService.execute(new ForegroundTask(this));
    }

    @Override
    public final boolean unregisterCallback(FirmwareCallback firmwareCallback) {
        // The answer comes from the shared FirmwareHelper's transfer being attached, whichever
        // callback is passed in.
        return FirmwareHelper.getInstance().transfer.isAttached();
    }
}
