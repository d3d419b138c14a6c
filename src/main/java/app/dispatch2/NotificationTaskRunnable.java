/*
 * Carries up to three untyped references, a long and a flag, and on run casts them to the types
 * its selector expects. Kinds 0 and 1 forward to L0.a with an Activity or a View as host. Any
 * other kind runs two blocking database queries on the calling thread, then posts their results to
 * the main-thread executor for ShowToastRunnable.
 */
package app.dispatch2;

import android.app.Activity;
import android.view.View;

import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import com.inmobi.media.L0;
import com.inmobi.media.Th;

import androidx.navigation.NavController;

import common.TaskExecutor;

import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.DbQueryFunction;

import app.notification.filter.NotificationViewHolder;
import app.notification.filter.ShowToastRunnable;

public final class NotificationTaskRunnable implements Runnable {
    public final int kind;
    /**
     * These references are typed as Object so one class can serve every branch; a kind that does
     * not match the stored objects fails only in run, with a ClassCastException.
     */
    public final Object owner;
    public final Object host;
    public final long value;
    public final boolean flag;
    public final Object listener;

    public NotificationTaskRunnable(Object obj, Object obj2, long j, boolean z, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.host = obj2;
        this.value = j;
        this.flag = z;
        this.listener = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                L0.a((L0) this.owner, (Activity) this.host, this.value, this.flag, (Th) this.listener);
                return;
            case 1:
                L0.a((L0) this.owner, (View) this.host, this.value, this.flag, (Th) this.listener);
                return;
            default:
                {
                    NotificationViewHolder holder = (NotificationViewHolder) this.owner;
                    NotificationDatabase database = (NotificationDatabase) this.host;
                    NavController callback = (NavController) this.listener;
                    // performBlocking holds the calling thread until the query finishes; the count
                    // arrives as an Integer, and unboxing it throws NullPointerException if the
                    // query yields null.
                    int intValue = (Integer) DBUtil.performBlocking(database.notificationDao().database,
                            true, false, new DbQueryFunction(28));
                    // The second query takes value as its parameter and returns a String array;
                    // both queries complete before anything is posted.
                    String[] strings = (String[]) DBUtil.performBlocking(database.notificationDao().database,
                            true, false, new com8_2(this.value, 20));
                    // The follow-up work goes to dbHolder.mainThread and receives the holder, the
                    // flag, the count, the strings and the navigation controller, in that order.
                    NotificationDatabase.dbHolder.mainThread.execute(new ShowToastRunnable(holder, this.flag, intValue, strings, callback));
                    return;
                }
        }
    }
}
