/*
 * Handles one reminder in two steps that share the same fragment, database and reminder. Step 0
 * runs the DAO write in a writable transaction and calls DeviceIntentService.startSync. It then
 * posts step 1 to the main-thread executor. Step 1 shows the snackbar_deleted message with an undo
 * action, which is a kind 0 SnackbarActionListener built from the same values.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoAccessFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;

public final class ReminderSaveTask implements Runnable {
    /** Selects which step this instance runs. */
    public final int kind;
    public final ReminderFragment fragment;
    public final AppDatabase database;
    public final ReminderEntity reminder;

    public ReminderSaveTask(ReminderFragment reminderFragment, AppDatabase appDatabase, ReminderEntity reminderEntity, int i) {
        this.kind = i;
        this.fragment = reminderFragment;
        this.database = appDatabase;
        this.reminder = reminderEntity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = this.database;
                ReminderEntity reminderEntity = this.reminder;
                DataDao dataDao = appDatabase.activityDao();
                ((Integer) androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new DaoAccessFunction(dataDao, reminderEntity, 0))).getClass();
                ReminderFragment reminderFragment = this.fragment;
                DeviceIntentService.startSync(reminderFragment.getContext());
                // The new task carries the same three values, so the undo action created in step 1
                // acts on the reminder just written.
                AppDatabase.dbHolder.mainThread.execute(new ReminderSaveTask(reminderFragment, appDatabase, reminderEntity, 1));
                return;
            default:
                Fragment fragment = this.fragment;
                // The view can be gone by the time this runs. In that case no snackbar appears and
                // no undo is offered.
                if (fragment.getView() == null) {
                    return;
                }
                // Duration 0 is Snackbar.LENGTH_LONG. The listener constructor maps fragment to
                // extra, database to source and reminder to item.
                Snackbar.make(fragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(fragment, this.database, this.reminder, 0)).show();
                return;
        }
    }
}
