package unnamed;

import java.util.List;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationDatabase_Impl;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.QueryFunction;

/**
 * The groups list's first load, on the database's executor: the stored groups in their order reach
 * the list on the main thread (NotificationsObserver), if the page still has its list.
 */
public final class LoadNotificationsTask implements Runnable {
    private final NotificationFragment fragment;
    private final NotificationDatabase database;

    public LoadNotificationsTask(NotificationFragment fragment, NotificationDatabase database) {
        this.fragment = fragment;
        this.database = database;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        List<NotificationGroupEntity> groups = (List<NotificationGroupEntity>) androidx.room.util.DBUtil.performBlocking(
                (NotificationDatabase_Impl) database.notificationDao().database, true, false, new QueryFunction(0));
        NotificationDatabase.dbHolder.mainThread.execute(() -> {
            if (fragment.adapter != null) {
                new NotificationsObserver(fragment.adapter).onChanged(groups);
            }
        });
    }
}
