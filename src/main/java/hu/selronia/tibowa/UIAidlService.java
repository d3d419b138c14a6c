package hu.selronia.tibowa;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import app.aidl.FirmwareCallback;
import app.device.SyncPhase;
import app.device.UIAidlBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The service the screens bind to (WatchFaceViewModel, by class name) to hand calls to the watch
 * side: its binder (UIAidlBinder) runs them on executorService and counts them in runningTasks; a
 * firmware transfer reports its state to the registered callbacks.
 */
public final class UIAidlService extends Service {
    /** The running service, null while none runs. */
    public static volatile UIAidlService instance;

    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final AtomicInteger runningTasks = new AtomicInteger();
    public final RemoteCallbackList<FirmwareCallback> callbacks = new RemoteCallbackList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UIAidlBinder(this);
    }

    @Override
    public void onDestroy() {
        instance = null;
        callbacks.kill();
        executorService.shutdown();
        super.onDestroy();
    }

    /**
     * Tells every registered callback the transfer's state: DATA carries the progress, END the
     * result (0 on success, a negative code otherwise), any other phase its number as a status.
     */
    public void sendFirmwareStatus(SyncPhase phase, int value) {
        synchronized (callbacks) {
            int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    FirmwareCallback callback = callbacks.getBroadcastItem(i);
                    try {
                        if (phase == SyncPhase.DATA) {
                            callback.onProgress(value);
                        } else if (phase == SyncPhase.END) {
                            callback.onResult(value);
                        } else {
                            callback.onStatus(value);
                        }
                    } catch (RemoteException e) {
                        Log.e("TiBoWa", "UIAidlService.sendFirmwareStatus() " + phase, e);
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }
}
