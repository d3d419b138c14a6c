package app.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import hu.selronia.haylou.hello.ForegroundService;
import hu.selronia.tibowa.AndroidBroadcastReceiver;

/** The start-up steps that the receiver posts one after the other after a boot, update or restart. */
public final class DelayedStartTask implements Runnable {
    public final Context context;
    public final int mode;

    public DelayedStartTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // the foreground service that keeps the process alive
                ForegroundService.startServiceOrStartForegroundService(context, null);
                break;
            case 1: {
                // reconnect the watch that is set, as the receiver does when the adapter comes on
                BluetoothAdapter adapter = AppState.getAppContext().getBluetoothManager().getAdapter();
                if (AppState.getSettings().deviceMac != null && (adapter == null || adapter.isEnabled())) {
                    AndroidBroadcastReceiver.sendStateChangedOn(context, null, null, false, true, false);
                }
                break;
            }
            case 2:
                // the periodic worker (WorkerMiB)
                WorkManagerScheduler.startWork(context);
                break;
            default:
                // mode 6 (posted when the measurement SDK is activated): no caller or neighbour shows
                // any work for it, so it does nothing
                break;
        }
    }
}
