package com.ironsource.adapters.applovin;

import app.bloodpressure.BloodPressureDailyFragment;
import app.bloodpressure.ReadingAdapter;
import app.adapter.SnackbarActionListener;
import app.pulse.ActionClickListener;
import app.sleep.SleepDailyAdapter;
import app.sleep.SleepSecondaryChartFragment;

import androidx.work.impl.model.com8_2;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchStatement;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.RoomDaoInvoker;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.List;

/**
 * Database work of the blood pressure day list, run on the database executor. Kind 25 deletes the
 * chosen day's measurements and hands the removed rows to kind 27, which offers them back in a
 * snackbar (undo inserts them again, ActionClickListener action 2). Kind 28 does the same for the
 * sleep day list: the day's sleep (DailyPeriodModel.id) and its values are read and the sleep
 * deleted (its values go with it, ON DELETE CASCADE); kind 29 offers them back
 * (SnackbarActionListener kind 1), whose undo is kind 26: the sleep and its values inserted again.
 */
public final class com2_2 implements Runnable {
    public final int kind;
    public final Object adapter;
    public final AppDatabase database;
    public final Object payload;
    public final List values;

    public com2_2(ReadingAdapter adapter, AppDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = payload;
        this.values = null;
    }

    public com2_2(SleepDailyAdapter adapter, AppDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = payload;
        this.values = null;
    }

    public com2_2(SleepDailyAdapter adapter, AppDatabase database, SleepEntity sleep, List values, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = sleep;
        this.values = values;
    }

    public com2_2(AppDatabase database, SleepEntity sleep, List values, int kind) {
        this.kind = kind;
        this.adapter = null;
        this.database = database;
        this.payload = sleep;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                DailyPeriodModel day = (DailyPeriodModel) this.payload;
                DataDao dao = this.database.activityDao();
                // The day's rows are read before the delete, so the undo gets back what was removed.
                List measurements = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new HealthDataQuery(day.year, day.month, day.day, 3));
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new HealthDataQuery(day.year, day.month, day.day, 7));
                AppDatabase.dbHolder.mainThread.execute(new com2_2((ReadingAdapter) this.adapter, this.database, measurements, 27));
                return;
            }
            case 26: {
                DataDao dao = this.database.activityDao();
                dao.insertSleep((SleepEntity) this.payload);
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new BatchStatement(dao, this.values, 5));
                return;
            }
            case 28: {
                DailyPeriodModel day = (DailyPeriodModel) this.payload;
                DataDao dao = this.database.activityDao();
                // The sleep and its values are read before the delete, so the undo gets back what was removed.
                SleepEntity sleep = (SleepEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(day.id, 15));
                List sleepValues = (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(day.id, 14));
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new RoomDaoInvoker(dao, sleep, 0));
                AppDatabase.dbHolder.mainThread.execute(new com2_2((SleepDailyAdapter) this.adapter, this.database, sleep, sleepValues, 29));
                return;
            }
            case 29: {
                SleepSecondaryChartFragment sleepFragment = ((SleepDailyAdapter) this.adapter).fragmentRef.get();
                if (sleepFragment == null || sleepFragment.getView() == null) {
                    return;
                }
                Snackbar.make(sleepFragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(this.database, this.payload, this.values, 1)).show();
                return;
            }
            default: {
                List removed = (List) this.payload;
                BloodPressureDailyFragment fragment = (BloodPressureDailyFragment) ((ReadingAdapter) this.adapter).fragmentRef.get();
                if (fragment == null || fragment.getView() == null) {
                    return;
                }
                Snackbar.make(fragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new ActionClickListener(this.database, removed, 2)).show();
                return;
            }
        }
    }
}
