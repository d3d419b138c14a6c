/*
 * Runs one fixed SQL statement against an hh_* table, chosen by an integer case id, and turns the
 * rows into model or entity objects. A caller builds an instance with the case id and then calls
 * invoke with a SQLiteConnection. Every branch follows the same path: prepare the statement, step
 * through the rows, read each column by its position in the SELECT, and close the statement in a
 * finally block. List branches collect one object per row, and single-row branches use LIMIT 1.
 * Count branches read the one COUNT row, and delete branches run the statement once. Any failure
 * leaves through rethrow unchanged.
 */
package hu.selronia.tibowa.db;

import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import watchface.YearlyPeriodModel;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * One query per instance: caseId picks a fixed SQL statement, and invoke runs it on the
 * SQLiteConnection it is given. The result is a list, a single entity or null, an Integer count, or
 * null after a delete, so the caller must know which case it built to cast the result correctly.
 */
public final class DbQueryFunction implements Function1 {

    /**
     * Read on every call to pick the switch branch, and fixed for the life of the instance. Each
     * value from 0 through 28 names one statement. Any other value, including negatives, takes the
     * default branch, which deletes every row of hh_notification_group.
     */
    public final int caseId;

    /**
     * Accepts any int without checking. An id out of range is only noticed when invoke runs, and
     * it then takes the delete in the default branch rather than raising an error.
     */
    public DbQueryFunction(int caseId) {
        this.caseId = caseId;
    }

    /**
     * The instance keeps no state besides caseId, so it can be invoked again and runs the same SQL
     * each time. The result type depends only on caseId, never on the data: a list, one object or
     * null, a boxed Integer, or null after a delete.
     */
    @Override
    public final Object invoke(Object connection) {
        // A non-SQLiteConnection argument fails here with ClassCastException, which the catch below
        // passes on unchanged.
        SQLiteConnection db = (SQLiteConnection) connection;
        // One try wraps the whole switch, so an exception from any branch reaches the single catch
        // at the bottom.
        try {
            // Every block ends in return, so no case falls through into the next.
            switch (caseId) {
                case 0:
                {
                    // Starts as null but is replaced by an empty list before the first step, so a
                    // normal return never yields null. An empty hh_activity gives an empty list.
                    ArrayList<YearlyPeriodModel> result = null;
                    // The constant -1 is the same on every row, so DISTINCT collapses rows by year
                    // alone. For example, three rows covering two different years produce two
                    // models, each with monthCounter -1. Ordering uses the time column,
                    // descending.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, -1 monthCounter FROM hh_activity ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        // step returns true while a row is available and false at the end, so the
                        // loop adds exactly one model per returned row.
                        while (stmt.step()) {
                            // Column 0 is read as a long and narrowed to int. The indexes follow
                            // the SELECT order, so changing the column list means changing these
                            // indexes too.
                            int year = (int) stmt.getLong( 0);
                            int monthCounter = (int) stmt.getLong( 1);
                            result.add(new YearlyPeriodModel(year, monthCounter));
                        }
                    } finally {
                        // Closing in finally also runs when a getter or a constructor throws,
                        // before the exception leaves invoke.
                        stmt.close();
                    }
                    return result;
                }
                case 1:
                {
                    ArrayList<YearlyPeriodModel> result = null;
                    // Same steps as case 0 but over hh_sleep: one YearlyPeriodModel per distinct
                    // year, each with monthCounter fixed at -1.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, -1 monthCounter FROM hh_sleep ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int monthCounter = (int) stmt.getLong( 1);
                            result.add(new YearlyPeriodModel(year, monthCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 2:
                {
                    ArrayList<AlarmEntity> result = null;
                    // Keeps only rows whose enabled column equals 1. There is no ORDER BY, so row
                    // order is left to SQLite. Thirteen columns are aliased to their own names,
                    // and indexes 0 to 12 below follow this list.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_alarm`.`id` AS `id`, `hh_alarm`.`enabled` AS `enabled`, `hh_alarm`.`time` AS `time`, `hh_alarm`.`device_id` AS `device_id`, `hh_alarm`.`name` AS `name`, `hh_alarm`.`enable_bluetooth` AS `enable_bluetooth`, `hh_alarm`.`day_sunday` AS `day_sunday`, `hh_alarm`.`day_monday` AS `day_monday`, `hh_alarm`.`day_tuesday` AS `day_tuesday`, `hh_alarm`.`day_wednesday` AS `day_wednesday`, `hh_alarm`.`day_thursday` AS `day_thursday`, `hh_alarm`.`day_friday` AS `day_friday`, `hh_alarm`.`day_saturday` AS `day_saturday` FROM hh_alarm WHERE `enabled` = 1");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong( 0);
                            // A flag becomes true for any nonzero value after the cast, so both 1
                            // and 2 read as true. The long is narrowed to int first, so a stored
                            // 4294967296 becomes 0 and reads as false.
                            boolean enabled = (int) stmt.getLong( 1) != 0;
                            long time = stmt.getLong( 2);
                            int deviceId = (int) stmt.getLong( 3);
                            // isNull is checked first so that a SQL NULL name becomes a Java null.
                            // A non-null value is read with getText.
                            String name = stmt.isNull( 4) ? null : stmt.getText( 4);
                            boolean enableBluetooth = (int) stmt.getLong( 5) != 0;
                            // The seven day flags come in Sunday-to-Saturday order at columns 6 to
                            // 12 and are passed to the constructor in that same order.
                            boolean daySunday = (int) stmt.getLong( 6) != 0;
                            boolean dayMonday = (int) stmt.getLong( 7) != 0;
                            boolean dayTuesday = (int) stmt.getLong( 8) != 0;
                            boolean dayWednesday = (int) stmt.getLong( 9) != 0;
                            boolean dayThursday = (int) stmt.getLong( 10) != 0;
                            boolean dayFriday = (int) stmt.getLong( 11) != 0;
                            boolean daySaturday = (int) stmt.getLong( 12) != 0;
                            // Argument order must match the AlarmEntity constructor exactly. A
                            // swapped pair of booleans would still compile but put one flag in the
                            // other's place.
                            result.add(new AlarmEntity(id, enabled, time, deviceId, name, enableBluetooth, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 3:
                {
                    ArrayList<MonthlyPeriodModel> result = null;
                    // A constant -1 weekCounter is added, so DISTINCT yields one row per year and
                    // month pair in hh_workout. For example, two workouts in the same month give a
                    // single model.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, -1 weekCounter FROM hh_workout ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            // The value comes from the SQL constant, so it is -1 for every model
                            // in this list.
                            int weekCounter = (int) stmt.getLong( 2);
                            result.add(new MonthlyPeriodModel(year, month, weekCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 4:
                {
                    ArrayList<MonthlyPeriodModel> result = null;
                    // Per-month list for hh_blood_oxygen, built the same way as case 3.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, -1 weekCounter FROM hh_blood_oxygen ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int weekCounter = (int) stmt.getLong( 2);
                            result.add(new MonthlyPeriodModel(year, month, weekCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 5:
                {
                    ArrayList<MonthlyPeriodModel> result = null;
                    // Per-month list for hh_pulse, built the same way as case 3.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, -1 weekCounter FROM hh_pulse ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int weekCounter = (int) stmt.getLong( 2);
                            result.add(new MonthlyPeriodModel(year, month, weekCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 6:
                {
                    ArrayList<MonthlyPeriodModel> result = null;
                    // Per-month list for hh_activity; case 0 lists the same table by year instead.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, -1 weekCounter FROM hh_activity ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int weekCounter = (int) stmt.getLong( 2);
                            result.add(new MonthlyPeriodModel(year, month, weekCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 7:
                {
                    ArrayList<ReminderEntity> result = null;
                    // Enabled reminders come first, since 1 sorts above 0 in descending order.
                    // Within each group, rows are sorted by time_start, earliest first. Sixteen
                    // columns map to indexes 0 to 15.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_reminder`.`id` AS `id`, `hh_reminder`.`enabled` AS `enabled`, `hh_reminder`.`type` AS `type`, `hh_reminder`.`time_start` AS `time_start`, `hh_reminder`.`time_end` AS `time_end`, `hh_reminder`.`repeat_interval` AS `repeat_interval`, `hh_reminder`.`device_ids` AS `device_ids`, `hh_reminder`.`name` AS `name`, `hh_reminder`.`notification` AS `notification`, `hh_reminder`.`day_sunday` AS `day_sunday`, `hh_reminder`.`day_monday` AS `day_monday`, `hh_reminder`.`day_tuesday` AS `day_tuesday`, `hh_reminder`.`day_wednesday` AS `day_wednesday`, `hh_reminder`.`day_thursday` AS `day_thursday`, `hh_reminder`.`day_friday` AS `day_friday`, `hh_reminder`.`day_saturday` AS `day_saturday` FROM hh_reminder ORDER BY `enabled` DESC, `time_start` ASC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong( 0);
                            boolean enabled = (int) stmt.getLong( 1) != 0;
                            // type, device_ids and name may be NULL and then arrive as null
                            // Strings. device_ids is passed on as one text value; it is not split
                            // here.
                            String type = stmt.isNull( 2) ? null : stmt.getText( 2);
                            long timeStart = stmt.getLong( 3);
                            long timeEnd = stmt.getLong( 4);
                            // The start and end times and the repeat interval stay as long values
                            // with no narrowing, unlike the int columns in other branches.
                            long repeatInterval = stmt.getLong( 5);
                            String deviceIds = stmt.isNull( 6) ? null : stmt.getText( 6);
                            String name = stmt.isNull( 7) ? null : stmt.getText( 7);
                            // notification is read as a flag, nonzero meaning true. It comes just
                            // before the seven day flags at columns 9 to 15.
                            boolean notification = (int) stmt.getLong( 8) != 0;
                            boolean daySunday = (int) stmt.getLong( 9) != 0;
                            boolean dayMonday = (int) stmt.getLong( 10) != 0;
                            boolean dayTuesday = (int) stmt.getLong( 11) != 0;
                            boolean dayWednesday = (int) stmt.getLong( 12) != 0;
                            boolean dayThursday = (int) stmt.getLong( 13) != 0;
                            boolean dayFriday = (int) stmt.getLong( 14) != 0;
                            boolean daySaturday = (int) stmt.getLong( 15) != 0;
                            result.add(new ReminderEntity(id, enabled, type, timeStart, timeEnd, repeatInterval, deviceIds, name, notification, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 8:
                {
                    // Stays null when hh_sleep has no rows, so a caller of case 8 has to handle a
                    // null result.
                    SleepEntity result = null;
                    // With time descending and LIMIT 1, at most one row comes back: the one with
                    // the greatest time. If two rows tie on time, the SQL does not fix which one
                    // is returned.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_sleep`.`id` AS `id`, `hh_sleep`.`time` AS `time`, `hh_sleep`.`year` AS `year`, `hh_sleep`.`week` AS `week`, `hh_sleep`.`month` AS `month`, `hh_sleep`.`day` AS `day`, `hh_sleep`.`time_start` AS `time_start`, `hh_sleep`.`time_end` AS `time_end` FROM hh_sleep ORDER BY `time` DESC LIMIT 1");
                    try {
                        // A single if rather than a loop, because LIMIT 1 allows at most one row.
                        if (stmt.step()) {
                            long id = stmt.getLong( 0);
                            long time = stmt.getLong( 1);
                            int year = (int) stmt.getLong( 2);
                            int week = (int) stmt.getLong( 3);
                            int month = (int) stmt.getLong( 4);
                            int day = (int) stmt.getLong( 5);
                            long timeStart = stmt.getLong( 6);
                            long timeEnd = stmt.getLong( 7);
                            // All eight columns, id included, go through the constructor here.
                            // Cases 11 and 20 instead set one column on the built object
                            // afterwards.
                            result = new SleepEntity(id, time, year, week, month, day, timeStart, timeEnd);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 9:
                {
                    ArrayList<YearlyPeriodModel> result = null;
                    // Per-year list for hh_blood_pressure, built like case 0.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, -1 monthCounter FROM hh_blood_pressure ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int monthCounter = (int) stmt.getLong( 1);
                            result.add(new YearlyPeriodModel(year, monthCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 10:
                {
                    // The int is boxed to Integer by the Object return type. It stays 0 only if
                    // step finds no row.
                    int result = 0;
                    // COUNT over the whole table always yields exactly one row, so the value is
                    // the number of rows in hh_dnd, or 0 when it is empty. The count is narrowed
                    // from long to int.
                    SQLiteStatement stmt = db.prepare( "SELECT COUNT(0) FROM hh_dnd");
                    try {
                        if (stmt.step()) {
                            result = (int) stmt.getLong( 0);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 11:
                {
                    // Remains null unless hh_workout has at least one row.
                    WorkoutEntity result = null;
                    // Picks the workout with the latest time_start, not the latest time as the
                    // other single-row branches do.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_workout`.`id` AS `id`, `hh_workout`.`time` AS `time`, `hh_workout`.`year` AS `year`, `hh_workout`.`week` AS `week`, `hh_workout`.`month` AS `month`, `hh_workout`.`day` AS `day`, `hh_workout`.`time_start` AS `time_start`, `hh_workout`.`time_end` AS `time_end`, `hh_workout`.`type` AS `type`, `hh_workout`.`step` AS `step`, `hh_workout`.`distance` AS `distance`, `hh_workout`.`calorie` AS `calorie`, `hh_workout`.`heart_rate_min` AS `heart_rate_min`, `hh_workout`.`heart_rate_max` AS `heart_rate_max`, `hh_workout`.`heart_rate_avg` AS `heart_rate_avg` FROM hh_workout ORDER BY `time_start` DESC LIMIT 1");
                    try {
                        if (stmt.step()) {
                            // Reading starts at column 1 because the WorkoutEntity constructor
                            // takes no id; column 0 is applied after the object is built.
                            long time = stmt.getLong( 1);
                            int year = (int) stmt.getLong( 2);
                            int week = (int) stmt.getLong( 3);
                            int month = (int) stmt.getLong( 4);
                            int day = (int) stmt.getLong( 5);
                            long timeStart = stmt.getLong( 6);
                            long timeEnd = stmt.getLong( 7);
                            // type may be NULL. The numeric columns from step through
                            // heart_rate_avg are all narrowed to int.
                            String type = stmt.isNull( 8) ? null : stmt.getText( 8);
                            int step = (int) stmt.getLong( 9);
                            int distance = (int) stmt.getLong( 10);
                            int calorie = (int) stmt.getLong( 11);
                            int heartRateMin = (int) stmt.getLong( 12);
                            int heartRateMax = (int) stmt.getLong( 13);
                            int heartRateAvg = (int) stmt.getLong( 14);
                            WorkoutEntity entity = new WorkoutEntity(time, year, week, month, day, timeStart, timeEnd, type, step, distance, calorie, heartRateMin, heartRateMax, heartRateAvg);
                            // id is assigned through the object's field after construction, from
                            // column 0, before the object becomes the result.
                            entity.id = stmt.getLong( 0);
                            result = entity;
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 12:
                {
                    PulseEntity result = null;
                    // Returns the latest hh_pulse row by time, or null when the table is empty.
                    // The _synchronized column keeps its leading underscore and is read at index
                    // 9.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_pulse`.`id` AS `id`, `hh_pulse`.`time` AS `time`, `hh_pulse`.`year` AS `year`, `hh_pulse`.`week` AS `week`, `hh_pulse`.`month` AS `month`, `hh_pulse`.`day` AS `day`, `hh_pulse`.`hour` AS `hour`, `hh_pulse`.`minute` AS `minute`, `hh_pulse`.`value` AS `value`, `hh_pulse`.`_synchronized` AS `_synchronized` FROM hh_pulse ORDER BY `time` DESC LIMIT 1");
                    try {
                        if (stmt.step()) {
                            long id = stmt.getLong( 0);
                            long time = stmt.getLong( 1);
                            int year = (int) stmt.getLong( 2);
                            int week = (int) stmt.getLong( 3);
                            int month = (int) stmt.getLong( 4);
                            int day = (int) stmt.getLong( 5);
                            int hour = (int) stmt.getLong( 6);
                            int minute = (int) stmt.getLong( 7);
                            int value = (int) stmt.getLong( 8);
                            // The variable name ends in an underscore because synchronized is a
                            // reserved Java keyword.
                            boolean synchronized_ = (int) stmt.getLong( 9) != 0;
                            result = new PulseEntity(id, time, year, week, month, day, hour, minute, value, synchronized_);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 13:
                {
                    // Removes every row of hh_alarm, since there is no WHERE clause.
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_alarm");
                    try {
                        // One step runs the delete. Its boolean result is ignored because a DELETE
                        // produces no rows to read.
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    // Delete branches return null, so the caller learns nothing about how many
                    // rows were removed.
                    return null;
                }
                case 14:
                {
                    ArrayList<MonthlyPeriodModel> result = null;
                    // Per-month list for hh_blood_pressure. Cases 9, 19 and 26 read the same table
                    // at other granularities.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, -1 weekCounter FROM hh_blood_pressure ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int weekCounter = (int) stmt.getLong( 2);
                            result.add(new MonthlyPeriodModel(year, month, weekCounter));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 15:
                {
                    ArrayList<AlarmEntity> result = null;
                    // Same columns and row mapping as case 2 but without the enabled filter. Rows
                    // are sorted by device_id ascending, so alarms with the same device_id sit
                    // next to each other.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_alarm`.`id` AS `id`, `hh_alarm`.`enabled` AS `enabled`, `hh_alarm`.`time` AS `time`, `hh_alarm`.`device_id` AS `device_id`, `hh_alarm`.`name` AS `name`, `hh_alarm`.`enable_bluetooth` AS `enable_bluetooth`, `hh_alarm`.`day_sunday` AS `day_sunday`, `hh_alarm`.`day_monday` AS `day_monday`, `hh_alarm`.`day_tuesday` AS `day_tuesday`, `hh_alarm`.`day_wednesday` AS `day_wednesday`, `hh_alarm`.`day_thursday` AS `day_thursday`, `hh_alarm`.`day_friday` AS `day_friday`, `hh_alarm`.`day_saturday` AS `day_saturday` FROM hh_alarm ORDER BY `device_id` ASC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong( 0);
                            boolean enabled = (int) stmt.getLong( 1) != 0;
                            long time = stmt.getLong( 2);
                            int deviceId = (int) stmt.getLong( 3);
                            String name = stmt.isNull( 4) ? null : stmt.getText( 4);
                            boolean enableBluetooth = (int) stmt.getLong( 5) != 0;
                            boolean daySunday = (int) stmt.getLong( 6) != 0;
                            boolean dayMonday = (int) stmt.getLong( 7) != 0;
                            boolean dayTuesday = (int) stmt.getLong( 8) != 0;
                            boolean dayWednesday = (int) stmt.getLong( 9) != 0;
                            boolean dayThursday = (int) stmt.getLong( 10) != 0;
                            boolean dayFriday = (int) stmt.getLong( 11) != 0;
                            boolean daySaturday = (int) stmt.getLong( 12) != 0;
                            result.add(new AlarmEntity(id, enabled, time, deviceId, name, enableBluetooth, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 16:
                {
                    // Empties hh_weather with a single step and returns null, like the other
                    // delete branches.
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_weather");
                    try {
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 17:
                {
                    int result = 0;
                    // Row count of hh_contact, 0 when the table is empty.
                    SQLiteStatement stmt = db.prepare( "SELECT COUNT(0) FROM hh_contact");
                    try {
                        if (stmt.step()) {
                            result = (int) stmt.getLong( 0);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 18:
                {
                    // Empties hh_dnd; case 10 counts the same table.
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_dnd");
                    try {
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 19:
                {
                    ArrayList<DailyPeriodModel> result = null;
                    // The constant 0 id does not change distinctness. The list therefore has one
                    // entry per year, month and day triple found in hh_blood_pressure, each with
                    // id 0.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, day, 0 id FROM hh_blood_pressure ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int day = (int) stmt.getLong( 2);
                            long id = stmt.getLong( 3);
                            // Case 26 runs exactly this SQL but builds WeeklyPeriodModel objects
                            // instead.
                            result.add(new DailyPeriodModel(year, month, day, id));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 20:
                {
                    // Remains null when hh_blood_oxygen has no rows.
                    BloodOxygenEntity result = null;
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_blood_oxygen`.`id` AS `id`, `hh_blood_oxygen`.`time` AS `time`, `hh_blood_oxygen`.`year` AS `year`, `hh_blood_oxygen`.`week` AS `week`, `hh_blood_oxygen`.`month` AS `month`, `hh_blood_oxygen`.`day` AS `day`, `hh_blood_oxygen`.`hour` AS `hour`, `hh_blood_oxygen`.`minute` AS `minute`, `hh_blood_oxygen`.`value` AS `value`, `hh_blood_oxygen`.`_synchronized` AS `_synchronized` FROM hh_blood_oxygen ORDER BY `time` DESC LIMIT 1");
                    try {
                        if (stmt.step()) {
                            long id = stmt.getLong( 0);
                            long time = stmt.getLong( 1);
                            int year = (int) stmt.getLong( 2);
                            int week = (int) stmt.getLong( 3);
                            int month = (int) stmt.getLong( 4);
                            int day = (int) stmt.getLong( 5);
                            int hour = (int) stmt.getLong( 6);
                            int minute = (int) stmt.getLong( 7);
                            // Column 9 is read before column 8 because the constructor takes the
                            // synchronized flag but not the value.
                            boolean synchronized_ = (int) stmt.getLong( 9) != 0;
                            BloodOxygenEntity entity = new BloodOxygenEntity(id, time, year, week, month, day, hour, minute, synchronized_);
                            // value is assigned through the field after construction, from column
                            // 8, before the object becomes the result.
                            entity.value = (int) stmt.getLong( 8);
                            result = entity;
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 21:
                {
                    ArrayList<DndEntity> result = null;
                    // hh_dnd rows with enabled ones first, then sorted by time_start ascending.
                    // Fifteen columns are read at indexes 0 to 14.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_dnd`.`id` AS `id`, `hh_dnd`.`enabled` AS `enabled`, `hh_dnd`.`time_start` AS `time_start`, `hh_dnd`.`time_end` AS `time_end`, `hh_dnd`.`name` AS `name`, `hh_dnd`.`enable_call` AS `enable_call`, `hh_dnd`.`enable_notification` AS `enable_notification`, `hh_dnd`.`enable_bluetooth` AS `enable_bluetooth`, `hh_dnd`.`day_sunday` AS `day_sunday`, `hh_dnd`.`day_monday` AS `day_monday`, `hh_dnd`.`day_tuesday` AS `day_tuesday`, `hh_dnd`.`day_wednesday` AS `day_wednesday`, `hh_dnd`.`day_thursday` AS `day_thursday`, `hh_dnd`.`day_friday` AS `day_friday`, `hh_dnd`.`day_saturday` AS `day_saturday` FROM hh_dnd ORDER BY `enabled` DESC, `time_start` ASC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong( 0);
                            boolean enabled = (int) stmt.getLong( 1) != 0;
                            long timeStart = stmt.getLong( 2);
                            long timeEnd = stmt.getLong( 3);
                            String name = stmt.isNull( 4) ? null : stmt.getText( 4);
                            // Three flags at columns 5 to 7 come before the seven day flags at
                            // columns 8 to 14.
                            boolean enableCall = (int) stmt.getLong( 5) != 0;
                            boolean enableNotification = (int) stmt.getLong( 6) != 0;
                            boolean enableBluetooth = (int) stmt.getLong( 7) != 0;
                            boolean daySunday = (int) stmt.getLong( 8) != 0;
                            boolean dayMonday = (int) stmt.getLong( 9) != 0;
                            boolean dayTuesday = (int) stmt.getLong( 10) != 0;
                            boolean dayWednesday = (int) stmt.getLong( 11) != 0;
                            boolean dayThursday = (int) stmt.getLong( 12) != 0;
                            boolean dayFriday = (int) stmt.getLong( 13) != 0;
                            boolean daySaturday = (int) stmt.getLong( 14) != 0;
                            result.add(new DndEntity(id, enabled, timeStart, timeEnd, name, enableCall, enableNotification, enableBluetooth, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 22:
                {
                    int result = 0;
                    // Row count of hh_reminder; case 24 empties the same table.
                    SQLiteStatement stmt = db.prepare( "SELECT COUNT(0) FROM hh_reminder");
                    try {
                        if (stmt.step()) {
                            result = (int) stmt.getLong( 0);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 23:
                {
                    // Empties hh_contact; case 17 counts it.
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_contact");
                    try {
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 24:
                {
                    // Empties hh_reminder; case 7 lists it.
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_reminder");
                    try {
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 25:
                {
                    int result = 0;
                    // Counts every row of hh_alarm, enabled or not, since there is no WHERE
                    // clause.
                    SQLiteStatement stmt = db.prepare( "SELECT COUNT(0) FROM hh_alarm");
                    try {
                        if (stmt.step()) {
                            result = (int) stmt.getLong( 0);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 26:
                {
                    ArrayList<WeeklyPeriodModel> result = null;
                    // Same SQL as case 19; only the model type built from each row differs. The
                    // fourth value passed is the constant 0 id.
                    SQLiteStatement stmt = db.prepare( "SELECT DISTINCT year, month, day, 0 id FROM hh_blood_pressure ORDER BY `time` DESC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            int year = (int) stmt.getLong( 0);
                            int month = (int) stmt.getLong( 1);
                            int day = (int) stmt.getLong( 2);
                            long id = stmt.getLong( 3);
                            result.add(new WeeklyPeriodModel(year, month, day, id));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 27:
                {
                    ArrayList<NotificationGroupEntity> result = null;
                    // Reads thirty-four columns, indexes 0 to 33, sorted by _order ascending. The
                    // constructor call below must list them in this same sequence.
                    SQLiteStatement stmt = db.prepare( "SELECT `hh_notification_group`.`id` AS `id`, `hh_notification_group`.`name` AS `name`, `hh_notification_group`.`monitoring` AS `monitoring`, `hh_notification_group`.`alert` AS `alert`, `hh_notification_group`.`text_app_name` AS `text_app_name`, `hh_notification_group`.`text_name` AS `text_name`, `hh_notification_group`.`text_title` AS `text_title`, `hh_notification_group`.`text_content` AS `text_content`, `hh_notification_group`.`text_big_content` AS `text_big_content`, `hh_notification_group`.`text_content_size` AS `text_content_size`, `hh_notification_group`.`display_time` AS `display_time`, `hh_notification_group`.`vibration_times` AS `vibration_times`, `hh_notification_group`.`immediate` AS `immediate`, `hh_notification_group`.`connecting` AS `connecting`, `hh_notification_group`.`reminder` AS `reminder`, `hh_notification_group`.`ongoing` AS `ongoing`, `hh_notification_group`.`screen_off` AS `screen_off`, `hh_notification_group`.`repeat` AS `repeat`, `hh_notification_group`.`wakelock` AS `wakelock`, `hh_notification_group`.`group_display` AS `group_display`, `hh_notification_group`.`group_order` AS `group_order`, `hh_notification_group`.`remove_device` AS `remove_device`, `hh_notification_group`.`remove_watch` AS `remove_watch`, `hh_notification_group`.`filter` AS `filter`, `hh_notification_group`.`filter_title` AS `filter_title`, `hh_notification_group`.`filter_content` AS `filter_content`, `hh_notification_group`.`filter_regex` AS `filter_regex`, `hh_notification_group`.`filter_contains_text` AS `filter_contains_text`, `hh_notification_group`.`filter_not_contains_text` AS `filter_not_contains_text`, `hh_notification_group`.`correction` AS `correction`, `hh_notification_group`.`correction_title` AS `correction_title`, `hh_notification_group`.`correction_content` AS `correction_content`, `hh_notification_group`.`correction_regex` AS `correction_regex`, `hh_notification_group`.`_order` AS `_order` FROM hh_notification_group ORDER BY `_order` ASC");
                    try {
                        result = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong( 0);
                            String name = stmt.isNull( 1) ? null : stmt.getText( 1);
                            boolean monitoring = (int) stmt.getLong( 2) != 0;
                            // alert is read as text, not as a flag, and may come back null.
                            String alert = stmt.isNull( 3) ? null : stmt.getText( 3);
                            boolean textAppName = (int) stmt.getLong( 4) != 0;
                            boolean textName = (int) stmt.getLong( 5) != 0;
                            boolean textTitle = (int) stmt.getLong( 6) != 0;
                            boolean textContent = (int) stmt.getLong( 7) != 0;
                            boolean textBigContent = (int) stmt.getLong( 8) != 0;
                            // textContentSize, displayTime and vibrationTimes are narrowed to int
                            // with no range check here.
                            int textContentSize = (int) stmt.getLong( 9);
                            int displayTime = (int) stmt.getLong( 10);
                            int vibrationTimes = (int) stmt.getLong( 11);
                            boolean immediate = (int) stmt.getLong( 12) != 0;
                            boolean connecting = (int) stmt.getLong( 13) != 0;
                            boolean reminder = (int) stmt.getLong( 14) != 0;
                            boolean ongoing = (int) stmt.getLong( 15) != 0;
                            boolean screenOff = (int) stmt.getLong( 16) != 0;
                            // repeat is kept as an int rather than compared with 0, unlike the
                            // flags around it.
                            int repeat = (int) stmt.getLong( 17);
                            boolean wakelock = (int) stmt.getLong( 18) != 0;
                            // groupDisplay and groupOrder are text columns and may be null.
                            String groupDisplay = stmt.isNull( 19) ? null : stmt.getText( 19);
                            String groupOrder = stmt.isNull( 20) ? null : stmt.getText( 20);
                            boolean removeDevice = (int) stmt.getLong( 21) != 0;
                            boolean removeWatch = (int) stmt.getLong( 22) != 0;
                            boolean filter = (int) stmt.getLong( 23) != 0;
                            boolean filterTitle = (int) stmt.getLong( 24) != 0;
                            boolean filterContent = (int) stmt.getLong( 25) != 0;
                            boolean filterRegex = (int) stmt.getLong( 26) != 0;
                            // The two filter text columns may be null, like the other nullable
                            // text reads.
                            String filterContainsText = stmt.isNull( 27) ? null : stmt.getText( 27);
                            String filterNotContainsText = stmt.isNull( 28) ? null : stmt.getText( 28);
                            boolean correction = (int) stmt.getLong( 29) != 0;
                            boolean correctionTitle = (int) stmt.getLong( 30) != 0;
                            boolean correctionContent = (int) stmt.getLong( 31) != 0;
                            boolean correctionRegex = (int) stmt.getLong( 32) != 0;
                            // Taken from the same _order column that sorts the query, so the list
                            // comes back in ascending order of this value.
                            int order = (int) stmt.getLong( 33);
                            // Thirty-four positional arguments must line up with the constructor.
                            // A swap between two booleans or two Strings would still compile.
                            result.add(new NotificationGroupEntity(id, name, monitoring, alert, textAppName, textName, textTitle, textContent, textBigContent, textContentSize, displayTime, vibrationTimes, immediate, connecting, reminder, ongoing, screenOff, repeat, wakelock, groupDisplay, groupOrder, removeDevice, removeWatch, filter, filterTitle, filterContent, filterRegex, filterContainsText, filterNotContainsText, correction, correctionTitle, correctionContent, correctionRegex, order));
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 28:
                {
                    int result = 0;
                    // Row count of hh_notification_group; case 27 lists it and the default branch
                    // empties it.
                    SQLiteStatement stmt = db.prepare( "SELECT COUNT(0) FROM hh_notification_group");
                    try {
                        if (stmt.step()) {
                            result = (int) stmt.getLong( 0);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                // Reached by any caseId other than 0 to 28, such as 29 or -1. It deletes every row
                // of hh_notification_group and returns null.
                default:
                {
                    SQLiteStatement stmt = db.prepare( "DELETE FROM hh_notification_group");
                    try {
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every failure is rethrown as it is, with no wrapping. That includes a
            // ClassCastException when the argument is not a SQLiteConnection and any error from
            // prepare, step or the column getters, so callers see the original type and stack.
            // Writing "throw" here tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable, so no check happens at run time and
        // the original object is thrown as it is. At the call site T is inferred as
        // RuntimeException, so invoke needs no throws clause even when the throwable is a checked
        // exception.
        throw (T) thrown;
    }
}
