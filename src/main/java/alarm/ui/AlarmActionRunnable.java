/*
 * Runs a database action on one alarm and then shows a snackbar that can hand the same alarm back
 * through SnackbarActionListener. The action code picks which of the two steps a given instance
 * runs. With action 0, run() blocks on the DAO call on the current thread and then posts a new
 * instance with action 1 to the main-thread executor. That second instance shows the snackbar.
 */
package alarm.ui;

import androidx.fragment.app.Fragment;

import app.adapter.SnackbarActionListener;
import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmDaoAction;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;

public final class AlarmActionRunnable implements Runnable {
    public final AlarmEntity alarmEntity;
    public final AppDatabase database;
    public final AlarmFragment fragment;
    // 0 runs the database work, any other value shows the snackbar
    public final int action;

    public AlarmActionRunnable(AlarmFragment fragment, AppDatabase database, AlarmEntity alarmEntity, int action) {
        this.action = action;
        this.fragment = fragment;
        this.database = database;
        this.alarmEntity = alarmEntity;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            Fragment alarmFragment = this.fragment;
            if (alarmFragment.getView() == null) {
                return;
            }
            // Needs the fragment's view, so nothing is shown once that view is gone. The
            // snackbar action receives the same database and alarm.
            Snackbar.make(alarmFragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(alarmFragment, this.database, this.alarmEntity, 4)).show();
            return;
        }
        AppDatabase appDatabase = this.database;
        DataDao dataDao = appDatabase.activityDao();
        AlarmEntity alarmEntity2 = this.alarmEntity;
        ((Integer) androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new AlarmDaoAction(dataDao, alarmEntity2, 0))).getClass();
        // The snackbar must be shown on the UI thread, so it is posted as a fresh instance with
        // action 1. That instance carries the same fragment, database and alarm.
        AppDatabase.dbHolder.mainThread.execute(new AlarmActionRunnable(this.fragment, appDatabase, alarmEntity2, 1));
    }
}
