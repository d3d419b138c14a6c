package androidx.appcompat.app;

import android.view.View;

import androidx.room.util.DBUtil;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;

import java.util.List;

/**
 * The undo of a step day's delete (jobs.DatabaseJob kind 8, its snackbar ActionRunnable kind 12):
 * a click hands the work to the database executor, which inserts the day's activity rows, its
 * workouts and then the workouts' values again, under their old ids.
 */
public final class o_2 implements View.OnClickListener, Runnable {
    public final AppDatabase database;
    public final List activities;
    public final List workouts;
    public final List workoutValues;

    public o_2(AppDatabase database, List activities, List workouts, List workoutValues) {
        this.database = database;
        this.activities = activities;
        this.workouts = workouts;
        this.workoutValues = workoutValues;
    }

    @Override
    public final void onClick(View view) {
        AppDatabase.dbHolder.secondary.execute(this);
    }

    @Override
    public final void run() {
        DataDao dao = database.activityDao();
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, activities, 5));
        // A workout's values name it, so the workouts go in first.
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, workouts, 3));
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, workoutValues, 4));
    }
}
