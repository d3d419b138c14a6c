/*
 * Deletes one notification rule entry and then updates the UI, as two chained runs of this
 * Runnable picked by mode. A mode-0 task does the blocking database work on whatever thread runs
 * it, then posts a mode-1 copy to the main-thread executor, which refreshes the adapter row and
 * offers an undo snackbar.
 */
package app.notification.filter;

import app.adapter.SnackbarActionListener;

import hu.selronia.haylou.hello.R;

import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.DaoTaskFunction;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

public final class DeleteNotificationTask implements Runnable {
    // 0 deletes the entry from the database, 1 updates the list and shows a snackbar
    public final int mode;
    public final NotificationAdapter presenter;
    public final RuleEntry notification;
    public final NotificationDatabase database;

    /**
     * The argument order (presenter, notification, database) selects mode 1, the UI step; swapping
     * the last two arguments selects mode 0.
     */
    public DeleteNotificationTask(NotificationAdapter presenter, RuleEntry notification, NotificationDatabase database) {
        this.mode = 1;
        this.presenter = presenter;
        this.notification = notification;
        this.database = database;
    }

    public DeleteNotificationTask(NotificationAdapter presenter, NotificationDatabase database, RuleEntry notification) {
        this.mode = 0;
        this.presenter = presenter;
        this.database = database;
        this.notification = notification;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                NotificationDatabase notificationDatabase = this.database;
                NotificationDao notificationDao = notificationDatabase.notificationDao();
                RuleEntry notification = this.notification;
                ((Integer) androidx.room.util.DBUtil.performBlocking(notificationDao.database, false, true, new DaoTaskFunction(notificationDao, notification, 0))).intValue();
                NotificationDatabase.dbHolder.mainThread.execute(new DeleteNotificationTask(this.presenter, notification, notificationDatabase));
                return;
            }
            default:
                RuleEntry notification2 = this.notification;
                long j = notification2.groupId;
                NotificationAdapter notificationAdapter = this.presenter;
                // The row is matched by the entry's groupId, not by the entry itself.
                notificationAdapter.refreshItem(j, "DELETED");
                // Duration 0 is Snackbar.LENGTH_LONG; the undo listener receives the same adapter,
                // database and entry.
                com.google.android.material.snackbar.Snackbar.make(((NotificationFragment) notificationAdapter.fragmentRef.get()).getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(notificationAdapter, this.database, notification2, 7)).show();
                return;
        }
    }
}
