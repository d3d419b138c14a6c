/*
 * Runs a database operation on a do-not-disturb entity, then shows a "deleted" snackbar with an
 * undo action. With action 0 it runs on the calling thread: it performs the DAO action, asks the
 * device service to sync, then posts a copy of itself with action 1 to the main-thread executor.
 * That second run shows the snackbar on the list fragment's view. The snackbar's undo listener
 * gets the same adapter, database and entity.
 */
package app.dnd;

import app.adapter.SnackbarActionListener;
import app.adapter.ScheduleAdapter;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;
import hu.selronia.tibowa.ui.dnd.DndFragment;

public final class DndBackgroundTask implements Runnable {
    // 0 runs the database work, any other value shows the follow-up snackbar
    public final int action;
    public final AppDatabase database;
    public final DndEntity entity;
    public final ScheduleAdapter fragmentRef;

    public DndBackgroundTask(ScheduleAdapter scheduleAdapter, AppDatabase appDatabase, DndEntity dndEntity, int i) {
        this.action = i;
        this.fragmentRef = scheduleAdapter;
        this.database = appDatabase;
        this.entity = dndEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DataDao dataDao = this.database.activityDao();
                DndEntity dndEntity = this.entity;
                // performBlocking blocks this thread until the DAO action returns, so the sync and
                // the snackbar only follow a finished operation.
                androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new EntityDaoAction(dataDao, dndEntity, 2));
                // Precondition: the adapter's fragment reference must still return the fragment,
                // because it is used here without a null check.
                DndFragment dndFragment = (DndFragment) this.fragmentRef.fragment.get();
                DeviceIntentService.sync(dndFragment.getContext());
                // The UI half is posted to the main-thread executor as a new task with action 1
                // rather than run inline on this thread.
                AppDatabase.dbHolder.mainThread.execute(new DndBackgroundTask(this.fragmentRef, this.database, dndEntity, 1));
                break;
            default:
                DndFragment snackbarFragment = (DndFragment) this.fragmentRef.fragment.get();
                // By the time the posted task runs, the fragment may be gone or its view
                // destroyed; then nothing is shown.
                if (snackbarFragment == null || snackbarFragment.getView() == null) {
                    break;
                }
                ScheduleAdapter scheduleAdapter = this.fragmentRef;
                // Duration 0 is Snackbar.LENGTH_LONG. The undo listener gets action 5 and the same
                // entity, so it acts on the record just processed.
                com.google.android.material.snackbar.Snackbar.make(snackbarFragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(scheduleAdapter, this.database, this.entity, 5)).show();
                break;
        }
    }
}
