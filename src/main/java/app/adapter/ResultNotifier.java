/*
 * Reports the result of a receiver's operation to the reminder edit fragment (kind 0) or the alarm
 * edit fragment (other kinds), reached through the receiver's fragment reference. On success it
 * schedules a DelayedSnackbar of the matching kind 1200 ms later and starts a database task on the
 * secondary executor; on failure it shows the not-connected message at once. The delayed message's
 * success flag comes from showToast, not from success.
 */
package app.adapter;

import android.content.BroadcastReceiver;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.device.AppContext;
import app.device.AuthResultReceiver;
import app.device.BackgroundTask;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

import java.lang.ref.Reference;

public final class ResultNotifier implements Runnable {
    public final int kind;

    /**
     * This field is always cast to AuthResultReceiver, so it must hold one.
     */
    public final BroadcastReceiver receiver;
    public final boolean showToast;
    public final boolean success;
    public final FragmentActivity activity;

    public ResultNotifier(BroadcastReceiver broadcastReceiver, boolean z, FragmentActivity fragmentActivity, boolean z2, int i) {
        this.kind = i;
        this.receiver = broadcastReceiver;
        this.success = z;
        this.activity = fragmentActivity;
        this.showToast = z2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AuthResultReceiver authResultReceiver = (AuthResultReceiver) this.receiver;
                boolean success = this.success;
                FragmentActivity fragmentActivity = this.activity;
                boolean showToast = this.showToast;
                Reference reference = authResultReceiver.fragmentRef;
                // Nothing happens when there is no reference or the fragment is gone; get() is
                // called again below, after this single check.
                if (reference != null && reference.get() != null) {
                    int n;
                    // The delayed Snackbar runs on the fragment's view and checks the activity's
                    // state itself when it fires.
                    if (success) {
                        ((ReminderEditFragment) authResultReceiver.fragmentRef.get()).getView().postDelayed((Runnable) new DelayedSnackbar(fragmentActivity, showToast, 0), 1200L);
                        ReminderEditFragment reminderEditFragment = (ReminderEditFragment) authResultReceiver.fragmentRef.get();
                        reminderEditFragment.getClass();
                        AppDatabase database = AppContext.instance.getDatabase();
                        database.getClass();
                        // BackgroundTask kind 2 takes the fragment and database and runs on the
                        // secondary executor, off the main thread.
                        AppContext.instance.getDatabase().getDbHolder().secondary.execute((Runnable) new BackgroundTask(2, reminderEditFragment, database));
                        return;
                    }
                    View view = ((ReminderEditFragment) authResultReceiver.fragmentRef.get()).getView();
                    n = R.string.message_not_connected;
                    // The failure message appears immediately as a LENGTH_LONG Snackbar on the
                    // fragment's own view.
                    Snackbar.make(view, n, 0).show();
                    return;
                }
                return;
            }
            default: {
                AuthResultReceiver authResultReceiver = (AuthResultReceiver) this.receiver;
                boolean success = this.success;
                FragmentActivity fragmentActivity = this.activity;
                boolean showToast = this.showToast;
                Reference reference = authResultReceiver.fragmentRef;
                if (reference != null && reference.get() != null) {
                    int n;
                    if (success) {
                        ((AlarmEditFragment) authResultReceiver.fragmentRef.get()).getView().postDelayed((Runnable) new DelayedSnackbar(fragmentActivity, showToast, 1), 1200L);
                        AlarmEditFragment alarmEditFragment = (AlarmEditFragment) authResultReceiver.fragmentRef.get();
                        alarmEditFragment.getClass();
                        AppDatabase database = AppContext.instance.getDatabase();
                        database.getClass();
                        // This branch follows the same sequence as kind 0, with a different task
                        // object passed to the executor.
                        AppContext.instance.getDatabase().getDbHolder().secondary.execute(new io.sentry.cache.com7(9, alarmEditFragment, database));
                        return;
                    }
                    View view = ((AlarmEditFragment) authResultReceiver.fragmentRef.get()).getView();
                    n = R.string.message_not_connected;
                    Snackbar.make(view, n, 0).show();
                    return;
                }
                return;
            }
        }
    }
}
