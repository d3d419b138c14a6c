/*
 * Runs one read-only SQL query against a SQLite connection and turns the result rows into entity
 * objects or period models. The query is picked by an integer id fixed at construction, and invoke
 * dispatches on it through a switch. Every query branch prepares a statement, steps through its
 * rows and closes the statement in a finally block. The results take three shapes: a list built
 * from all rows, one entity or null from a LIMIT 1 query, or a boolean from a COUNT existence
 * check. Ids 22 to 27 go to six private helpers, and any id with no case of its own falls through
 * to the battery query.
 */
package app.query;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import watchface.YearlyPeriodModel;

import kotlin.jvm.functions.Function1;

/** Runs one database query, chosen by the query id, on the connection it is invoked with. */
public final class HealthQueries implements Function1 {
    /**
     * Selects which switch branch invoke runs. The field is final, so each instance answers
     * exactly one query for its whole life, and callers make one instance per query they need.
     */
    public final int queryId;

    /**
     * The id is not range-checked. Any int is accepted, and values outside 0 to 28, negatives
     * included, reach the default battery query.
     */
    public HealthQueries(int queryId) {
        this.queryId = queryId;
    }

    /**
     * Lists each distinct calendar day in hh_activity, newest first, as a DailyPeriodModel; id 23
     * reaches it. The id column is the literal 0, so DISTINCT collapses rows on year, month and
     * day alone: three activity rows sharing one day yield one model.
     */
    private final List loadActivityDays(SQLiteConnection connection) {
        // The statement is prepared outside the try, so finally closes only a statement that
        // exists; if prepare throws, nothing needs closing.
        SQLiteStatement stmt = connection.prepare(
                "SELECT DISTINCT year, month, day, 0 id FROM hh_activity ORDER BY `time` DESC");
        try {
            ArrayList result = new ArrayList();
            // step returns false once the rows run out, so an empty table yields an empty list
            // rather than null.
            while (stmt.step()) {
                // Integer columns are read as long and narrowed to int, so by Java narrowing a
                // stored value beyond int range keeps only its low 32 bits.
                int c0 = (int) stmt.getLong(0);
                int c1 = (int) stmt.getLong(1);
                int c2 = (int) stmt.getLong(2);
                // Column 3 is the literal 0 from the SELECT, so every model built here gets 0 as
                // its last argument.
                long c3 = stmt.getLong(3);
                DailyPeriodModel item = new DailyPeriodModel(c0, c1, c2, c3);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists each distinct day in hh_blood_oxygen, newest first, as a DailyPeriodModel; id 22
     * reaches it. Id 13 runs the same SQL but builds WeeklyPeriodModel objects.
     */
    private final List loadBloodOxygenDays(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT DISTINCT year, month, day, 0 id FROM hh_blood_oxygen ORDER BY `time` DESC");
        try {
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                int c0 = (int) stmt.getLong(0);
                int c1 = (int) stmt.getLong(1);
                int c2 = (int) stmt.getLong(2);
                long c3 = stmt.getLong(3);
                DailyPeriodModel item = new DailyPeriodModel(c0, c1, c2, c3);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists each distinct year in hh_blood_oxygen, newest first; id 26 reaches it. The second
     * column is the constant -1, so DISTINCT yields one row per year and every YearlyPeriodModel
     * gets -1 as its second argument.
     */
    private final List loadBloodOxygenYears(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT DISTINCT year, -1 monthCounter FROM hh_blood_oxygen ORDER BY `time` DESC");
        try {
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                int c0 = (int) stmt.getLong(0);
                int c1 = (int) stmt.getLong(1);
                YearlyPeriodModel item = new YearlyPeriodModel(c0, c1);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Loads every contact ordered by _order ascending; id 27 reaches it, and id 3 runs identical
     * SQL and mapping. Column order in the SELECT matches constructor order: id, name,
     * phone_number, lookup_key, _order.
     */
    private final List loadContacts(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT `hh_contact`.`id` AS `id`, `hh_contact`.`name` AS `name`, `hh_contact`.`phone_number` AS `phone_number`, `hh_contact`.`lookup_key` AS `lookup_key`, `hh_contact`.`_order` AS `_order` FROM hh_contact ORDER BY `_order` ASC");
        try {
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                long c0 = stmt.getLong(0);
                // isNull is checked before getText, so a NULL name, phone number or lookup key
                // reaches the entity as a Java null.
                String c1 = stmt.isNull(1) ? null : stmt.getText(1);
                String c2 = stmt.isNull(2) ? null : stmt.getText(2);
                String c3 = stmt.isNull(3) ? null : stmt.getText(3);
                int c4 = (int) stmt.getLong(4);
                ContactEntity item = new ContactEntity(c0, c1, c2, c3, c4);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists each distinct day in hh_pulse, newest first, wrapped as WeeklyPeriodModel; id 25
     * reaches it. Id 10 runs the same SQL but builds DailyPeriodModel objects.
     */
    private final List loadPulseWeeks(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT DISTINCT year, month, day, 0 id FROM hh_pulse ORDER BY `time` DESC");
        try {
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                int c0 = (int) stmt.getLong(0);
                int c1 = (int) stmt.getLong(1);
                int c2 = (int) stmt.getLong(2);
                long c3 = stmt.getLong(3);
                WeeklyPeriodModel item = new WeeklyPeriodModel(c0, c1, c2, c3);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists each distinct day in hh_workout, newest first, wrapped as WeeklyPeriodModel with id 0;
     * id 24 reaches it.
     */
    private final List loadWorkoutDays(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare(
                "SELECT DISTINCT year, month, day, 0 id FROM hh_workout ORDER BY `time` DESC");
        try {
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                int c0 = (int) stmt.getLong(0);
                int c1 = (int) stmt.getLong(1);
                int c2 = (int) stmt.getLong(2);
                long c3 = stmt.getLong(3);
                WeeklyPeriodModel item = new WeeklyPeriodModel(c0, c1, c2, c3);
                result.add(item);
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.queryId) {
            case 0:
                // No query runs for id 0; the argument comes back unchanged after the cast.
                return (FlagSettingListener) input;
            // Lists distinct year and month pairs from hh_sleep, newest first, as
            // MonthlyPeriodModel objects. The third column is the constant -1, so it does not
            // split the DISTINCT and every model gets -1 as its third argument.
            case 1: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, -1 weekCounter FROM hh_sleep ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        MonthlyPeriodModel item = new MonthlyPeriodModel(c0, c1, c2);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Returns the newest activity row, chosen by time descending with LIMIT 1, or null
            // when the table is empty.
            case 2: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_activity`.`id` AS `id`, `hh_activity`.`time` AS `time`, `hh_activity`.`year` AS `year`, `hh_activity`.`week` AS `week`, `hh_activity`.`month` AS `month`, `hh_activity`.`day` AS `day`, `hh_activity`.`hour` AS `hour`, `hh_activity`.`minute` AS `minute`, `hh_activity`.`value` AS `value`, `hh_activity`.`distance` AS `distance`, `hh_activity`.`calorie` AS `calorie` FROM hh_activity ORDER BY `time` DESC LIMIT 1");
                try {
                    // With no row there is nothing to map; the return still passes through
                    // finally, so the statement is closed on this path too.
                    if (!stmt.step()) {
                        return null;
                    }
                    // Constructor arguments follow SELECT order: id and time stay long, and year,
                    // week, month, day, hour, minute, value, distance and calorie are narrowed to
                    // int.
                    ActivityEntity activityEntity = new ActivityEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), (int) stmt.getLong(6), (int) stmt.getLong(7), (int) stmt.getLong(8), (int) stmt.getLong(9), (int) stmt.getLong(10));
                    return activityEntity;
                } finally {
                    stmt.close();
                }
            }
            // Same query and mapping as loadContacts: every contact in _order order, nullable text
            // columns kept as null.
            case 3: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_contact`.`id` AS `id`, `hh_contact`.`name` AS `name`, `hh_contact`.`phone_number` AS `phone_number`, `hh_contact`.`lookup_key` AS `lookup_key`, `hh_contact`.`_order` AS `_order` FROM hh_contact ORDER BY `_order` ASC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        long c0 = stmt.getLong(0);
                        String c1 = stmt.isNull(1) ? null : stmt.getText(1);
                        String c2 = stmt.isNull(2) ? null : stmt.getText(2);
                        String c3 = stmt.isNull(3) ? null : stmt.getText(3);
                        int c4 = (int) stmt.getLong(4);
                        ContactEntity item = new ContactEntity(c0, c1, c2, c3, c4);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Returns the newest blood pressure row, or null when the table is empty.
            case 4: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_blood_pressure`.`id` AS `id`, `hh_blood_pressure`.`time` AS `time`, `hh_blood_pressure`.`year` AS `year`, `hh_blood_pressure`.`week` AS `week`, `hh_blood_pressure`.`month` AS `month`, `hh_blood_pressure`.`day` AS `day`, `hh_blood_pressure`.`hour` AS `hour`, `hh_blood_pressure`.`minute` AS `minute`, `hh_blood_pressure`.`value_systolic` AS `value_systolic`, `hh_blood_pressure`.`value_diastolic` AS `value_diastolic`, `hh_blood_pressure`.`_synchronized` AS `_synchronized` FROM hh_blood_pressure ORDER BY `time` DESC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    // _synchronized is stored as an integer and becomes true for any nonzero
                    // value: a stored 1 gives true and a stored 0 gives false.
                    BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), (int) stmt.getLong(6), (int) stmt.getLong(7), (int) stmt.getLong(8), (int) stmt.getLong(9), ((int) stmt.getLong(10)) != 0);
                    return bloodPressureEntity;
                } finally {
                    stmt.close();
                }
            }
            // Lists only reminders with enabled = 1, earliest time_start first. Because of the
            // filter, the enabled flag read into c1 comes out true for every row returned.
            case 5: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_reminder`.`id` AS `id`, `hh_reminder`.`enabled` AS `enabled`, `hh_reminder`.`type` AS `type`, `hh_reminder`.`time_start` AS `time_start`, `hh_reminder`.`time_end` AS `time_end`, `hh_reminder`.`repeat_interval` AS `repeat_interval`, `hh_reminder`.`device_ids` AS `device_ids`, `hh_reminder`.`name` AS `name`, `hh_reminder`.`notification` AS `notification`, `hh_reminder`.`day_sunday` AS `day_sunday`, `hh_reminder`.`day_monday` AS `day_monday`, `hh_reminder`.`day_tuesday` AS `day_tuesday`, `hh_reminder`.`day_wednesday` AS `day_wednesday`, `hh_reminder`.`day_thursday` AS `day_thursday`, `hh_reminder`.`day_friday` AS `day_friday`, `hh_reminder`.`day_saturday` AS `day_saturday` FROM hh_reminder WHERE `enabled` = 1 ORDER BY `time_start` ASC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        long c0 = stmt.getLong(0);
                        boolean c1 = ((int) stmt.getLong(1)) != 0;
                        // type, device_ids and name may be NULL and are passed as null strings;
                        // the other columns are read with getLong directly.
                        String c2 = stmt.isNull(2) ? null : stmt.getText(2);
                        // time_start, time_end and repeat_interval stay long and are not narrowed,
                        // unlike the int fields of the period queries.
                        long c3 = stmt.getLong(3);
                        long c4 = stmt.getLong(4);
                        long c5 = stmt.getLong(5);
                        String c6 = stmt.isNull(6) ? null : stmt.getText(6);
                        String c7 = stmt.isNull(7) ? null : stmt.getText(7);
                        boolean c8 = ((int) stmt.getLong(8)) != 0;
                        // Columns 9 to 15 are the day flags in order Sunday through Saturday; the
                        // Saturday flag at 15 is read inline in the constructor call.
                        boolean c9 = ((int) stmt.getLong(9)) != 0;
                        boolean c10 = ((int) stmt.getLong(10)) != 0;
                        boolean c11 = ((int) stmt.getLong(11)) != 0;
                        boolean c12 = ((int) stmt.getLong(12)) != 0;
                        boolean c13 = ((int) stmt.getLong(13)) != 0;
                        boolean c14 = ((int) stmt.getLong(14)) != 0;
                        ReminderEntity item = new ReminderEntity(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, ((int) stmt.getLong(15)) != 0);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Same SQL as loadActivityDays (id 23), but each distinct activity day is wrapped as
            // WeeklyPeriodModel instead of DailyPeriodModel.
            case 6: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, day, 0 id FROM hh_activity ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        WeeklyPeriodModel item = new WeeklyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Reports whether hh_activity holds any row. The COUNT aggregate always yields exactly
            // one row, which is 1 when the table is non-empty and 0 when it is empty.
            case 7: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT CASE WHEN COUNT(0) > 0 THEN 1 ELSE 0 END FROM hh_activity");
                try {
                    boolean stepResult = stmt.step();
                    // The && short-circuits, so column 0 is read only when step produced a row;
                    // the boolean is autoboxed to Boolean for the Object return.
                    return stepResult && ((int) stmt.getLong(0)) != 0;
                } finally {
                    stmt.close();
                }
            }
            // Lists every alarm, enabled ones first because enabled DESC puts 1 before 0, then by
            // time ascending. Alarms (enabled 0, time 100), (1, 300) and (1, 200) come out as (1,
            // 200), (1, 300), (0, 100).
            case 8: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_alarm`.`id` AS `id`, `hh_alarm`.`enabled` AS `enabled`, `hh_alarm`.`time` AS `time`, `hh_alarm`.`device_id` AS `device_id`, `hh_alarm`.`name` AS `name`, `hh_alarm`.`enable_bluetooth` AS `enable_bluetooth`, `hh_alarm`.`day_sunday` AS `day_sunday`, `hh_alarm`.`day_monday` AS `day_monday`, `hh_alarm`.`day_tuesday` AS `day_tuesday`, `hh_alarm`.`day_wednesday` AS `day_wednesday`, `hh_alarm`.`day_thursday` AS `day_thursday`, `hh_alarm`.`day_friday` AS `day_friday`, `hh_alarm`.`day_saturday` AS `day_saturday` FROM hh_alarm ORDER BY `enabled` DESC, `time` ASC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        long c0 = stmt.getLong(0);
                        boolean c1 = ((int) stmt.getLong(1)) != 0;
                        long c2 = stmt.getLong(2);
                        // device_id is narrowed to int while time stays long; name at column 4 may
                        // be null.
                        int c3 = (int) stmt.getLong(3);
                        String c4 = stmt.isNull(4) ? null : stmt.getText(4);
                        boolean c5 = ((int) stmt.getLong(5)) != 0;
                        // Columns 6 to 12 are the day flags Sunday through Saturday; the Saturday
                        // flag at 12 is read inline in the constructor call.
                        boolean c6 = ((int) stmt.getLong(6)) != 0;
                        boolean c7 = ((int) stmt.getLong(7)) != 0;
                        boolean c8 = ((int) stmt.getLong(8)) != 0;
                        boolean c9 = ((int) stmt.getLong(9)) != 0;
                        boolean c10 = ((int) stmt.getLong(10)) != 0;
                        boolean c11 = ((int) stmt.getLong(11)) != 0;
                        AlarmEntity item = new AlarmEntity(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, ((int) stmt.getLong(12)) != 0);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Lists only do-not-disturb entries with enabled = 1, earliest time_start first,
            // reading 15 columns into a DndEntity.
            case 9: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_dnd`.`id` AS `id`, `hh_dnd`.`enabled` AS `enabled`, `hh_dnd`.`time_start` AS `time_start`, `hh_dnd`.`time_end` AS `time_end`, `hh_dnd`.`name` AS `name`, `hh_dnd`.`enable_call` AS `enable_call`, `hh_dnd`.`enable_notification` AS `enable_notification`, `hh_dnd`.`enable_bluetooth` AS `enable_bluetooth`, `hh_dnd`.`day_sunday` AS `day_sunday`, `hh_dnd`.`day_monday` AS `day_monday`, `hh_dnd`.`day_tuesday` AS `day_tuesday`, `hh_dnd`.`day_wednesday` AS `day_wednesday`, `hh_dnd`.`day_thursday` AS `day_thursday`, `hh_dnd`.`day_friday` AS `day_friday`, `hh_dnd`.`day_saturday` AS `day_saturday` FROM hh_dnd WHERE `enabled` = 1 ORDER BY `time_start` ASC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        long c0 = stmt.getLong(0);
                        boolean c1 = ((int) stmt.getLong(1)) != 0;
                        long c2 = stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        String c4 = stmt.isNull(4) ? null : stmt.getText(4);
                        // enable_call, enable_notification and enable_bluetooth (columns 5 to 7)
                        // come before the day flags, so a nonzero stored value turns each into
                        // true.
                        boolean c5 = ((int) stmt.getLong(5)) != 0;
                        boolean c6 = ((int) stmt.getLong(6)) != 0;
                        boolean c7 = ((int) stmt.getLong(7)) != 0;
                        boolean c8 = ((int) stmt.getLong(8)) != 0;
                        boolean c9 = ((int) stmt.getLong(9)) != 0;
                        boolean c10 = ((int) stmt.getLong(10)) != 0;
                        boolean c11 = ((int) stmt.getLong(11)) != 0;
                        boolean c12 = ((int) stmt.getLong(12)) != 0;
                        // The Friday and Saturday flags at columns 13 and 14 are read inline,
                        // completing the Sunday-to-Saturday run that starts at column 8.
                        DndEntity item = new DndEntity(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, ((int) stmt.getLong(13)) != 0, ((int) stmt.getLong(14)) != 0);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Lists each distinct day in hh_pulse as a DailyPeriodModel; id 25 runs the same SQL
            // but wraps the days as WeeklyPeriodModel.
            case 10: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, day, 0 id FROM hh_pulse ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        DailyPeriodModel item = new DailyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Lists each distinct year in hh_workout, newest first; the constant -1 becomes the
            // second argument of every YearlyPeriodModel.
            case 11: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, -1 monthCounter FROM hh_workout ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        YearlyPeriodModel item = new YearlyPeriodModel(c0, c1);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Lists each distinct day in hh_sleep as WeeklyPeriodModel. The constant 0 id lets
            // DISTINCT merge rows of one day, whereas id 21 selects the real id.
            case 12: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, day, 0 id FROM hh_sleep ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        WeeklyPeriodModel item = new WeeklyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Same SQL as loadBloodOxygenDays (id 22), but each day is wrapped as
            // WeeklyPeriodModel.
            case 13: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, day, 0 id FROM hh_blood_oxygen ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        WeeklyPeriodModel item = new WeeklyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Returns the oldest workout, because time ASC with LIMIT 1 keeps the earliest row, or
            // null when the table is empty.
            case 14: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_workout`.`id` AS `id`, `hh_workout`.`time` AS `time`, `hh_workout`.`year` AS `year`, `hh_workout`.`week` AS `week`, `hh_workout`.`month` AS `month`, `hh_workout`.`day` AS `day`, `hh_workout`.`time_start` AS `time_start`, `hh_workout`.`time_end` AS `time_end`, `hh_workout`.`type` AS `type`, `hh_workout`.`step` AS `step`, `hh_workout`.`distance` AS `distance`, `hh_workout`.`calorie` AS `calorie`, `hh_workout`.`heart_rate_min` AS `heart_rate_min`, `hh_workout`.`heart_rate_max` AS `heart_rate_max`, `hh_workout`.`heart_rate_avg` AS `heart_rate_avg` FROM hh_workout ORDER BY `time` ASC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    // type is nullable text, so it is checked with isNull and read before the
                    // constructor call; column 8 in the SELECT is type.
                    String type = stmt.isNull(8) ? null : stmt.getText(8);
                    // The constructor receives columns 1 to 14 in SELECT order and skips column 0,
                    // the id.
                    WorkoutEntity workoutEntity = new WorkoutEntity(stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), stmt.getLong(6), stmt.getLong(7), type, (int) stmt.getLong(9), (int) stmt.getLong(10), (int) stmt.getLong(11), (int) stmt.getLong(12), (int) stmt.getLong(13), (int) stmt.getLong(14));
                    // the id is not a constructor argument, it is set afterwards
                    workoutEntity.id = stmt.getLong(0);
                    return workoutEntity;
                } finally {
                    stmt.close();
                }
            }
            // Returns the oldest blood oxygen row, or null when the table is empty.
            case 15: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_blood_oxygen`.`id` AS `id`, `hh_blood_oxygen`.`time` AS `time`, `hh_blood_oxygen`.`year` AS `year`, `hh_blood_oxygen`.`week` AS `week`, `hh_blood_oxygen`.`month` AS `month`, `hh_blood_oxygen`.`day` AS `day`, `hh_blood_oxygen`.`hour` AS `hour`, `hh_blood_oxygen`.`minute` AS `minute`, `hh_blood_oxygen`.`value` AS `value`, `hh_blood_oxygen`.`_synchronized` AS `_synchronized` FROM hh_blood_oxygen ORDER BY `time` ASC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    // The constructor takes columns 0 to 7 and then column 9 as the synchronized
                    // flag, skipping column 8.
                    BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), (int) stmt.getLong(6), (int) stmt.getLong(7), ((int) stmt.getLong(9)) != 0);
                    // the value is not a constructor argument, it is set afterwards
                    bloodOxygenEntity.value = (int) stmt.getLong(8);
                    return bloodOxygenEntity;
                } finally {
                    stmt.close();
                }
            }
            // Returns the oldest sleep row, or null when the table is empty; time_start and
            // time_end stay long.
            case 16: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_sleep`.`id` AS `id`, `hh_sleep`.`time` AS `time`, `hh_sleep`.`year` AS `year`, `hh_sleep`.`week` AS `week`, `hh_sleep`.`month` AS `month`, `hh_sleep`.`day` AS `day`, `hh_sleep`.`time_start` AS `time_start`, `hh_sleep`.`time_end` AS `time_end` FROM hh_sleep ORDER BY `time` ASC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    SleepEntity sleepEntity = new SleepEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), stmt.getLong(6), stmt.getLong(7));
                    return sleepEntity;
                } finally {
                    stmt.close();
                }
            }
            // No DISTINCT, and the real id is selected, so each workout row gives its own
            // DailyPeriodModel ordered by time_start descending. Two workouts on one day give two
            // models that differ only by id.
            case 17: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT year, month, day, id FROM hh_workout ORDER BY `time_start` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        DailyPeriodModel item = new DailyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Lists each distinct year in hh_pulse, newest first, with -1 as the second argument
            // of every YearlyPeriodModel.
            case 18: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, -1 monthCounter FROM hh_pulse ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        YearlyPeriodModel item = new YearlyPeriodModel(c0, c1);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Returns the oldest activity row with the same column mapping as id 2; together the
            // two give the earliest and latest activity records.
            case 19: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_activity`.`id` AS `id`, `hh_activity`.`time` AS `time`, `hh_activity`.`year` AS `year`, `hh_activity`.`week` AS `week`, `hh_activity`.`month` AS `month`, `hh_activity`.`day` AS `day`, `hh_activity`.`hour` AS `hour`, `hh_activity`.`minute` AS `minute`, `hh_activity`.`value` AS `value`, `hh_activity`.`distance` AS `distance`, `hh_activity`.`calorie` AS `calorie` FROM hh_activity ORDER BY `time` ASC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    ActivityEntity activityEntity = new ActivityEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), (int) stmt.getLong(6), (int) stmt.getLong(7), (int) stmt.getLong(8), (int) stmt.getLong(9), (int) stmt.getLong(10));
                    return activityEntity;
                } finally {
                    stmt.close();
                }
            }
            // Returns the oldest pulse row, or null when the table is empty; _synchronized becomes
            // true when nonzero.
            case 20: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_pulse`.`id` AS `id`, `hh_pulse`.`time` AS `time`, `hh_pulse`.`year` AS `year`, `hh_pulse`.`week` AS `week`, `hh_pulse`.`month` AS `month`, `hh_pulse`.`day` AS `day`, `hh_pulse`.`hour` AS `hour`, `hh_pulse`.`minute` AS `minute`, `hh_pulse`.`value` AS `value`, `hh_pulse`.`_synchronized` AS `_synchronized` FROM hh_pulse ORDER BY `time` ASC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    PulseEntity pulseEntity = new PulseEntity(stmt.getLong(0), stmt.getLong(1), (int) stmt.getLong(2), (int) stmt.getLong(3), (int) stmt.getLong(4), (int) stmt.getLong(5), (int) stmt.getLong(6), (int) stmt.getLong(7), (int) stmt.getLong(8), ((int) stmt.getLong(9)) != 0);
                    return pulseEntity;
                } finally {
                    stmt.close();
                }
            }
            // The real id is part of the DISTINCT, so rows never merge by day: each sleep row
            // gives one DailyPeriodModel, newest time first.
            case 21: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT DISTINCT year, month, day, id FROM hh_sleep ORDER BY `time` DESC");
                try {
                    List destination = new ArrayList();
                    while (stmt.step()) {
                        int c0 = (int) stmt.getLong(0);
                        int c1 = (int) stmt.getLong(1);
                        int c2 = (int) stmt.getLong(2);
                        long c3 = stmt.getLong(3);
                        DailyPeriodModel item = new DailyPeriodModel(c0, c1, c2, c3);
                        destination.add(item);
                    }
                    return destination;
                } finally {
                    stmt.close();
                }
            }
            // Ids 22 to 27 hand the connection to the private helpers, which share the same
            // prepare, step and close pattern.
            case 22:
                return loadBloodOxygenDays((SQLiteConnection) input);
            case 23:
                return loadActivityDays((SQLiteConnection) input);
            case 24:
                return loadWorkoutDays((SQLiteConnection) input);
            // loadPulseWeeks lists distinct pulse days wrapped as WeeklyPeriodModel.
            case 25:
                return loadPulseWeeks((SQLiteConnection) input);
            case 26:
                return loadBloodOxygenYears((SQLiteConnection) input);
            case 27:
                return loadContacts((SQLiteConnection) input);
            // Reports whether any do-not-disturb entry has enabled = 1, using the same one-row
            // COUNT check as id 7.
            case 28: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT CASE WHEN COUNT(0) > 0 THEN 1 ELSE 0 END FROM hh_dnd WHERE `enabled` = 1");
                try {
                    boolean stepResult = stmt.step();
                    return stepResult && ((int) stmt.getLong(0)) != 0;
                } finally {
                    stmt.close();
                }
            }
            // Returns the newest battery row, or null when the table is empty. Every id not
            // matched above lands here.
            default: {
                SQLiteStatement stmt = ((SQLiteConnection) input).prepare(
                        "SELECT `hh_battery`.`id` AS `id`, `hh_battery`.`state` AS `state`, `hh_battery`.`time` AS `time`, `hh_battery`.`level` AS `level` FROM hh_battery ORDER BY `time` DESC LIMIT 1");
                try {
                    if (!stmt.step()) {
                        return null;
                    }
                    // Constructor order differs from SELECT order: state (column 1) and level (3)
                    // come first as ints, then id (0) and time (2) as longs, so a change to the
                    // SELECT has to keep these indexes in step.
                    BatteryEntity batteryEntity = new BatteryEntity((int) stmt.getLong(1), (int) stmt.getLong(3), stmt.getLong(0), stmt.getLong(2));
                    return batteryEntity;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
