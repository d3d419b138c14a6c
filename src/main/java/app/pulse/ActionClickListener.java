/*
 * Turns a tap into background database work chosen by an action code fixed at construction. The
 * rule constructor sets code 3, and onClick sends any code other than 0, 1 or 2 down the delete
 * path, which queues a DeleteNotificationTask for the rule on the notification database's
 * secondary executor. Codes 0, 1 and 2 queue a DatabaseQueryTask carrying the same code on the app
 * database's secondary executor. The untyped owner and target fields are cast in onClick according
 * to which constructor filled them.
 */
package app.pulse;

import android.view.View;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.RuleEntry;

import app.device.AppContext;
import app.notification.filter.DeleteNotificationTask;
import app.notification.filter.NotificationAdapter;
import app.notification.filter.NotificationViewHolder;

import app.common.ViewHolderWrapper;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds either the wrapped view holder or the row list, depending on which constructor ran.
     */
    public final Object owner;
    public final Object target;

    public final int action;

    public ActionClickListener(ViewHolderWrapper notificationViewHolder, RuleEntry rule) {
        owner = notificationViewHolder;
        target = rule;

        this.action = 3;
    }
    public ActionClickListener(AppDatabase mDb, List mH, int action) {
        this.action = action;
        target = mDb;
        owner = mH;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            default:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) ((ViewHolderWrapper) owner).holder;
                NotificationAdapter adapter = notificationViewHolder.adapter;
                RuleEntry rule = (RuleEntry) target;
                notificationViewHolder.getBindingAdapterPosition();

                NotificationDatabase notificationDatabase = AppContext.instance.getNotificationDatabase();

                NotificationDatabase.dbHolder.secondary.execute(
                        new DeleteNotificationTask(adapter, notificationDatabase, rule));
                break;
            case 2:
                AppDatabase.dbHolder.secondary.execute(
                        new DatabaseQueryTask((AppDatabase) target, (List) owner, 2));
                break;
            case 1:
                AppDatabase.dbHolder.secondary.execute(
                        new DatabaseQueryTask((AppDatabase) target, (List) owner, 1));
                break;
            case 0:
                AppDatabase.dbHolder.secondary.execute(
                        new DatabaseQueryTask((AppDatabase) target, (List) owner, 0));
                break;
        }
    }
}
