package app.device;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoAccessFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

/**
 * Database work run on the database's executor; the kind picks the task and what first and second
 * must be. Kind 2: store the reminder edited in the fragment once the watch has confirmed it.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ReminderEditFragment fragment = (ReminderEditFragment) first;
                AppDatabase database = (AppDatabase) second;
                ReminderEntity reminder = (ReminderEntity) fragment.viewModel.reminderLiveData.getValue();
                DataDao dao = database.activityDao();
                // A new reminder (id 0) is inserted and gets its id; an edited one is updated.
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                        new DaoAccessFunction(dao, reminder, reminder.getId() == 0 ? 2 : 1));
                return;
            }
        }
    }
}
