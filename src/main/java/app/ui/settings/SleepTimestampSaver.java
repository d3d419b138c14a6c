/*
 * Fills in missing export start times from the database on a background thread.
 * SleepViewModel.load creates it with the five saved preference values and submits it only when at
 * least one of them is 0. For each value that is 0, run performs one blocking query and, if a row
 * comes back, posts that row's time into the matching LiveData of the view model. Non-zero values
 * are skipped because load has already set them, and postValue is used because this runs off the
 * main thread.
 */
package app.ui.settings;

import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;

import app.query.HealthQueries;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WorkoutEntity;

public final class SleepTimestampSaver implements Runnable {
    /**
     * Each of the five times is 0 when no start was saved for that kind. A 0 triggers the lookup
     * and any other value skips it.
     */
    public final long activityTime;
    public final long sleepTime;
    public final long pulseTime;
    public final long bloodOxygenTime;
    public final long workoutTime;
    public final SleepViewModel viewModel;

    public SleepTimestampSaver(SleepViewModel viewModel, long activityTime, long sleepTime, long pulseTime, long bloodOxygenTime, long workoutTime) {
        this.viewModel = viewModel;
        this.activityTime = activityTime;
        this.sleepTime = sleepTime;
        this.pulseTime = pulseTime;
        this.bloodOxygenTime = bloodOxygenTime;
        this.workoutTime = workoutTime;
    }

    @Override
    public final void run() {
        SleepViewModel viewModel = this.viewModel;
        long activityTime = this.activityTime;
        long sleepTime = this.sleepTime;
        long pulseTime = this.pulseTime;
        long bloodOxygenTime = this.bloodOxygenTime;
        long workoutTime = this.workoutTime;
        // Example: with activityTime 0 and the other four non-zero, only this block runs, so
        // exactly one query is made.
        if (activityTime == 0L) {
            AppDatabase database = AppContext.INSTANCE.getDatabase();
            DataDao dataDao = database.activityDao();
            HealthQueries query = new HealthQueries(19);
            // The result must be an ActivityEntity or null for this cast to succeed. A null result
            // leaves activityTime without a value, which SleepQueryTask then cannot unbox.
            ActivityEntity activityEntity = (ActivityEntity) androidx.room.util.DBUtil.performBlocking(dataDao.database, true, false, query);
            if (activityEntity != null) {
                MutableLiveData startTime = viewModel.activityTime;
                long timestamp = activityEntity.timestamp;
                // postValue delivers the value on the main thread at a later point, so observers
                // such as TimestampObserver see it after run has moved on, and rapid posts to the
                // same LiveData may collapse into the last one.
                startTime.postValue(timestamp);
            }
        }
        if (sleepTime == 0L) {
            AppDatabase database = AppContext.INSTANCE.getDatabase();
            DataDao dataDao = database.activityDao();
            HealthQueries query = new HealthQueries(16);
            SleepEntity sleepEntity = (SleepEntity) androidx.room.util.DBUtil.performBlocking(dataDao.database, true, false, query);
            if (sleepEntity != null) {
                MutableLiveData startTime = viewModel.sleepTime;
                // Sleep, pulse, blood oxygen and workout rows store their timestamp in time,
                // whereas ActivityEntity uses timestamp.
                long timestamp = sleepEntity.time;
                startTime.postValue(timestamp);
            }
        }
        if (pulseTime == 0L) {
            AppDatabase database = AppContext.INSTANCE.getDatabase();
            DataDao dataDao = database.activityDao();
            HealthQueries query = new HealthQueries(20);
            PulseEntity pulseEntity = (PulseEntity) androidx.room.util.DBUtil.performBlocking(dataDao.database, true, false, query);
            if (pulseEntity != null) {
                MutableLiveData startTime = viewModel.pulseTime;
                long timestamp = pulseEntity.time;
                startTime.postValue(timestamp);
            }
        }
        if (bloodOxygenTime == 0L) {
            AppDatabase database = AppContext.INSTANCE.getDatabase();
            DataDao dataDao = database.activityDao();
            HealthQueries query = new HealthQueries(15);
            BloodOxygenEntity bloodOxygenEntity = (BloodOxygenEntity) androidx.room.util.DBUtil.performBlocking(dataDao.database, true, false, query);
            if (bloodOxygenEntity != null) {
                MutableLiveData startTime = viewModel.bloodOxygenTime;
                long timestamp = bloodOxygenEntity.time;
                startTime.postValue(timestamp);
            }
        }
        if (workoutTime == 0L) {
            AppDatabase database = AppContext.INSTANCE.getDatabase();
            DataDao dataDao = database.activityDao();
            HealthQueries query = new HealthQueries(14);
            WorkoutEntity workoutEntity = (WorkoutEntity) androidx.room.util.DBUtil.performBlocking(dataDao.database, true, false, query);
            if (workoutEntity != null) {
                MutableLiveData startTime = viewModel.workoutTime;
                long timestamp = workoutEntity.time;
                startTime.postValue(timestamp);
            }
        }
    }
}
