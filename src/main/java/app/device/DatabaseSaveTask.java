/*
 * Saves one batch of health records that a fetch helper has collected, with mode choosing the
 * kind: 0 writes sleep records and any other value writes workout records. Both paths walk the
 * helper's list of value entries, store each parent entity whose id is still 0, and copy the
 * parent's id into each entry before the entries are inserted in one call. Parents are compared by
 * identity, so a run of entries sharing one parent object stores that parent once. A failure in
 * the final insert is logged with the data type and the first entry's parent, while failures while
 * storing parents propagate out of run.
 */
package app.device;

import androidx.room.util.DBUtil;

import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchStatement;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.DeleteWorkoutAction;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.ArrayList;

public final class DatabaseSaveTask implements Runnable {
    /**
     * 0 selects the sleep save; any other value selects the workout save.
     */
    public final int mode;
    public final AppDatabase database;
    public final MeasurementType source;
    /**
     * Owner of the pending lists; run reads sleepEntries or pendingEntries5 from it and writes
     * parent ids into their entries.
     */
    public final FetchServiceHelperAbstract store;

    public DatabaseSaveTask(FetchServiceHelperAbstract helper, AppDatabase appDatabase, MeasurementType dataType, int i) {
        this.mode = i;
        this.store = helper;
        this.database = appDatabase;
        this.source = dataType;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FetchServiceHelperAbstract fetchServiceHelperBase = this.store;
        switch (mode) {
            case 0:
                AppDatabase database = this.database;
                MeasurementType source = this.source;
                androidx.collection.k_2 savedDays = new androidx.collection.k_2();
                // Parent of the previous entry, starting at null before the loop.
                SleepEntity sleepEntity = null;
                for (SleepValueEntity sleepValueEntity : (ArrayList<SleepValueEntity>) fetchServiceHelperBase.sleepEntries) {
                    SleepEntity _sleep = sleepValueEntity.sleep;
                    // Only a change of parent object leads to a store check; for parents P, P, Q,
                    // the first P and Q are checked and the second P just reuses the id already
                    // set on it.
                    if (sleepEntity != _sleep) {
                        // An id of 0 marks a parent not stored yet; a parent that already has an
                        // id is only linked, not written again.
                        if (_sleep.id == 0) {
                            // the stored values of a day are replaced only once per save
                            if (!savedDays.throws_(_sleep.time)) {
                                long time = _sleep.time;
                                int index = savedDays.default_(time);
                                savedDays.default_[index] = time;
                                DataDao activityDao = database.activityDao();
                                // The blocking call runs not read-only and inside a transaction,
                                // keyed by the sleep's year, month and day.
                                DBUtil.performBlocking(activityDao.database, false, true,
                                        new HealthDataQuery(_sleep.year, _sleep.month, _sleep.day, 10));
                            }
                            // The id returned by insertSleep is kept on the parent object, so
                            // later entries sharing it are linked without another insert.
                            _sleep.id = database.activityDao().insertSleep(_sleep);
                        }
                        sleepEntity = _sleep;
                    }
                    // Every entry, not only the first of a run, takes the current parent's id in
                    // sleepId.
                    sleepValueEntity.sleepId = sleepEntity.id;
                }
                // Only the batch write of the entries sits in the try; it uses the same blocking,
                // transactional call.
                try {
                    DataDao activityDao = database.activityDao();
                    DBUtil.performBlocking(activityDao.database, false, true,
                            new BatchStatement(activityDao, fetchServiceHelperBase.sleepEntries, 5));
                    return;
                } catch (Exception e) {
                    AppContext appContext = AppContext.instance;
                    StringBuilder sb = new StringBuilder();
                    sb.append("FetchServiceHelperBase.save: ");
                    sb.append(source);
                    sb.append(", ");
                    // The message ends with the first entry's parent as text, or with nothing when
                    // the list is empty or that parent is null, so it reads as the prefix, the
                    // source type, a comma and that parent.
                    sb.append(
                            !fetchServiceHelperBase.sleepEntries.isEmpty() && ((SleepValueEntity) fetchServiceHelperBase.sleepEntries.get(
                                    0)).sleep != null ? ((SleepValueEntity) fetchServiceHelperBase.sleepEntries.get(
                                            0)).sleep.toString()
                                    : ""
                    );
                    appContext.logError(sb.toString(), e);
                    return;
                }
            default:
                AppDatabase database2 = this.database;
                MeasurementType source2 = this.source;
                WorkoutEntity workoutEntity = null;
                // Same grouping as the sleep path, over pendingEntries5 and workout parents.
                for (WorkoutValueEntity workoutValueEntity : (ArrayList<WorkoutValueEntity>) fetchServiceHelperBase.pendingEntries5) {
                    WorkoutEntity _workout = workoutValueEntity.workout;
                    if (workoutEntity != _workout) {
                        if (_workout.id == 0) {
                            DataDao activityDao = database2.activityDao();
                            // Unlike sleep, this blocking call runs for every new workout parent,
                            // keyed by its year, start time, type, month and day, before the
                            // parent is inserted.
                            DBUtil.performBlocking(activityDao.database, false, true,
                                    new DeleteWorkoutAction(
                                            _workout.year,
                                            _workout.timeStart,
                                            _workout.type,
                                            _workout.month,
                                            _workout.day
                                    ));
                            _workout.id = database2.activityDao().insertWorkout(_workout);
                        }
                        workoutEntity = _workout;
                    }
                    workoutValueEntity.workoutId = workoutEntity.id;
                }
                try {
                    // The entries are written with one direct insertRecords call rather than
                    // through a blocking transactional call as the sleep entries are.
                    database2.activityDao().insertRecords(fetchServiceHelperBase.pendingEntries5);
                    return;
                } catch (Exception e2) {
                    AppContext appContext2 = AppContext.instance;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("FetchServiceHelperBase.save: ");
                    sb2.append(source2);
                    sb2.append(", ");
                    sb2.append(
                            !fetchServiceHelperBase.pendingEntries5.isEmpty() && ((WorkoutValueEntity) fetchServiceHelperBase.pendingEntries5.get(
                                    0)).workout != null ? ((WorkoutValueEntity) fetchServiceHelperBase.pendingEntries5.get(
                                            0)).workout.toString()
                                    : ""
                    );
                    appContext2.logError(sb2.toString(), e2);
                    return;
                }
        }
    }
}
