/*
 * Packs four deferred actions into one Runnable chosen by kind, reusing the generic receiver,
 * list, data, item, index and extra fields for each. Kinds 0 and 1 come from the bb_2 constructor
 * and forward everything to one of bb_2's a overloads. Kind 2 and the default come from the
 * database constructor. Kind 2 shows a snackbar whose revert action captures the full group state.
 * The default runs with a NotificationDeleteClickListener as receiver, writes the group and its
 * saved rows back to the database, and then schedules a follow-up task.
 */
package app.tasks2;

import app.ui.AdController2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.my.target.bb_2;
import com.my.target.h0_2;
import com.my.target.o_2;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

import java.util.List;
import java.util.Map;

import app.notification.filter.NotificationDeleteClickListener;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final List list;
    public final Object data;
    public final Object item;
    public final int index;
    public final Object extra;

    /**
     * Used for kind 2 and the default. list carries the rule entries and extra the correction
     * entities, and either may be null or empty, in which case its restore step is skipped.
     */
    public NotificationTask(Object obj, NotificationDatabase notificationDatabase, NotificationGroupEntity notificationGroupEntity, List list, List list2, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.data = notificationDatabase;
        this.item = notificationGroupEntity;
        this.list = list;
        this.extra = list2;
        this.index = i;
    }

    /**
     * Used for kinds 0 and 1. item must be an h0_2 for kind 0 or an o_2 for kind 1, and extra must
     * be the Context.
     */
    public NotificationTask(bb_2 bb_2Var, List list, Map map, Object obj, int i, Context context, int i2) {
        this.kind = i2;
        this.receiver = bb_2Var;
        this.list = list;
        this.data = map;
        this.item = obj;
        this.index = i;
        this.extra = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((bb_2) this.receiver).a(this.list, (Map) this.data, (h0_2) this.item, this.index, (Context) this.extra);
                return;
            case 1:
                ((bb_2) this.receiver).a(this.list, (Map) this.data, (o_2) this.item, this.index, (Context) this.extra);
                return;
            case 2:
                NotificationFragment notificationFragment = (NotificationFragment) this.receiver;
                NotificationDatabase notificationDatabase = (NotificationDatabase) this.data;
                NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) this.item;
                List corrections = (List) this.extra;
                // The revert action receives everything needed to restore the group: fragment,
                // database, group entity, rule list, corrections and index.
                Snackbar.make(notificationFragment.getView(), R.string.clearing_notifications, 0).setAction(R.string.revert, new NotificationDeleteClickListener(notificationFragment, notificationDatabase, notificationGroupEntity, this.list, corrections, this.index)).show();
                return;
            default:
                NotificationDeleteClickListener notificationDeleteClickListener = (NotificationDeleteClickListener) this.receiver;
                NotificationDatabase notificationDatabase2 = (NotificationDatabase) this.data;
                NotificationGroupEntity notificationGroupEntity2 = (NotificationGroupEntity) this.item;
                List list2 = (List) this.extra;
                // The group row goes back first, then the rule entries, then the corrections.
                notificationDatabase2.notificationDao().insert(notificationGroupEntity2);
                List list = this.list;
                if (list != null && !list.isEmpty()) {
                    NotificationDao dao = notificationDatabase2.notificationDao();
                    // Every element must be a RuleEntry, or toArray fails with
                    // ArrayStoreException.
                    RuleEntry[] ruleEntries = (RuleEntry[]) list.toArray(new RuleEntry[0]);
                    // In Room, performBlocking with false and then true means a read-write run
                    // inside a transaction, blocking this thread until DatabaseAction kind 9
                    // finishes with the entries.
                    androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DatabaseAction(9, dao, ruleEntries));
                }
                if (list2 != null && !list2.isEmpty()) {
                    NotificationDao dao2 = notificationDatabase2.notificationDao();
                    NotificationCorrectionEntity[] correctionEntities = (NotificationCorrectionEntity[]) list2.toArray(new NotificationCorrectionEntity[0]);
                    // The same blocking transactional write applies to the corrections, using
                    // DatabaseAction kind 10.
                    androidx.room.util.DBUtil.performBlocking(dao2.database, false, true, new DatabaseAction(10, dao2, correctionEntities));
                }
                // The follow-up AdController2 task is posted on the list's animation timeline, delayed
                // by config_longAnimTime milliseconds.
                NotificationFragment notificationFragment2 = notificationDeleteClickListener.fragment;
                notificationFragment2.recyclerView.postOnAnimationDelayed(new AdController2(this.index, 24, notificationDeleteClickListener), notificationFragment2.getResources().getInteger(android.R.integer.config_longAnimTime));
                return;
        }
    }
}
