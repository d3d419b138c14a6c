/*
 * A periodic WorkManager job, scheduled by UIBroadcastReceiver, whose every run only sends a
 * DO_WORK_SERVICE broadcast to AndroidBroadcastReceiver.
 */
package hu.selronia.haylou.hello;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class WorkerMiB extends Worker {

    public static final int DEFAULT_FLAG = 0;

    public static final long WORK_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(20);

    public WorkerMiB(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(getApplicationContext(), AndroidBroadcastReceiver.class);
        intent.setAction("hu.selronia.tibowa.action.DO_WORK_SERVICE");

        getApplicationContext().sendBroadcast(intent);

        // Success is returned without waiting for the broadcast to be handled, so a failure there
        // never makes WorkManager retry this run.
        return ListenableWorker.Result.success();
    }

    @Override
    public void onStopped() {
    }
}
