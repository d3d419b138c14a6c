/*
 * Gives the rest of the app blocking access to the database behind AppDatabase_Impl. Each public
 * method wraps its arguments in a small query or action object, with a numeric selector picking
 * the variant, and hands it to DBUtil.performBlocking. The result is cast to the type the caller
 * expects. Reads pass the flags true, false, and writes pass false, true, so writes run inside a
 * transaction. Three grouped-vitals reads also rewrite each row's time to the start of its
 * interval slot before returning the same list. Every call blocks the calling thread until the
 * database work finishes.
 */
package hu.selronia.tibowa.db;

import androidx.room.util.DBUtil;

import java.util.Calendar;
import java.util.List;

public final class DataDao {
    /**
     * This is the database every call runs against. It is held for the DAO's lifetime and passed
     * to each performBlocking call.
     */
    public final AppDatabase_Impl database;
    /**
     * There are fifteen insert adapters, numbered 0 to 14, created in the constructor in the order
     * 6 to 14 and then 0 to 5. The number given to each constructor selects its variant, and each
     * field's suffix matches that number.
     */
    public final InsertAdapter insertAdapter6;
    public final InsertAdapter insertAdapter7;
    public final InsertAdapter insertAdapter8;
    public final InsertAdapter insertAdapter9;
    public final InsertAdapter insertAdapter10;
    public final InsertAdapter insertAdapter11;
    public final InsertAdapter insertAdapter12;
    public final InsertAdapter insertAdapter13;
    public final InsertAdapter insertAdapter14;
    public final InsertAdapter insertAdapter0;
    public final InsertAdapter insertAdapter1;
    public final InsertAdapter insertAdapter2;
    public final InsertAdapter insertAdapter3;
    public final InsertAdapter insertAdapter4;
    public final InsertAdapter insertAdapter5;
    /**
     * There are sixteen change adapters, numbered 0 to 15, built the same way. Each field's suffix
     * matches the selector it was created with.
     */
    public final EntityStatementAdapter changeAdapter0;
    public final EntityStatementAdapter changeAdapter1;
    public final EntityStatementAdapter changeAdapter2;
    public final EntityStatementAdapter changeAdapter3;
    public final EntityStatementAdapter changeAdapter4;
    public final EntityStatementAdapter changeAdapter5;
    public final EntityStatementAdapter changeAdapter6;
    public final EntityStatementAdapter changeAdapter7;
    public final EntityStatementAdapter changeAdapter8;
    public final EntityStatementAdapter changeAdapter9;
    public final EntityStatementAdapter changeAdapter10;
    public final EntityStatementAdapter changeAdapter11;
    public final EntityStatementAdapter changeAdapter12;
    public final EntityStatementAdapter changeAdapter13;
    public final EntityStatementAdapter changeAdapter14;
    public final EntityStatementAdapter changeAdapter15;

    /**
     * All thirty-one adapters are built eagerly, so the DAO is ready for any call as soon as it is
     * constructed. No database work happens here.
     */
    public DataDao(AppDatabase_Impl database) {
        this.database = database;
        insertAdapter6 = new InsertAdapter(6);
        insertAdapter7 = new InsertAdapter(7);
        insertAdapter8 = new InsertAdapter(8);
        insertAdapter9 = new InsertAdapter(9);
        insertAdapter10 = new InsertAdapter(10);
        insertAdapter11 = new InsertAdapter(11);
        insertAdapter12 = new InsertAdapter(12);
        insertAdapter13 = new InsertAdapter(13);
        insertAdapter14 = new InsertAdapter(14);
        insertAdapter0 = new InsertAdapter(0);
        insertAdapter1 = new InsertAdapter(1);
        insertAdapter2 = new InsertAdapter(2);
        insertAdapter3 = new InsertAdapter(3);
        insertAdapter4 = new InsertAdapter(4);
        insertAdapter5 = new InsertAdapter(5);
        changeAdapter0 = new EntityStatementAdapter(0);
        changeAdapter1 = new EntityStatementAdapter(1);
        changeAdapter2 = new EntityStatementAdapter(2);
        changeAdapter3 = new EntityStatementAdapter(3);
        changeAdapter4 = new EntityStatementAdapter(4);
        changeAdapter5 = new EntityStatementAdapter(5);
        changeAdapter6 = new EntityStatementAdapter(6);
        changeAdapter7 = new EntityStatementAdapter(7);
        changeAdapter8 = new EntityStatementAdapter(8);
        changeAdapter9 = new EntityStatementAdapter(9);
        changeAdapter10 = new EntityStatementAdapter(10);
        changeAdapter11 = new EntityStatementAdapter(11);
        changeAdapter12 = new EntityStatementAdapter(12);
        changeAdapter13 = new EntityStatementAdapter(13);
        changeAdapter14 = new EntityStatementAdapter(14);
        changeAdapter15 = new EntityStatementAdapter(15);
    }

    public final List getEntriesSinceDayStart(int type) {
        Calendar calendar = Calendar.getInstance();
        // Pulls the current time back to 00:00:00.000 today in the default time zone, because each
        // of these fields has an actual minimum of 0. A call made at 14:35:12.500 gives today's
        // midnight.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        long fromTime = calendar.getTimeInMillis();
        // The query object carries both the computed start time and the caller's type.
        // getEntriesAfter uses the same class with a fixed type of 12.
        androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(fromTime, type);
        // The flags true, false mark this as a read with no transaction. The list comes back from
        // the query as it is.
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    public final WorkoutEntity getLatestWorkout() {
        DbQueryFunction query = new DbQueryFunction(11);
        return (WorkoutEntity) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * Uses selector 11 for the batch action, and passes false, true so the whole list is written
     * within one transaction.
     */
    public final void insertEntries(List list) {
        BatchDaoAction insert = new BatchDaoAction(this, list, 11);
        DBUtil.performBlocking(database, false, true, insert);
    }

    /**
     * Inserts the rows as they are into the table of their type (workout samples into
     * hh_workout_value, else contacts into hh_contact), replacing rows with the same id.
     */
    public final void insertAll(List list) {
        // Only the first element is checked. An empty list, or one starting with anything other
        // than a WorkoutValueEntity, takes selector 1. A list starting with a WorkoutValueEntity
        // takes selector 4, the same one insertRecords uses.
        boolean samples = !list.isEmpty() && list.get(0) instanceof WorkoutValueEntity;
        BatchDaoAction insert = new BatchDaoAction(this, list, samples ? 4 : 1);
        DBUtil.performBlocking(database, false, true, insert);
    }

    public final void insertValues(List list) {
        BatchDaoAction insert = new BatchDaoAction(this, list, 12);
        DBUtil.performBlocking(database, false, true, insert);
    }

    /**
     * Selector 23 runs as a write inside a transaction and returns nothing to the caller.
     */
    public final void deleteAll() {
        DbQueryFunction query = new DbQueryFunction(23);
        DBUtil.performBlocking(database, false, true, query);
    }

    public final void insertRecords(List list) {
        BatchDaoAction insert = new BatchDaoAction(this, list, 4);
        DBUtil.performBlocking(database, false, true, insert);
    }

    public final List getAllEntries() {
        DbQueryFunction query = new DbQueryFunction(27);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * RoomDaoInvoker receives this DAO, the entity and selector 1. The Long it yields is unboxed
     * to the returned long.
     */
    public final long insertSleep(SleepEntity sleepEntity) {
        RoomDaoInvoker insert = new RoomDaoInvoker(this, sleepEntity, 1);
        return (Long) DBUtil.performBlocking(database, false, true, insert);
    }

    public final List getGroupedSamples(int year, int month, int day, int intervalMinutes) {
        // intervalMinutes sets both the grouping passed to the query and the slot width used in
        // the loop below. Selector 2 picks the PulseEntity variant.
        AggregatedVitalsQuery query = new AggregatedVitalsQuery(intervalMinutes, year, month, day, 2);
        List list = (List) DBUtil.performBlocking(database, true, false, query);
        Calendar calendar = Calendar.getInstance();
        // Align each result's time to the start of its interval slot
        for (PulseEntity sample : (List<PulseEntity>) list) {
            calendar.setTimeInMillis(sample.time);
            // Date and hour come from the stored time, and only the minute is replaced, with slot
            // index times interval. With intervalMinutes 15 and sample.minute 2, the minute
            // becomes 30. Seconds and milliseconds keep their stored values.
            calendar.set(Calendar.MINUTE, sample.minute * intervalMinutes);
            sample.time = calendar.getTimeInMillis();
        }
        // Rows are changed in place, so the caller gets the very list the query produced.
        return list;
    }

    public final WeatherEntry getLatestWeather() {
        // Unlike the other reads, this passes false, true, so the lookup runs in write mode inside
        // a transaction. BatteryStateLoader receives this DAO and selector 1.
        BatteryStateLoader query = new BatteryStateLoader(this, 1);
        return (WeatherEntry) DBUtil.performBlocking(database, false, true, query);
    }

    public final void insertItems(List list) {
        BatchDaoAction insert = new BatchDaoAction(this, list, 10);
        DBUtil.performBlocking(database, false, true, insert);
    }

    public final List getEntriesAfter(long time) {
        // The caller's time is the lower bound and the type is fixed at 12.
        // getEntriesSinceDayStart differs by computing its bound from local midnight.
        androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(time, 12);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    public final List getAllRecords() {
        DbQueryFunction query = new DbQueryFunction(15);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    /** The reminders (hh_reminder), enabled first, then by start time. */
    public final List getRecords() {
        DbQueryFunction query = new DbQueryFunction(7);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    /** The stored contacts, ordered by _order. */
    public final List getContacts() {
        app.query.HealthQueries query = new app.query.HealthQueries(3);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    public final List getGroupedValues(int year, int month, int day, int intervalMinutes) {
        // Works the same as getGroupedSamples, but uses selector 0 and rewrites the times of
        // BloodOxygenEntity rows.
        AggregatedVitalsQuery query = new AggregatedVitalsQuery(intervalMinutes, year, month, day, 0);
        List list = (List) DBUtil.performBlocking(database, true, false, query);
        Calendar calendar = Calendar.getInstance();
        for (BloodOxygenEntity value : (List<BloodOxygenEntity>) list) {
            calendar.setTimeInMillis(value.time);
            calendar.set(Calendar.MINUTE, value.minute * intervalMinutes);
            value.time = calendar.getTimeInMillis();
        }
        return list;
    }

    public final int getEntryCount() {
        DbQueryFunction query = new DbQueryFunction(17);
        // The query result is cast to Integer and unboxed to int.
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    public final long insertWorkout(WorkoutEntity workoutEntity) {
        // DatabaseAction takes its selector first (7), then this DAO and the entity. The returned
        // Long is unboxed.
        DatabaseAction insert = new DatabaseAction(7, this, workoutEntity);
        return (Long) DBUtil.performBlocking(database, false, true, insert);
    }

    public final void insertBattery(BatteryEntity batteryEntity) {
        // DaoDispatchFunctionC, with selector 2, runs as a write in a transaction. No result
        // reaches the caller.
        DaoDispatchFunctionC insert = new DaoDispatchFunctionC(this, batteryEntity, 2);
        DBUtil.performBlocking(database, false, true, insert);
    }

    public final List getGroupedStats(int year, int month, int day, int intervalMinutes) {
        // Selector 1 reads BloodPressureEntity rows, whose times are then moved to their slot
        // start as in the other grouped reads.
        AggregatedVitalsQuery query = new AggregatedVitalsQuery(intervalMinutes, year, month, day, 1);
        List list = (List) DBUtil.performBlocking(database, true, false, query);
        Calendar calendar = Calendar.getInstance();
        for (BloodPressureEntity stat : (List<BloodPressureEntity>) list) {
            calendar.setTimeInMillis(stat.time);
            calendar.set(Calendar.MINUTE, stat.minute * intervalMinutes);
            stat.time = calendar.getTimeInMillis();
        }
        return list;
    }

    /**
     * The daily forecasts from the start of today, oldest first, at most limit of them (the main
     * page's weather card).
     */
    public final List getEntriesSince(int limit) {
        Calendar calendar = Calendar.getInstance();
        // Setting each field to 0 gives the same local midnight that getEntriesSinceDayStart
        // reaches through getActualMinimum.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // limit is passed to DailyWeatherQuery as given, together with today's midnight in epoch
        // milliseconds.
        DailyWeatherQuery query = new DailyWeatherQuery(calendar.getTimeInMillis(), limit);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }
}
