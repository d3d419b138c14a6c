/*
 * Runs the action of a snackbar button, chosen by kind. Kinds 0, 1, 3, 4, 5 and any value above 6
 * post a runnable to a database's secondary executor, carrying the database, the item and, for 1
 * and 3, a list. Kinds 2 and 6 work inline. Each of them dismisses the snackbar held in source,
 * puts the item back into an in-memory list and asks the owner to redraw. The two constructors
 * fill the same three fields in different orders, so callers must pick the one whose order matches
 * the kind's casts.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.SortedList;

import com.google.android.material.snackbar.Snackbar;

import app.ads6.DispatchRunnable;
import app.dispatch2.DispatchTask;
import adapters.IconSelectionAdapter;
import app.media.TaskRunnable;
import app.notification.filter.NotificationCorrectionFragment;
import app.notification.filter.NotificationItemHolder;
import app.ui.editors.ChipItem;
import app.weather2.TaskRunner;

import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.ui.text.TextFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class SnackbarActionListener implements View.OnClickListener {
    /** Selects which action this listener performs. */
    public final int kind;
    /**
     * Depending on kind, this holds an AppDatabase, a NotificationDatabase or the Snackbar to
     * dismiss.
     */
    public final Object source;
    public final Object item;
    public final Object extra;

    /**
     * Arguments map in order to source, item and extra. This fits kinds 1 and 3, which read a List
     * from extra.
     */
    public SnackbarActionListener(AppDatabase database, Object obj, List list, int i) {
        this.kind = i;
        this.source = database;
        this.item = obj;
        this.extra = list;
    }

    /**
     * The argument order differs from the field order: obj becomes extra, obj2 becomes source and
     * obj3 becomes item. For example, ReminderSaveTask passes (fragment, database, reminder, 0),
     * which gives extra=fragment, source=database and item=reminder for kind 0.
     */
    public SnackbarActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.extra = obj;
        this.source = obj2;
        this.item = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // This listener itself is handed to TaskRunnable along with the database and
                // reminder. The work runs on the secondary executor, not in the click.
                AppDatabase.dbHolder.secondary.execute(new TaskRunnable(this, (AppDatabase) this.source, (ReminderEntity) this.item, 14));
                return;
            case 1:
                AppDatabase.dbHolder.secondary.execute(new com.ironsource.adapters.applovin.com2_2((AppDatabase) this.source, (SleepEntity) this.item, (List) this.extra, 26));
                return;
            case 2:
                ((Snackbar) this.source).dismiss();
                TextFragment textFragment = (TextFragment) this.extra;
                textFragment.chipList.add((ChipItem) this.item);
                textFragment.refresh();
                return;
            case 3:
                AppDatabase.dbHolder.secondary.execute(new DispatchTask((AppDatabase) this.source, (WorkoutEntity) this.item, (List) this.extra, 29));
                return;
            case 4:
                AppDatabase.dbHolder.secondary.execute(new TaskRunner(this, (AppDatabase) this.source, (AlarmEntity) this.item, 2));
                return;
            case 5:
                AppDatabase.dbHolder.secondary.execute(new DispatchRunnable(this, (AppDatabase) this.source, (DndEntity) this.item, 10));
                return;
            case 6:
                ((Snackbar) this.source).dismiss();
                IconSelectionAdapter iconSelectionAdapter = ((NotificationItemHolder) this.extra).owner;
                // SortedList places the entity by its own ordering, so its index is looked up
                // after insertion and the fragment's list is scrolled there.
                SortedList items = iconSelectionAdapter.sortedList;
                NotificationCorrectionEntity notificationCorrectionEntity = (NotificationCorrectionEntity) this.item;
                items.add(notificationCorrectionEntity);
                iconSelectionAdapter.refreshSelection();
                ((NotificationCorrectionFragment) ((WeakReference) iconSelectionAdapter.fragmentRef).get()).recyclerView.scrollToPosition(iconSelectionAdapter.sortedList.indexOf(notificationCorrectionEntity));
                return;
            default:
                // Any kind above 6 lands here. It expects a NotificationDatabase as source and a
                // RuleEntry as item, and it is the only branch that uses the notification
                // database's executor.
                NotificationDatabase.dbHolder.secondary.execute(new DispatchRunnable(this, (NotificationDatabase) this.source, (RuleEntry) this.item, 18));
                return;
        }
    }
}
