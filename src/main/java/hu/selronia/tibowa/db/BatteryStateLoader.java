/*
 * Builds one of two results from DataDao's database, chosen by mode. Mode 0 loads charging battery
 * records, fills each record's index with a level taken from a second lookup, and returns the same
 * list. Any other mode looks for a WeatherEntry in a one-hour window around the current minute
 * and, if none is found, in the three hours after it. Every lookup runs through Room's
 * DBUtil.performBlocking as a read-only call outside a transaction.
 */
package hu.selronia.tibowa.db;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BatteryStateLoader implements Function1 {
    public final DataDao database;
    public final int mode;

    public BatteryStateLoader(DataDao db, int ordinal) {
        mode = ordinal;
        database = db;
    }

    @Override
    public final Object invoke(Object parameter) {
        final AppDatabase_Impl db;
        switch (mode) {
            case 0:
                db = database.database;
                int ordinal = BatteryState.CHARGING.ordinal();
                List<BatteryEntity> objects = (List<BatteryEntity>) androidx.room.util.DBUtil.performBlocking(db, true, false,
                        new androidx.work.impl.model.com4_2(ordinal, 2));
                if (!objects.isEmpty()) {
                    for (int i = 0, objectsSize = objects.size(); i < objectsSize; i++) {
                        BatteryEntity item = objects.get(i);
                        if (i == 0) {
                            long time = item.time;
                            // The first record gets its index from a lookup keyed on its own time;
                            // when that lookup returns null, the index keeps whatever value it
                            // had.
                            BatteryEntity previousItem = (BatteryEntity) androidx.room.util.DBUtil.performBlocking(db, true, false,
                                    new androidx.work.impl.model.com8_2(time, 4));
                            if (previousItem != null) item.index = previousItem.level;
                        } else {
                            // level of the last discharging record between this and the previous charging record
                            ordinal = BatteryState.DISCHARGING.ordinal();
                            long end = item.time;
                            long start = objects.get(i - 1).time;
                            // Passes this record's time as the start bound and the previous
                            // record's time as the end bound of a kind 0 BatteryRecordQuery, which
                            // returns one discharging record or null.
                            BatteryEntity previousItem = (BatteryEntity) androidx.room.util.DBUtil.performBlocking(db, true, false,
                                    new BatteryRecordQuery(ordinal, 0, end, start));
                            if (previousItem != null) {
                                item.index = previousItem.level;
                            }
                        }
                    }
                }
                // Returns the list as loaded, with index fields changed in place; an empty list
                // comes back unchanged.
                return objects;
            default:
                Calendar instance = Calendar.getInstance();
                // Clearing seconds and milliseconds rounds now down to the minute. For example,
                // 10:17:42.500 becomes 10:17:00.000, so the first window runs from 09:47 to 10:47.
                instance.set(Calendar.SECOND, instance.getActualMinimum(Calendar.SECOND));
                instance.set(Calendar.MILLISECOND, instance.getActualMinimum(Calendar.MILLISECOND));
                instance.add(Calendar.MINUTE, -30);

                long startTime = instance.getTimeInMillis();
                instance.add(Calendar.MINUTE, 60);
                long endTime = instance.getTimeInMillis();

                db = database.database;
                WeatherEntry weatherEntry1 = (WeatherEntry) androidx.room.util.DBUtil.performBlocking(db, true, false,
                        new HealthSummaryQuery(startTime, endTime, 15));
                // nothing around now: look further ahead
                if (weatherEntry1 == null) {
                    // The calendar already stands at the first window's end, so adding 180 minutes
                    // gives a second window from 10:47 to 13:47 in that example, directly after
                    // the first.
                    instance.add(Calendar.MINUTE, 180);
                    long endTime2 = instance.getTimeInMillis();
                    weatherEntry1 = (WeatherEntry) androidx.room.util.DBUtil.performBlocking(db, true, false,
                            new HealthSummaryQuery(endTime, endTime2, 14));
                }
                // Null when neither window yields an entry.
                return weatherEntry1;
        }
    }
}
