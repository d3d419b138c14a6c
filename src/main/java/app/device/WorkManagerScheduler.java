/*
 * Coordinates periodic background work through Android WorkManager and broadcasts to
 * UIBroadcastReceiver. startWork creates a handler thread only outside the main process, pushes a
 * shared cancel task 20 seconds ahead, zeroes a last-run preference and broadcasts a create
 * action. stopWork removes that pending task and broadcasts a destroy action. enqueueWork and
 * cancelWork register and cancel one uniquely named periodic WorkerMiB request through
 * RemoteWorkManager, and handleService calls the worker logic directly. The handler, the instance
 * and the cancel task are static state shared by every call.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.WorkerMiB;

import java.util.concurrent.TimeUnit;

public final class WorkManagerScheduler {
    /**
     * Set only by startWork, and only in a non-main process; nothing in this class clears it.
     */
    public static WorkManagerScheduler instance = null;
    public static Handler workHandler = null;
    /**
     * One shared task object is needed because Handler.removeCallbacks matches by identity.
     * startWork's reschedule and stopWork's removal only affect a pending run when both use this
     * same instance.
     */
    public static final WorkTasks.CancelTask cancelTask = new WorkTasks.CancelTask(2);

    public static synchronized void startWork(Context context) {
        // Diagnostics are logged only when settings exist and debugMode is on; a null settings
        // object skips them.
        if (AppState.instance.settings != null && AppState.instance.settings.debugMode) {
            Log.i("", "WorkManagerMiB.onCreateService() mainProcess: " + AppContext.instance.isMainProcess);
            Log.i("", "WorkManagerMiB.onCreateService() mainThread : " + AppContext.instance.getMainThread());
            Log.i("", "WorkManagerMiB.onCreateService() processName: " + AppContext.instance.getProcessName());
        }

        // The synchronized method keeps two concurrent callers from starting two threads. In the
        // main process no handler is created here, so the cancel task is posted only if
        // workHandler was already set.
        if (instance == null && !AppContext.instance.isMainProcess) {
            final WorkManagerScheduler ins = new WorkManagerScheduler();
            final HandlerThread commandThread = new HandlerThread(WorkManagerScheduler.class.getSimpleName(), -1);
            commandThread.start();
            workHandler = new Handler(commandThread.getLooper());
            instance = ins;
        }

        // Remove-then-post makes each call reset a 20-second timer. Calls at 0 s and 15 s leave
        // one pending run at 35 s.
        if (workHandler != null) {
            workHandler.removeCallbacks(cancelTask);
            workHandler.postDelayed(cancelTask, 20000L);
        }

        // The stored last-work time is reset to 0 before the create broadcast goes out.
        AppContext.instance.getPreferences().putInt("pref_work_manager_do_work_last_time", 0);

        Intent intentCreateWorkManager = new Intent(context, UIBroadcastReceiver.class);
        intentCreateWorkManager.setAction("hu.selronia.haylou.hello.action.CREATE_WORK_MANAGER");
        context.sendBroadcast(intentCreateWorkManager);
    }

    public static void handleService(boolean appStart) {
        if (AppState.instance.settings != null && AppState.instance.settings.debugMode) {
            Log.i("", "WorkManagerMiB.onHandleService() mainProcess       : " + AppContext.instance.isMainProcess);
            Log.i("", "WorkManagerMiB.onHandleService() mainThread        : " + AppContext.instance.getMainThread());
            Log.i("", "WorkManagerMiB.onHandleService() processName       : " + AppContext.instance.getProcessName());
        }

        // Calls WorkerMiB.doWorkService directly instead of going through the handler or
        // WorkManager, passing appStart unchanged.
        WorkerMiB.doWorkService(AppContext.instance, appStart);
    }

    public static void stopWork(Context context) {
        // With an unknown device model nothing is stopped: only warnings are logged and no
        // broadcast is sent.
        if (DeviceService.getInstance().getDeviceModel().isUnknown()) {
            Log.w("",
                    "");
            Log.w("", "WorkManagerMiB.onDestroyService() mainProcess: " + AppContext.instance.isMainProcess);
            Log.w("", "WorkManagerMiB.onDestroyService() mainThread : " + AppContext.instance.getMainThread());
            Log.w("", "WorkManagerMiB.onDestroyService() processName: " + AppContext.instance.getProcessName());
            Log.w("", "WorkManagerMiB.onDestroyService() watchType  : " + DeviceService.getInstance().getDeviceModel());
        } else {
            // Only the pending cancel task is removed. The handler thread and instance stay in
            // place, so a later startWork reuses them.
            try {
                if (workHandler != null) {
                    workHandler.removeCallbacks(cancelTask);
                }
            } catch (Exception e) {
                Log.e("", "WorkManagerMiB.onDestroyService() ", e);
            }

            Intent intentDestroyWorkManager = new Intent(context, UIBroadcastReceiver.class);
            intentDestroyWorkManager.setAction("hu.selronia.haylou.hello.action.DESTROY_WORK_MANAGER");
            context.sendBroadcast(intentDestroyWorkManager);
        }
    }

    public static void enqueueWork(Context context) {
        if (AppState.instance.settings != null && AppState.instance.settings.debugMode) {
            Log.i("", "WorkManagerMiB.onCreateUI() mainProcess: " + AppContext.instance.isMainProcess);
            Log.i("", "WorkManagerMiB.onCreateUI() mainThread : " + AppContext.instance.getMainThread());
            Log.i("", "WorkManagerMiB.onCreateUI() processName: " + AppContext.instance.getProcessName());
        }

        // The request repeats every 30 minutes with a 5-minute flex window at the end of each
        // period. It first waits 1 minute, is tagged with the package name and has no constraints.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WorkerMiB.class,
                30, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .addTag(context.getPackageName())
                .setConstraints(new Constraints.Builder().build())
                .build();
        // CANCEL_AND_REENQUEUE replaces any existing request under this unique name. If that
        // throws, the same request is retried with UPDATE, and failures of either attempt are
        // logged rather than thrown.
        try {
            RemoteWorkManager.getInstance(context.getApplicationContext()).enqueueUniquePeriodicWork("MI_BANDAGE_TAG_WORKER_PERIODIC",
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, periodicWorkRequest);
        } catch (Exception e) {
            AppContext.instance.logError("WorkManagerMiB.onCreate() WorkManager.enqueueUniquePeriodicWork():" + " ExistingPeriodicWorkPolicy.KEEP" + e.getMessage(), e);
            try {
                RemoteWorkManager.getInstance(context.getApplicationContext()).enqueueUniquePeriodicWork("MI_BANDAGE_TAG_WORKER_PERIODIC",
                        ExistingPeriodicWorkPolicy.UPDATE, periodicWorkRequest);
            } catch (Exception e1) {
                AppContext.instance.logError("WorkManagerMiB.onCreate() WorkManager.enqueueUniquePeriodicWork():" + " ExistingPeriodicWorkPolicy.REPLACE" + e1.getMessage(), e1);
            }
        }
    }

    public static void cancelWork(Context context) {
        // Skipped when the device model is unknown. The unique name must match the one in
        // enqueueWork for the cancel to reach that request.
        if (!DeviceService.getInstance().getDeviceModel().isUnknown()) {
            try {
                RemoteWorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork("MI_BANDAGE_TAG_WORKER_PERIODIC");
            } catch (Exception e) {
                Log.e("", "WorkManagerMiB.onDestroyUI() ", e);
            }
        }
    }
}
