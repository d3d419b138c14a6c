package com.ironsource.adapters.applovin;

import app.bloodpressure.BloodPressureDailyFragment;
import app.bloodpressure.ReadingAdapter;
import app.pulse.ActionClickListener;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.List;

/**
 * Database work of the blood pressure day list, run on the database executor. Kind 25 deletes the
 * chosen day's measurements and hands the removed rows to kind 27, which offers them back in a
 * snackbar (undo inserts them again, ActionClickListener action 2).
 */
public final class com2_2 implements Runnable {
    public final int kind;
    public final ReadingAdapter adapter;
    public final AppDatabase database;
    public final Object payload;

    public com2_2(ReadingAdapter adapter, AppDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.database = database;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                DailyPeriodModel day = (DailyPeriodModel) this.payload;
                DataDao dao = this.database.activityDao();
                // The day's rows are read before the delete, so the undo gets back what was removed.
                List measurements = (List) androidx.room.util.Com1_2.protected_(dao.database, true, false, new HealthDataQuery(day.year, day.month, day.day, 3));
                androidx.room.util.Com1_2.protected_(dao.database, false, true, new HealthDataQuery(day.year, day.month, day.day, 7));
                AppDatabase.dbHolder.secondary.execute(new com2_2(this.adapter, this.database, measurements, 27));
                return;
            }
            default: {
                List removed = (List) this.payload;
                androidx.appcompat.app.Com1_2.else_(((BloodPressureDailyFragment) this.adapter.fragmentRef.get()).getView(), 2132017818, 0).setAction(2132017862, new ActionClickListener(this.database, removed, 2)).show();
                return;
            }
        }
    }
}
