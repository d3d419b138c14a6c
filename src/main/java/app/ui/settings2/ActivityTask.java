/*
 * Runs one of two steps for the main fragment, chosen by caseId. Step 0 runs a blocking database
 * query and, when it returns false while the fragment still has a root view, hands a step-1 task
 * to the database's secondary executor. Any other id, once the view is active, adds a
 * WelcomeIdleHandler to the main looper's queue, which calls it when the UI thread goes idle.
 */
package app.ui.settings2;

import android.content.Context;

import androidx.room.util.DBUtil;

import app.device.AppContext;
import common.TaskExecutor;
import app.query.HealthQueries;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;

public final class ActivityTask implements Runnable {
    public final int caseId;
    public final MainActivity activity;
    public final MainFragment fragment;

    public ActivityTask(MainFragment mainFragment, MainActivity mainActivity, int i) {
        this.caseId = i;
        this.fragment = mainFragment;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainFragment mainFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                MainActivity mainActivity = this.activity;
                // performBlocking holds the calling thread until HealthQueries(7) returns, and
                // only a false result lets the chain go on.
                if (!((Boolean) DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(7))).booleanValue() && mainFragment.rootView != null) {
                    AppContext.INSTANCE.getDatabase().getClass();
                    AppDatabase.dbHolder.secondary.execute(new ActivityTask(mainFragment, mainActivity, 1));
                    return;
                }
                return;
            default:
                Context context = this.activity;
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    context.getMainLooper().getQueue().addIdleHandler(new WelcomeIdleHandler(mainFragment, 0));
                    return;
                }
                return;
        }
    }
}
