/*
 * Click handler that captures one notification group, the database, both item lists and the row
 * position when it is built. On click it hands all of them to a NotificationTask of kind 3 on the
 * database's secondary executor, so no database work runs on the click thread.
 */
package app.notification.filter;

import android.view.View;

import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

import java.util.List;

import app.tasks2.NotificationTask;

public final class NotificationDeleteClickListener implements View.OnClickListener {
    public final NotificationGroupEntity item;
    public final NotificationDatabase database;
    public final NotificationFragment fragment;
    public final List oldItems;
    public final List newItems;
    public final int position;

    public NotificationDeleteClickListener(NotificationFragment fragment, NotificationDatabase database,
                                           NotificationGroupEntity item, List oldItems, List newItems,
                                           int position) {
        this.fragment = fragment;
        this.database = database;
        this.item = item;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.position = position;
    }

    public void onClick(View view) {
        // The task receives the same list references held since construction; nothing here copies
        // them.
        NotificationDatabase.dbHolder.secondary.execute(new NotificationTask(this, database, item, oldItems, newItems, position, 3));
    }
}
