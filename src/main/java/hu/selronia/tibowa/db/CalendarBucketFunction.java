/*
 * Groups the activity records of a time range into buckets and, when sync is enabled in the app
 * preferences, folds workout totals into them. Mode 0 buckets by day of week, mode 1 by the start
 * of each calendar day, and any other mode by month. Each mode loads its lists through Room's
 * DBUtil.performBlocking as read-only calls and returns the map. The supplied Calendar is reused
 * as scratch space for every conversion, so its time changes during a call. Workouts without a
 * matching bucket become new ActivityEntity records with negative ids.
 */
package hu.selronia.tibowa.db;

import app.device.AppContext;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class CalendarBucketFunction implements Function1 {
    /**
     * Overwritten for each record; its time zone decides which weekday, day or month a timestamp
     * falls in.
     */
    public final Calendar calendar;
    public final long endTime;
    public final int mode;
    public final long startTime;
    public final DataDao database;

    public CalendarBucketFunction(DataDao db, long start, long end, Calendar cal, int ordinal) {
        mode = ordinal;
        database = db;
        startTime = start;
        endTime = end;
        calendar = cal;
    }

    @Override
    public final Object invoke(Object parameter) {
        long startTime = this.startTime, endTime = this.endTime;
        // j counts down so that buckets made from workouts alone get negative ids
        int i, j = 0, ordinal;
        Calendar calendar = this.calendar;
        DataDao database = this.database;
        List<ActivityEntity> activity;
        HashMap<Integer, ActivityEntity> allResultsRecords;

        switch (mode) {
            case 0:
                SQLiteConnection myParameter = (SQLiteConnection) parameter;
                AppDatabase_Impl db = database.database;
                activity = (List<ActivityEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                        new HealthSummaryQuery(startTime, endTime, 5));
                // Keys are Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday. If
                // the range holds two records on the same weekday, the later one in the list
                // replaces the earlier.
                allResultsRecords = new HashMap<>(7);

                for (ActivityEntity item1 : activity) {
                    calendar.setTimeInMillis(item1.timestamp);
                    allResultsRecords.put(calendar.get(Calendar.DAY_OF_WEEK), item1);
                }
                if (AppContext.instance.getPreferences().isSyncEnabled()) {
                    List<WorkoutEntity> workoutsList = (List<WorkoutEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                            new HealthSummaryQuery(startTime, endTime, 6));
                    for (WorkoutEntity item1 : workoutsList) {
                        // Workouts are placed by their start time here, while the other two modes
                        // use their time field.
                        calendar.setTimeInMillis(item1.timeStart);
                        i = calendar.get(Calendar.DAY_OF_WEEK);
                        ActivityEntity obj = allResultsRecords.get(i);
                        if (obj == null) {
                            // Ids go -1, -2 and so on within one call, so each synthetic bucket
                            // gets a distinct id.
                            j--;
                            // A synthetic bucket takes the workout's step count as its value, plus
                            // its distance and calorie, with zeros for the two arguments before
                            // the step count.
                            ActivityEntity item2 = new ActivityEntity(j, item1.timeStart,
                                    item1.year, item1.week, item1.month, item1.day,
                                    0, 0, item1.step, item1.distance, item1.calorie);
                            allResultsRecords.put(i, item2);
                        } else {
                            // Matching buckets are updated in place, so the activity objects
                            // returned by the query come back with workout totals added.
                            obj.value += item1.step;
                            obj.distance += item1.distance;
                            obj.calorie += item1.calorie;
                        }
                    }
                }
                return allResultsRecords;
            case 1:
                myParameter = (SQLiteConnection) parameter;
                db = database.database;
                activity = (List<ActivityEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                        new HealthSummaryQuery(startTime, endTime, 5));
                // LinkedHashMap keeps days in insertion order: activity days in query order,
                // followed by days found only in workouts.
                LinkedHashMap<Long, ActivityEntity> dayRecords = new LinkedHashMap<>(activity.size());

                for (ActivityEntity item1 : activity) {
                    calendar.setTimeInMillis(item1.timestamp);

                    // truncate to the start of the day
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                    calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

                    // Overwrites the record's own timestamp with the start of its day, which is
                    // also the map key. For example, a record at 14:35:10.250 is stored under
                    // 00:00:00.000 of that day, and a second record on the same day replaces the
                    // first.
                    dayRecords.put(item1.timestamp = calendar.getTimeInMillis(), item1);
                }

                if (AppContext.instance.getPreferences().isSyncEnabled()) {
                    List<WorkoutEntity> workoutsList = (List<WorkoutEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                            new HealthSummaryQuery(startTime, endTime, 6));
                    for (WorkoutEntity item1 : workoutsList) {
                        calendar.setTimeInMillis(item1.time);
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                        // Truncating the workout time the same way lets it find the bucket of an
                        // activity record from the same day.
                        ActivityEntity obj = dayRecords.get(calendar.getTimeInMillis());
                        if (obj == null) {
                            j--;
                            long timeInMillis = calendar.getTimeInMillis();
                            ActivityEntity item2 = new ActivityEntity(j, timeInMillis,
                                    item1.year, item1.week, item1.month, item1.day,
                                    0, 0, item1.step, item1.distance, item1.calorie);
                            // Keyed by day start, so a later workout on the same day adds into
                            // this new bucket instead of creating another.
                            dayRecords.put(timeInMillis, item2);
                        } else {
                            obj.value += item1.step;
                            obj.distance += item1.distance;
                            obj.calorie += item1.calorie;
                        }
                    }
                }
                return dayRecords;
            default:
                myParameter = (SQLiteConnection) parameter;
                db = database.database;
                activity = (List<ActivityEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                        new HealthSummaryQuery(startTime, endTime, 12));
                // Keys are Calendar.MONTH values, 0 for January through 11 for December. Records
                // from the same month of different years share one key, and the later one in the
                // list wins.
                allResultsRecords = new HashMap<>(12);
                for (ActivityEntity item1 : activity) {
                    calendar.setTimeInMillis(item1.timestamp);
                    ordinal = calendar.get(Calendar.MONTH);
                    allResultsRecords.put(ordinal, item1);
                }

                if (AppContext.instance.getPreferences().isSyncEnabled()) {
                    List<WorkoutEntity> workoutsList = (List<WorkoutEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                            new HealthSummaryQuery(startTime, endTime, 13));
                    for (WorkoutEntity item1 : workoutsList) {
                        calendar.setTimeInMillis(item1.time);
                        i = calendar.get(Calendar.MONTH);
                        ActivityEntity obj = allResultsRecords.get(i);
                        if (obj == null) {
                            j--;
                            ActivityEntity item2 = new ActivityEntity(j, item1.timeStart,
                                    item1.year, item1.week, item1.month, item1.day,
                                    0, 0, item1.step, item1.distance, item1.calorie);
                            // The calendar still holds the workout's time, so this key equals i.
                            allResultsRecords.put(calendar.get(Calendar.MONTH), item2);
                        } else {
                            obj.value += item1.step;
                            obj.distance += item1.distance;
                            obj.calorie += item1.calorie;
                        }
                    }
                }
                return allResultsRecords;
        }
    }
}
