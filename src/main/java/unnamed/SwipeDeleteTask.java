package unnamed;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.db.DaoQueryFunction;
import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;

/** A swiped group is deleted from the database (the list follows the stored groups). */
public final class SwipeDeleteTask implements Runnable {
    private final NotificationFragment fragment;
    private final NotificationDatabase database;
    private final NotificationGroupEntity group;

    public SwipeDeleteTask(NotificationFragment fragment, NotificationDatabase database, NotificationGroupEntity group) {
        this.fragment = fragment;
        this.database = database;
        this.group = group;
    }

    @Override
    public void run() {
        NotificationDao dao = database.notificationDao();
        androidx.room.util.Com1_2.protected_(dao.database, false, true, new DaoQueryFunction(dao, group, 0));
    }
}
