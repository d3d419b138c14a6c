package jobs;

import app.audio.ActionRunnable;
import app.charts.StepYearAdapter;
import app.pulse.ActionClickListener;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.ArrayList;
import java.util.List;

import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.DailyChartAdapter;

/**
 * Database work of the blood oxygen day list, run on the database executor. Kind 5 deletes the
 * chosen day's readings and hands the removed rows to kind 6, which offers them back in a
 * snackbar (undo inserts them again, ActionClickListener action 1). Kind 8 does the same for the
 * step day list: the day's activity rows and its workouts (the step pages list a workout as an
 * activity row of negated id) with their values are read, then deleted (the values go with their
 * workout, ON DELETE CASCADE); ActionRunnable kind 12 offers them back (androidx.appcompat.app.o_2).
 */
public final class DatabaseJob implements Runnable {
    public final int kind;
    public final Object adapter;
    public final AppDatabase database;
    public final Object payload;

    public DatabaseJob(DailyChartAdapter adapter, AppDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = payload;
    }

    public DatabaseJob(StepYearAdapter adapter, AppDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                DailyPeriodModel day = (DailyPeriodModel) this.payload;
                DataDao dao = this.database.activityDao();
                // The day's rows are read before the delete, so the undo gets back what was removed.
                List readings = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new HealthDataQuery(day.year, day.month, day.day, 0));
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new HealthDataQuery(day.year, day.month, day.day, 6));
                AppDatabase.dbHolder.mainThread.execute(new DatabaseJob((DailyChartAdapter) this.adapter, this.database, readings, 6));
                return;
            }
            case 8: {
                DailyPeriodModel day = (DailyPeriodModel) this.payload;
                DataDao dao = this.database.activityDao();
                // Everything is read before the deletes, so the undo gets back what was removed.
                List activities = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new HealthDataQuery(day.year, day.month, day.day, 11));
                List workouts = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new HealthDataQuery(day.year, day.month, day.day, 12));
                List workoutValues = new ArrayList();
                for (Object workout : workouts) {
                    workoutValues.addAll(dao.getEntriesAfter(((WorkoutEntity) workout).id));
                }
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new HealthDataQuery(day.year, day.month, day.day, 4));
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DatabaseAction(2, dao, workouts.toArray(new WorkoutEntity[0])));
                AppDatabase.dbHolder.mainThread.execute(new ActionRunnable(this.adapter, this.database, activities, workouts, workoutValues, 12));
                return;
            }
            default: {
                List removed = (List) this.payload;
                BloodOxygenDailyChartFragment owner = (BloodOxygenDailyChartFragment) ((DailyChartAdapter) this.adapter).ownerRef.get();
                if (owner == null || owner.getView() == null) {
                    return;
                }
                Snackbar.make(owner.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new ActionClickListener(this.database, removed, 1)).show();
                return;
            }
        }
    }
}
