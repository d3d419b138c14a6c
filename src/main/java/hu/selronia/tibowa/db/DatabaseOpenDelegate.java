/*
 * Supplies Room with the create, drop, open, pre-migration and validation steps for three separate
 * SQLite schemas from one delegate class. Each constructor takes one generated database
 * implementation, passes a schema version and two identity hashes to RoomOpenDelegate, and records
 * in version which schema it serves. Most overridden callbacks then switch on that field, so one
 * instance only ever touches its own tables. createAllTables issues the CREATE statements and
 * stamps room_master_table with the same hash given to the constructor. onValidateSchema rebuilds
 * the expected TableInfo for each table and compares it with what TableInfo.read finds on the
 * connection, and onOpen enables foreign keys where the schema declares them before starting the
 * owner's invalidation tracker.
 */
package hu.selronia.tibowa.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One instance serves exactly one of the three schemas, fixed at construction. Each constructor
 * pairs a version value with the matching implementation in database, so the later casts of
 * database in onOpen line up with the branch taken. The switch statements treat any value other
 * than 0 or 1 as the preference schema, and the constructors only ever set 0, 1 or 2.
 */
public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    // Selects the served database: 0 = app, 1 = notification, 2 = preference.
    public final int version;

    /**
     * Owning database implementation, typed as the common RoomDatabase so one field can hold any
     * of the three. onOpen casts it back to AppDatabase_Impl, NotificationDatabase_Impl or
     * PreferenceDatabase_Impl according to version. If a constructor were changed so that the two
     * fields disagree, that cast would throw ClassCastException at open time.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Builds the delegate for the app schema at schema version 12. The first hash passed to super
     * must stay identical to the value createAllTables inserts into room_master_table in its case
     * 0 branch. If a table definition changes, this hash and that inserted row have to change
     * together.
     */
    public DatabaseOpenDelegate(AppDatabase_Impl impl) {
        // Arguments are the schema version, the identity hash and a legacy identity hash, in the
        // order RoomOpenDelegate expects. The strings are treated as opaque values and are not
        // computed anywhere in this class.
        super(12, "328afc1441f68a64373aa6879b55adce", "9f6b54f561d7a7902d647acb69a4ea79");
        version = 0;
        this.database = impl;
    }

    /**
     * Builds the delegate for the notification schema at schema version 2. Its first hash
     * reappears in the case 1 insert into room_master_table, and createAllTables, dropAllTables,
     * onOpen and onValidateSchema all take their case 1 branch for this instance.
     */
    public DatabaseOpenDelegate(NotificationDatabase_Impl impl) {
        super(2, "0a8301a84883bab378e1296f4936104c", "0356f46fd3c798f14260c368f5fe6140");
        version = 1;
        this.database = impl;
    }

    /**
     * Builds the delegate for the preference schema at schema version 1. Because version becomes
     * 2, every switch in this class takes its default branch for this instance. The first hash
     * matches the one that default branch inserts into room_master_table.
     */
    public DatabaseOpenDelegate(PreferenceDatabase_Impl impl) {
        super(1, "7e5359bec7dcd9aeeb68f6b0ee1ca48f", "2befe9e038b035a9602e70a7b38d55e1");
        version = 2;
        this.database = impl;
    }

    private void noOpDefault(androidx.sqlite.SQLiteConnection connection) {

    }

    private final void noOpExtends(androidx.sqlite.SQLiteConnection connection) {
    }

    private final void noOpFinally(androidx.sqlite.SQLiteConnection connection) {
    }

    private final void noOpSuper(androidx.sqlite.SQLiteConnection connection) {
    }

    private final void noOpThrow(androidx.sqlite.SQLiteConnection connection) {
    }

    private final void noOpThrows(androidx.sqlite.SQLiteConnection connection) {
    }

    /**
     * Checks the app schema one table at a time. For each table it builds the expected column map,
     * foreign key set and index set, wraps them in a TableInfo, reads the live definition with
     * TableInfo.read and compares the two. The first table that differs ends the check with a
     * failed result naming that table, so later tables are not examined. Only when all fourteen
     * tables match does it return a passing result. Tables are checked in the same order
     * createAllTables creates them.
     */
    private final RoomOpenDelegate.ValidationResult validateMainSchema(androidx.sqlite.SQLiteConnection connection) {
        // The initial capacity matches the number of columns put below, four here. It only sizes
        // the map and has no effect on the comparison.
        final HashMap _columnsHhBattery = new HashMap(4);
        // _column and _info are reused for every table in this method. Each column is built into
        // _column and stored in that table's own map, and _info is overwritten once per table, so
        // each comparison must come after the assignment of _info for the same table.
        TableInfo.Column _column;
        TableInfo _info;
        // Column arguments are name, declared type, not-null flag, primary key position, default
        // value and a final int that every column in this class sets to 1. Position 1 makes id the
        // only primary key column; every other column here uses 0.
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhBattery.put("id", _column);
        // Replacing _column is harmless once put has stored the previous instance in the map under
        // its name.
        _column = new TableInfo.Column("state", "INTEGER", true, 0, null, 1);
        _columnsHhBattery.put("state", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhBattery.put("time", _column);
        _column = new TableInfo.Column("level", "INTEGER", true, 0, null, 1);
        _columnsHhBattery.put("level", _column);
        // No foreign keys are expected on hh_battery, so an empty set is compared. A foreign key
        // present on the live table but missing from this set would make validation fail.
        final HashSet _foreignKeysHhBattery = new HashSet(0);
        final HashSet _indicesHhBattery = new HashSet(1);
        // Index arguments are name, unique flag, column list and per-column sort order. The unique
        // index over state and time means two rows with state 1 and time 1000 cannot coexist,
        // while a row with state 2 at time 1000 can.
        _indicesHhBattery.add(new TableInfo.Index("batter_ix_1", true, Arrays.asList("state", "time"), Arrays.asList("ASC", "ASC")));
        // Expected description of hh_battery. Its name must equal the table name passed to
        // TableInfo.read just below, or the comparison fails even when the columns agree.
        _info = new TableInfo("hh_battery", _columnsHhBattery, _foreignKeysHhBattery, _indicesHhBattery);
        final TableInfo _existingHhBattery;
        // Reads the table's actual columns, foreign keys and indices from the open connection, so
        // the result reflects what the database really contains, including any changes made by
        // migrations.
        _existingHhBattery = TableInfo.read(connection, "hh_battery");
        // Any difference between the expected and the read description, such as a changed type,
        // nullability, key or index, fails validation for the whole schema.
        if (!_info.equals(_existingHhBattery)) {
            // The message is the table name with its entity class, then "\n Expected:\n" and the
            // expected shape, then "\n Found:\n" and the found shape. For example:
            // hh_battery(hu.selronia.tibowa.db.BatteryEntity). followed by both descriptions.
            return new RoomOpenDelegate.ValidationResult(false, "hh_battery(hu.selronia.tibowa.db.BatteryEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhBattery);
        }
        // hh_pulse carries a time value alongside separate year, week, month, day, hour and minute
        // columns, and every one of its ten columns is declared not null.
        final HashMap _columnsHhPulse = new HashMap(10);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhPulse.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("minute", _column);
        _column = new TableInfo.Column("value", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("value", _column);
        // _synchronized is an ordinary required INTEGER column. Its leading underscore is part of
        // the stored name and must match the quoted name in the CREATE statement.
        _column = new TableInfo.Column("_synchronized", "INTEGER", true, 0, null, 1);
        _columnsHhPulse.put("_synchronized", _column);
        final HashSet _foreignKeysHhPulse = new HashSet(0);
        final HashSet _indicesHhPulse = new HashSet(1);
        // The unique key covers time, year, week, month and day only, so hour and minute take no
        // part. Two rows with the same values in those five columns conflict even when one has
        // hour 8, minute 0 and the other hour 9, minute 30.
        _indicesHhPulse.add(new TableInfo.Index("pulse_ix_1", true, Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_pulse", _columnsHhPulse, _foreignKeysHhPulse, _indicesHhPulse);
        final TableInfo _existingHhPulse;
        _existingHhPulse = TableInfo.read(connection, "hh_pulse");
        if (!_info.equals(_existingHhPulse)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_pulse(hu.selronia.tibowa.db.PulseEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhPulse);
        }
        // hh_activity has the same time and date columns as hh_pulse, plus distance and calorie,
        // for eleven columns in all.
        final HashMap _columnsHhActivity = new HashMap(11);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhActivity.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("minute", _column);
        _column = new TableInfo.Column("value", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("value", _column);
        _column = new TableInfo.Column("distance", "INTEGER", true, 0, null, 1);
        _columnsHhActivity.put("distance", _column);
        // calorie is the only column in this schema with a default. The expected default text "0"
        // must match the DEFAULT 0 clause in createAllTables, which lets an insert that omits
        // calorie still satisfy NOT NULL.
        _column = new TableInfo.Column("calorie", "INTEGER", true, 0, "0", 1);
        _columnsHhActivity.put("calorie", _column);
        final HashSet _foreignKeysHhActivity = new HashSet(0);
        final HashSet _indicesHhActivity = new HashSet(1);
        // This index has the same shape as pulse_ix_1, so the same collision between rows that
        // differ only in hour or minute applies to hh_activity.
        _indicesHhActivity.add(new TableInfo.Index("activity_ix_1", true, Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_activity", _columnsHhActivity, _foreignKeysHhActivity, _indicesHhActivity);
        final TableInfo _existingHhActivity;
        _existingHhActivity = TableInfo.read(connection, "hh_activity");
        if (!_info.equals(_existingHhActivity)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_activity(hu.selronia.tibowa.db.ActivityEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhActivity);
        }
        // hh_alarm has thirteen required columns: enabled, time, device_id, name, enable_bluetooth
        // and one column per weekday from day_sunday to day_saturday.
        final HashMap _columnsHhAlarm = new HashMap(13);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhAlarm.put("id", _column);
        _column = new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("enabled", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("time", _column);
        _column = new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("device_id", _column);
        // name is the TEXT column of this table, and it is declared NOT NULL, so the expected
        // not-null flag is true.
        _column = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
        _columnsHhAlarm.put("name", _column);
        _column = new TableInfo.Column("enable_bluetooth", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("enable_bluetooth", _column);
        _column = new TableInfo.Column("day_sunday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_sunday", _column);
        _column = new TableInfo.Column("day_monday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_monday", _column);
        _column = new TableInfo.Column("day_tuesday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_tuesday", _column);
        _column = new TableInfo.Column("day_wednesday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_wednesday", _column);
        _column = new TableInfo.Column("day_thursday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_thursday", _column);
        _column = new TableInfo.Column("day_friday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_friday", _column);
        _column = new TableInfo.Column("day_saturday", "INTEGER", true, 0, null, 1);
        _columnsHhAlarm.put("day_saturday", _column);
        final HashSet _foreignKeysHhAlarm = new HashSet(0);
        final HashSet _indicesHhAlarm = new HashSet(1);
        // Non-unique index on enabled alone, so any number of rows may share the same enabled
        // value. The false second argument is what separates it from the unique indices elsewhere.
        _indicesHhAlarm.add(new TableInfo.Index("alarm_ix_1", false, Arrays.asList("enabled"), Arrays.asList("ASC")));
        _info = new TableInfo("hh_alarm", _columnsHhAlarm, _foreignKeysHhAlarm, _indicesHhAlarm);
        final TableInfo _existingHhAlarm;
        _existingHhAlarm = TableInfo.read(connection, "hh_alarm");
        if (!_info.equals(_existingHhAlarm)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_alarm(hu.selronia.tibowa.db.AlarmEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhAlarm);
        }
        // hh_reminder adds type, time_start, time_end, repeat_interval, device_ids, name and
        // notification to the seven weekday columns, sixteen in total.
        final HashMap _columnsHhReminder = new HashMap(16);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhReminder.put("id", _column);
        _column = new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("enabled", _column);
        _column = new TableInfo.Column("type", "TEXT", true, 0, null, 1);
        _columnsHhReminder.put("type", _column);
        _column = new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("time_start", _column);
        _column = new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("time_end", _column);
        _column = new TableInfo.Column("repeat_interval", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("repeat_interval", _column);
        // device_ids is the only nullable column of hh_reminder. It is declared TEXT without NOT
        // NULL in createAllTables, so the not-null flag here is false to match.
        _column = new TableInfo.Column("device_ids", "TEXT", false, 0, null, 1);
        _columnsHhReminder.put("device_ids", _column);
        _column = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
        _columnsHhReminder.put("name", _column);
        _column = new TableInfo.Column("notification", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("notification", _column);
        _column = new TableInfo.Column("day_sunday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_sunday", _column);
        _column = new TableInfo.Column("day_monday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_monday", _column);
        _column = new TableInfo.Column("day_tuesday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_tuesday", _column);
        _column = new TableInfo.Column("day_wednesday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_wednesday", _column);
        _column = new TableInfo.Column("day_thursday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_thursday", _column);
        _column = new TableInfo.Column("day_friday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_friday", _column);
        _column = new TableInfo.Column("day_saturday", "INTEGER", true, 0, null, 1);
        _columnsHhReminder.put("day_saturday", _column);
        final HashSet _foreignKeysHhReminder = new HashSet(0);
        final HashSet _indicesHhReminder = new HashSet(1);
        // Non-unique composite index on enabled, then type. Column order is part of the
        // comparison, so listing type first would no longer equal the index read from the table.
        _indicesHhReminder.add(new TableInfo.Index("reminder_ix_1", false, Arrays.asList("enabled", "type"), Arrays.asList("ASC", "ASC")));
        _info = new TableInfo("hh_reminder", _columnsHhReminder, _foreignKeysHhReminder, _indicesHhReminder);
        final TableInfo _existingHhReminder;
        _existingHhReminder = TableInfo.read(connection, "hh_reminder");
        if (!_info.equals(_existingHhReminder)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_reminder(hu.selronia.tibowa.db.ReminderEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhReminder);
        }
        // hh_dnd has fifteen required columns: enabled, time_start, time_end, name, three enable_
        // columns and the seven weekday columns.
        final HashMap _columnsHhDnd = new HashMap(15);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhDnd.put("id", _column);
        _column = new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("enabled", _column);
        _column = new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("time_start", _column);
        _column = new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("time_end", _column);
        _column = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
        _columnsHhDnd.put("name", _column);
        _column = new TableInfo.Column("enable_call", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("enable_call", _column);
        _column = new TableInfo.Column("enable_notification", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("enable_notification", _column);
        _column = new TableInfo.Column("enable_bluetooth", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("enable_bluetooth", _column);
        _column = new TableInfo.Column("day_sunday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_sunday", _column);
        _column = new TableInfo.Column("day_monday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_monday", _column);
        _column = new TableInfo.Column("day_tuesday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_tuesday", _column);
        _column = new TableInfo.Column("day_wednesday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_wednesday", _column);
        _column = new TableInfo.Column("day_thursday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_thursday", _column);
        _column = new TableInfo.Column("day_friday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_friday", _column);
        _column = new TableInfo.Column("day_saturday", "INTEGER", true, 0, null, 1);
        _columnsHhDnd.put("day_saturday", _column);
        final HashSet _foreignKeysHhDnd = new HashSet(0);
        final HashSet _indicesHhDnd = new HashSet(1);
        // Non-unique index on enabled, built the same way as alarm_ix_1 but attached to hh_dnd.
        _indicesHhDnd.add(new TableInfo.Index("dnd_ix_1", false, Arrays.asList("enabled"), Arrays.asList("ASC")));
        _info = new TableInfo("hh_dnd", _columnsHhDnd, _foreignKeysHhDnd, _indicesHhDnd);
        final TableInfo _existingHhDnd;
        _existingHhDnd = TableInfo.read(connection, "hh_dnd");
        if (!_info.equals(_existingHhDnd)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_dnd(hu.selronia.tibowa.db.DndEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhDnd);
        }
        // hh_weather is the widest table checked in this method, with thirty-three columns, and
        // the map capacity equals that count.
        final HashMap _columnsHhWeather = new HashMap(33);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhWeather.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("minute", _column);
        _column = new TableInfo.Column("type", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("type", _column);
        _column = new TableInfo.Column("city_id", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("city_id", _column);
        _column = new TableInfo.Column("city_name", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("city_name", _column);
        // Latitude, longitude, the temperatures, wind and precipitation amounts are declared REAL.
        // A live column of INTEGER type in any of these places would fail the comparison.
        _column = new TableInfo.Column("location_latitude", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("location_latitude", _column);
        _column = new TableInfo.Column("location_longitude", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("location_longitude", _column);
        _column = new TableInfo.Column("temperature", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("temperature", _column);
        _column = new TableInfo.Column("temperature_min", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("temperature_min", _column);
        _column = new TableInfo.Column("temperature_max", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("temperature_max", _column);
        _column = new TableInfo.Column("humidity", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("humidity", _column);
        _column = new TableInfo.Column("weather_id", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("weather_id", _column);
        _column = new TableInfo.Column("condition_id", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("condition_id", _column);
        _column = new TableInfo.Column("condition_main", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("condition_main", _column);
        _column = new TableInfo.Column("condition_description", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("condition_description", _column);
        _column = new TableInfo.Column("clouds_all", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("clouds_all", _column);
        _column = new TableInfo.Column("wind_speed", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("wind_speed", _column);
        _column = new TableInfo.Column("wind_deg", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("wind_deg", _column);
        _column = new TableInfo.Column("precip_rain_value", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("precip_rain_value", _column);
        _column = new TableInfo.Column("precip_rain_unit", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("precip_rain_unit", _column);
        _column = new TableInfo.Column("precip_rain_probability", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("precip_rain_probability", _column);
        _column = new TableInfo.Column("precip_snow_value", "REAL", true, 0, null, 1);
        _columnsHhWeather.put("precip_snow_value", _column);
        _column = new TableInfo.Column("precip_snow_unit", "TEXT", true, 0, null, 1);
        _columnsHhWeather.put("precip_snow_unit", _column);
        _column = new TableInfo.Column("precip_snow_probability", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("precip_snow_probability", _column);
        // sun_rise, sun_set and uv_index are plain required INTEGER columns.
        _column = new TableInfo.Column("sun_rise", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("sun_rise", _column);
        _column = new TableInfo.Column("sun_set", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("sun_set", _column);
        _column = new TableInfo.Column("uv_index", "INTEGER", true, 0, null, 1);
        _columnsHhWeather.put("uv_index", _column);
        final HashSet _foreignKeysHhWeather = new HashSet(0);
        final HashSet _indicesHhWeather = new HashSet(1);
        // The unique key covers time, year, week, month, day, hour and type, and leaves out
        // minute. With the same type and the same values in the other six columns, a row at minute
        // 10 and a row at minute 40 conflict.
        _indicesHhWeather.add(new TableInfo.Index("weather_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "hour", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_weather", _columnsHhWeather, _foreignKeysHhWeather, _indicesHhWeather);
        final TableInfo _existingHhWeather;
        _existingHhWeather = TableInfo.read(connection, "hh_weather");
        if (!_info.equals(_existingHhWeather)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_weather(hu.selronia.tibowa.db.WeatherEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhWeather);
        }
        // hh_sleep has eight required columns, a time and date split plus time_start and time_end.
        // It is the table referenced by hh_sleep_value.
        final HashMap _columnsHhSleep = new HashMap(8);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhSleep.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("day", _column);
        _column = new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("time_start", _column);
        _column = new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1);
        _columnsHhSleep.put("time_end", _column);
        final HashSet _foreignKeysHhSleep = new HashSet(0);
        final HashSet _indicesHhSleep = new HashSet(1);
        // The unique key covers the five date columns plus time_start. Two rows that share time,
        // year, week, month and day can coexist only when their time_start differs.
        _indicesHhSleep.add(new TableInfo.Index("sleep_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "time_start"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_sleep", _columnsHhSleep, _foreignKeysHhSleep, _indicesHhSleep);
        final TableInfo _existingHhSleep;
        _existingHhSleep = TableInfo.read(connection, "hh_sleep");
        if (!_info.equals(_existingHhSleep)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_sleep(hu.selronia.tibowa.db.SleepEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhSleep);
        }
        // Each hh_sleep_value row points at a hh_sleep row through sleep_id. The table has eleven
        // required columns.
        final HashMap _columnsHhSleepValue = new HashMap(11);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhSleepValue.put("id", _column);
        // sleep_id is a required INTEGER, so every value row needs a parent id. The foreign key
        // below ties that id to hh_sleep.
        _column = new TableInfo.Column("sleep_id", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("sleep_id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("minute", _column);
        // value is TEXT in this table, unlike the INTEGER value columns of hh_pulse, hh_activity
        // and hh_blood_oxygen. The expected type must stay TEXT to match the CREATE statement.
        _column = new TableInfo.Column("value", "TEXT", true, 0, null, 1);
        _columnsHhSleepValue.put("value", _column);
        _column = new TableInfo.Column("duration", "INTEGER", true, 0, null, 1);
        _columnsHhSleepValue.put("duration", _column);
        // Capacity 1 because exactly one foreign key is expected.
        final HashSet _foreignKeysHhSleepValue = new HashSet(1);
        // ForeignKey arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns, matching the FOREIGN KEY clause in createAllTables.
        // Deleting hh_sleep row 5 deletes every hh_sleep_value with sleep_id 5, provided onOpen
        // has enabled foreign key enforcement on the connection.
        _foreignKeysHhSleepValue.add(new TableInfo.ForeignKey("hh_sleep", "CASCADE", "NO ACTION", Arrays.asList("sleep_id"), Arrays.asList("id")));
        final HashSet _indicesHhSleepValue = new HashSet(1);
        // The unique key covers sleep_id and the five date columns, with hour and minute excluded.
        // Because sleep_id leads the key, uniqueness is scoped to one parent row.
        _indicesHhSleepValue.add(new TableInfo.Index("sleep_value_ix_1", true, Arrays.asList("sleep_id", "time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_sleep_value", _columnsHhSleepValue, _foreignKeysHhSleepValue, _indicesHhSleepValue);
        final TableInfo _existingHhSleepValue;
        _existingHhSleepValue = TableInfo.read(connection, "hh_sleep_value");
        if (!_info.equals(_existingHhSleepValue)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_sleep_value(hu.selronia.tibowa.db.SleepValueEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhSleepValue);
        }
        // hh_workout has fifteen required columns, including type, step, distance, calorie and
        // three heart_rate columns. It is the parent of hh_workout_value.
        final HashMap _columnsHhWorkout = new HashMap(15);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhWorkout.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("day", _column);
        _column = new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("time_start", _column);
        _column = new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("time_end", _column);
        _column = new TableInfo.Column("type", "TEXT", true, 0, null, 1);
        _columnsHhWorkout.put("type", _column);
        _column = new TableInfo.Column("step", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("step", _column);
        _column = new TableInfo.Column("distance", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("distance", _column);
        _column = new TableInfo.Column("calorie", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("calorie", _column);
        _column = new TableInfo.Column("heart_rate_min", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("heart_rate_min", _column);
        _column = new TableInfo.Column("heart_rate_max", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("heart_rate_max", _column);
        _column = new TableInfo.Column("heart_rate_avg", "INTEGER", true, 0, null, 1);
        _columnsHhWorkout.put("heart_rate_avg", _column);
        final HashSet _foreignKeysHhWorkout = new HashSet(0);
        final HashSet _indicesHhWorkout = new HashSet(1);
        // The unique key covers the five date columns, type and time_start. Two workouts of
        // different type may therefore share the same date and start.
        _indicesHhWorkout.add(new TableInfo.Index("workout_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "type", "time_start"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_workout", _columnsHhWorkout, _foreignKeysHhWorkout, _indicesHhWorkout);
        final TableInfo _existingHhWorkout;
        _existingHhWorkout = TableInfo.read(connection, "hh_workout");
        if (!_info.equals(_existingHhWorkout)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_workout(hu.selronia.tibowa.db.WorkoutEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhWorkout);
        }
        // hh_workout_value links to hh_workout through workout_id and carries twelve required
        // columns.
        final HashMap _columnsHhWorkoutValue = new HashMap(12);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhWorkoutValue.put("id", _column);
        // workout_id plays the same role as sleep_id in hh_sleep_value: a required parent id
        // checked by the foreign key below.
        _column = new TableInfo.Column("workout_id", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("workout_id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("minute", _column);
        _column = new TableInfo.Column("type", "TEXT", true, 0, null, 1);
        _columnsHhWorkoutValue.put("type", _column);
        _column = new TableInfo.Column("value", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("value", _column);
        _column = new TableInfo.Column("duration", "INTEGER", true, 0, null, 1);
        _columnsHhWorkoutValue.put("duration", _column);
        final HashSet _foreignKeysHhWorkoutValue = new HashSet(1);
        // This is the same cascade rule as hh_sleep_value. Removing a hh_workout row removes its
        // hh_workout_value rows while foreign keys are enforced, and updates to the parent id take
        // no action.
        _foreignKeysHhWorkoutValue.add(new TableInfo.ForeignKey("hh_workout", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("id")));
        final HashSet _indicesHhWorkoutValue = new HashSet(1);
        // The unique key covers workout_id, the five date columns and type. hour and minute are
        // left out.
        _indicesHhWorkoutValue.add(new TableInfo.Index("workout_value_ix_1", true, Arrays.asList("workout_id", "time", "year", "week", "month", "day", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_workout_value", _columnsHhWorkoutValue, _foreignKeysHhWorkoutValue, _indicesHhWorkoutValue);
        final TableInfo _existingHhWorkoutValue;
        _existingHhWorkoutValue = TableInfo.read(connection, "hh_workout_value");
        if (!_info.equals(_existingHhWorkoutValue)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_workout_value(hu.selronia.tibowa.db.WorkoutValueEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhWorkoutValue);
        }
        // hh_blood_oxygen has the same ten columns as hh_pulse, and its index has the same shape
        // as pulse_ix_1.
        final HashMap _columnsHhBloodOxygen = new HashMap(10);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhBloodOxygen.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("minute", _column);
        _column = new TableInfo.Column("value", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("value", _column);
        _column = new TableInfo.Column("_synchronized", "INTEGER", true, 0, null, 1);
        _columnsHhBloodOxygen.put("_synchronized", _column);
        final HashSet _foreignKeysHhBloodOxygen = new HashSet(0);
        final HashSet _indicesHhBloodOxygen = new HashSet(1);
        _indicesHhBloodOxygen.add(new TableInfo.Index("blood_oxygen_ix_1", true, Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_blood_oxygen", _columnsHhBloodOxygen, _foreignKeysHhBloodOxygen, _indicesHhBloodOxygen);
        final TableInfo _existingHhBloodOxygen;
        _existingHhBloodOxygen = TableInfo.read(connection, "hh_blood_oxygen");
        if (!_info.equals(_existingHhBloodOxygen)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_blood_oxygen(hu.selronia.tibowa.db.BloodOxygenEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhBloodOxygen);
        }
        // hh_blood_pressure uses the same layout as hh_blood_oxygen but splits the single value
        // column into value_systolic and value_diastolic, giving eleven columns.
        final HashMap _columnsHhBloodPressure = new HashMap(11);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhBloodPressure.put("id", _column);
        _column = new TableInfo.Column("time", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("time", _column);
        _column = new TableInfo.Column("year", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("year", _column);
        _column = new TableInfo.Column("week", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("week", _column);
        _column = new TableInfo.Column("month", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("month", _column);
        _column = new TableInfo.Column("day", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("day", _column);
        _column = new TableInfo.Column("hour", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("hour", _column);
        _column = new TableInfo.Column("minute", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("minute", _column);
        _column = new TableInfo.Column("value_systolic", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("value_systolic", _column);
        _column = new TableInfo.Column("value_diastolic", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("value_diastolic", _column);
        _column = new TableInfo.Column("_synchronized", "INTEGER", true, 0, null, 1);
        _columnsHhBloodPressure.put("_synchronized", _column);
        final HashSet _foreignKeysHhBloodPressure = new HashSet(0);
        final HashSet _indicesHhBloodPressure = new HashSet(1);
        _indicesHhBloodPressure.add(new TableInfo.Index("blood_pressure_ix_1", true, Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _info = new TableInfo("hh_blood_pressure", _columnsHhBloodPressure, _foreignKeysHhBloodPressure, _indicesHhBloodPressure);
        final TableInfo _existingHhBloodPressure;
        _existingHhBloodPressure = TableInfo.read(connection, "hh_blood_pressure");
        if (!_info.equals(_existingHhBloodPressure)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_blood_pressure(hu.selronia.tibowa.db.BloodPressureEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhBloodPressure);
        }
        // hh_contact has five columns with id as the key and two unique indices, so its index set
        // is sized for two.
        final HashMap _columnsHhContact = new HashMap(5);
        _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
        _columnsHhContact.put("id", _column);
        _column = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
        _columnsHhContact.put("name", _column);
        _column = new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1);
        _columnsHhContact.put("phone_number", _column);
        // lookup_key may be null, both here and in the CREATE statement. Every other hh_contact
        // column is required.
        _column = new TableInfo.Column("lookup_key", "TEXT", false, 0, null, 1);
        _columnsHhContact.put("lookup_key", _column);
        _column = new TableInfo.Column("_order", "INTEGER", true, 0, null, 1);
        _columnsHhContact.put("_order", _column);
        final HashSet _foreignKeysHhContact = new HashSet(0);
        final HashSet _indicesHhContact = new HashSet(2);
        // No two contacts may share both name and phone_number. The same name with a different
        // number is allowed.
        _indicesHhContact.add(new TableInfo.Index("contact_ix_1", true, Arrays.asList("name", "phone_number"), Arrays.asList("ASC", "ASC")));
        // A second unique index on _order alone means two rows with _order 3 cannot coexist. Any
        // reordering that writes rows one at a time has to avoid a transient duplicate.
        _indicesHhContact.add(new TableInfo.Index("contact_ix_2", true, Arrays.asList("_order"), Arrays.asList("ASC")));
        _info = new TableInfo("hh_contact", _columnsHhContact, _foreignKeysHhContact, _indicesHhContact);
        final TableInfo _existingHhContact;
        _existingHhContact = TableInfo.read(connection, "hh_contact");
        if (!_info.equals(_existingHhContact)) {
            return new RoomOpenDelegate.ValidationResult(false, "hh_contact(hu.selronia.tibowa.db.ContactEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhContact);
        }
        // Reached only when all fourteen comparisons succeeded. A passing result carries a null
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Creates every table and index of the selected schema, then records the identity hash in
     * room_master_table. Each statement uses IF NOT EXISTS, so objects that already exist are left
     * as they are instead of causing an error, and their existing definitions are kept even if
     * they differ from these statements.
     */
    @Override
    public final  void createAllTables(androidx.sqlite.SQLiteConnection connection) {
        // Only one branch runs per call, so each database receives only its own tables plus
        // room_master_table.
        switch (version) {
            case 0: {
                final androidx.sqlite.SQLiteConnection _db;
                _db = connection;
                // The column list, NOT NULL clauses and AUTOINCREMENT key must describe the same
                // table that validateMainSchema expects for hh_battery. Editing one without the
                // other makes validation fail on the next open.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
                // Each index is created right after its table because CREATE INDEX needs the table
                // to exist.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `batter_ix_1` ON `hh_battery` (`state`, `time`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `pulse_ix_1` ON `hh_pulse` (`time`, `year`, `week`, `month`, `day`)");
                // DEFAULT 0 on calorie is the counterpart of the "0" default in the hh_activity
                // validation code.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL DEFAULT 0)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `activity_ix_1` ON `hh_activity` (`time`, `year`, `week`, `month`, `day`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE INDEX IF NOT EXISTS `alarm_ix_1` ON `hh_alarm` (`enabled`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `device_ids` TEXT, `name` TEXT NOT NULL, `notification` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE INDEX IF NOT EXISTS `reminder_ix_1` ON `hh_reminder` (`enabled`, `type`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_dnd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_call` INTEGER NOT NULL, `enable_notification` INTEGER NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE INDEX IF NOT EXISTS `dnd_ix_1` ON `hh_dnd` (`enabled`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `temperature` REAL NOT NULL, `temperature_min` REAL NOT NULL, `temperature_max` REAL NOT NULL, `humidity` INTEGER NOT NULL, `weather_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `condition_main` TEXT NOT NULL, `condition_description` TEXT NOT NULL, `clouds_all` INTEGER NOT NULL, `wind_speed` REAL NOT NULL, `wind_deg` REAL NOT NULL, `precip_rain_value` REAL NOT NULL, `precip_rain_unit` TEXT NOT NULL, `precip_rain_probability` INTEGER NOT NULL, `precip_snow_value` REAL NOT NULL, `precip_snow_unit` TEXT NOT NULL, `precip_snow_probability` INTEGER NOT NULL, `sun_rise` INTEGER NOT NULL, `sun_set` INTEGER NOT NULL, `uv_index` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `weather_ix_1` ON `hh_weather` (`time`, `year`, `week`, `month`, `day`, `hour`, `type`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_sleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `sleep_ix_1` ON `hh_sleep` (`time`, `year`, `week`, `month`, `day`, `time_start`)");
                // hh_sleep is created just above this table, so the referenced parent exists
                // first. The same parent-first order holds for hh_workout and hh_workout_value.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_sleep_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleep_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`sleep_id`) REFERENCES `hh_sleep`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `sleep_value_ix_1` ON `hh_sleep_value` (`sleep_id`, `time`, `year`, `week`, `month`, `day`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_workout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `type` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `heart_rate_min` INTEGER NOT NULL, `heart_rate_max` INTEGER NOT NULL, `heart_rate_avg` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `workout_ix_1` ON `hh_workout` (`time`, `year`, `week`, `month`, `day`, `type`, `time_start`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_workout_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `hh_workout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `workout_value_ix_1` ON `hh_workout_value` (`workout_id`, `time`, `year`, `week`, `month`, `day`, `type`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_blood_oxygen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `blood_oxygen_ix_1` ON `hh_blood_oxygen` (`time`, `year`, `week`, `month`, `day`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_blood_pressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value_systolic` INTEGER NOT NULL, `value_diastolic` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `blood_pressure_ix_1` ON `hh_blood_pressure` (`time`, `year`, `week`, `month`, `day`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `hh_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `lookup_key` TEXT, `_order` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_1` ON `hh_contact` (`name`, `phone_number`)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_2` ON `hh_contact` (`_order`)");
                // room_master_table stores the identity hash that Room reads on later opens and
                // compares with the hash passed to this delegate's constructor.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at the fixed id 42 keeps a single row, overwriting any earlier
                // hash rather than adding a second one. The quoted hash equals the first hash
                // given to the app constructor.
                androidx.sqlite.SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '328afc1441f68a64373aa6879b55adce')");
            }
            // The break ends the app branch, so no notification or preference statements run for
            // this instance.
            break;
            // Notification schema: hh_notification_group is created first because hh_notification
            // and hh_notification_correction both reference it through group_id.
            case 1: {
                final androidx.sqlite.SQLiteConnection _db_1;
                _db_1 = connection;
                // vibration_times, group_display and group_order carry defaults here. The case 1
                // validation branch lists the same defaults, with the text defaults kept in single
                // quotes.
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE TABLE IF NOT EXISTS `hh_notification_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `monitoring` INTEGER NOT NULL, `alert` TEXT NOT NULL, `text_app_name` INTEGER NOT NULL, `text_name` INTEGER NOT NULL, `text_title` INTEGER NOT NULL, `text_content` INTEGER NOT NULL, `text_big_content` INTEGER NOT NULL, `text_content_size` INTEGER NOT NULL, `display_time` INTEGER NOT NULL, `vibration_times` INTEGER NOT NULL DEFAULT 0, `immediate` INTEGER NOT NULL, `connecting` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `ongoing` INTEGER NOT NULL, `screen_off` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `wakelock` INTEGER NOT NULL, `group_display` TEXT NOT NULL DEFAULT 'AUTO', `group_order` TEXT NOT NULL DEFAULT 'NORMAL', `remove_device` INTEGER NOT NULL, `remove_watch` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `filter_title` INTEGER NOT NULL, `filter_content` INTEGER NOT NULL, `filter_regex` INTEGER NOT NULL, `filter_contains_text` TEXT, `filter_not_contains_text` TEXT, `correction` INTEGER NOT NULL, `correction_title` INTEGER NOT NULL, `correction_content` INTEGER NOT NULL, `correction_regex` INTEGER NOT NULL, `_order` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE INDEX IF NOT EXISTS `notification_group_ix_1` ON `hh_notification_group` (`monitoring`, `_order`)");
                // Deleting a group cascades to its hh_notification rows once foreign keys are on.
                // The index on group_id and package_name is not unique, so the same package can
                // appear twice in one group.
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE TABLE IF NOT EXISTS `hh_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `_order` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE INDEX IF NOT EXISTS `notification_ix_1` ON `hh_notification` (`group_id`, `package_name`)");
                // find and replace are nullable TEXT columns. Rows are tied to a group through the
                // same cascading foreign key as hh_notification.
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE TABLE IF NOT EXISTS `hh_notification_correction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `find` TEXT, `replace` TEXT, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE INDEX IF NOT EXISTS `notification_correction_ix_1` ON `hh_notification_correction` (`group_id`)");
                androidx.sqlite.SQLite.execSQL(_db_1, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the same single-row stamp as the app branch, using the notification
                // schema's identity hash.
                androidx.sqlite.SQLite.execSQL(_db_1, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a8301a84883bab378e1296f4936104c')");
            }
            break;
            // Preference schema: a single table with no indices or foreign keys.
            default: {
                final androidx.sqlite.SQLiteConnection _db_2;
                _db_2 = connection;
                // The primary key is the TEXT column key rather than an autoincrement integer, so
                // two preferences with the same key cannot coexist. value_text is the only
                // nullable column.
                androidx.sqlite.SQLite.execSQL(_db_2, "CREATE TABLE IF NOT EXISTS `hh_preference` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `value_text` TEXT, `value_integer` INTEGER NOT NULL, `value_real` REAL NOT NULL, `value_boolean` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                androidx.sqlite.SQLite.execSQL(_db_2, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stamps the preference schema's identity hash at id 42, matching the first hash
                // in the preference constructor.
                androidx.sqlite.SQLite.execSQL(_db_2, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e5359bec7dcd9aeeb68f6b0ee1ca48f')");
            }
            break;
        }
    }

    /**
     * Drops the entity tables of the selected schema. Indices go with their tables, and
     * room_master_table is left in place because no branch names it. DROP TABLE IF EXISTS lets the
     * call run on a partly created database without error.
     */
    @Override
    public final void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
        switch (version) {
            case 0: {
                final androidx.sqlite.SQLiteConnection _db;
                _db = connection;
                // Tables are dropped in the same order createAllTables created them.
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_battery`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_pulse`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_activity`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_alarm`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_reminder`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_dnd`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_weather`");
                // hh_sleep is dropped before hh_sleep_value. With foreign keys enabled, SQLite
                // empties a table before dropping it, and the cascade then clears the matching
                // child rows while hh_sleep_value still exists.
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_sleep`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_sleep_value`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_workout`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_workout_value`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_blood_oxygen`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_blood_pressure`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `hh_contact`");
            }
            break;
            // Notification tables are dropped parent first, the same order as createAllTables.
            case 1: {
                final androidx.sqlite.SQLiteConnection _db_1;
                _db_1 = connection;
                androidx.sqlite.SQLite.execSQL(_db_1, "DROP TABLE IF EXISTS `hh_notification_group`");
                androidx.sqlite.SQLite.execSQL(_db_1, "DROP TABLE IF EXISTS `hh_notification`");
                androidx.sqlite.SQLite.execSQL(_db_1, "DROP TABLE IF EXISTS `hh_notification_correction`");
            }
            break;
            default: {
                final androidx.sqlite.SQLiteConnection _db_2;
                _db_2 = connection;
                // hh_preference is the only table in this schema, so it is the only one dropped.
                androidx.sqlite.SQLite.execSQL(_db_2, "DROP TABLE IF EXISTS `hh_preference`");
            }
            break;
        }
    }

    @Override
    public final void onCreate(androidx.sqlite.SQLiteConnection connection) {
        int delegateType = version;
    }

    /**
     * Runs on each open. For the two schemas that declare foreign keys it first enables
     * enforcement on this connection. It then passes the connection to the owning implementation's
     * initInvalidationTracker, casting database to the type that matches version.
     */
    @Override
    public final void onOpen(androidx.sqlite.SQLiteConnection connection) {
        switch (version) {
            case 0: {
                final androidx.sqlite.SQLiteConnection _db;
                _db = connection;
                androidx.sqlite.SQLite.execSQL(_db, "PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) database).initInvalidationTracker(_db);
            }
            break;
            case 1: {
                final androidx.sqlite.SQLiteConnection _db_1;
                _db_1 = connection;
                // Enables enforcement for the cascades from hh_notification_group to
                // hh_notification and hh_notification_correction.
                androidx.sqlite.SQLite.execSQL(_db_1, "PRAGMA foreign_keys = ON");
                ((NotificationDatabase_Impl) database).initInvalidationTracker(_db_1);
            }
            break;
            default: {
                ((PreferenceDatabase_Impl) database).initInvalidationTracker(connection);
            }
            break;
        }
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
        int delegateType = version;
    }

    /**
     * Before migrations run, each branch calls DBUtil.dropFtsSyncTriggers on the connection. The
     * three branches make the same call, so the outcome does not depend on version.
     */
    @Override
    public final void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
        switch (version) {
            case 0: {
                DBUtil.dropFtsSyncTriggers(connection);
            }
            break;
            case 1: {
                DBUtil.dropFtsSyncTriggers(connection);
            }
            break;
            default: {
                DBUtil.dropFtsSyncTriggers(connection);
            }
            break;
        }

    }

    /**
     * Dispatches on version. Case 0 delegates to validateMainSchema, and the notification and
     * preference schemas are checked inline with the same build, read and compare pattern. Each
     * path returns on the first table that differs, and returns a passing result with a null
     * message when all of its tables match.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
        int delegateType = version;
        // delegateType is a local copy of version, read once for the switch.
        switch (delegateType) {
            case 0:
                // The app schema's result comes back from validateMainSchema unchanged.
                return this.validateMainSchema(connection);
            // Notification schema: three tables, checked parent first, and the block returns on
            // every path.
            case 1:  {
                // Capacity 34 matches the number of columns put into this map.
                final HashMap _columnsHhNotificationGroup = new HashMap(34);
                TableInfo.Column _column;
                TableInfo _info;
                _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                _columnsHhNotificationGroup.put("id", _column);
                _column = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
                _columnsHhNotificationGroup.put("name", _column);
                _column = new TableInfo.Column("monitoring", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("monitoring", _column);
                _column = new TableInfo.Column("alert", "TEXT", true, 0, null, 1);
                _columnsHhNotificationGroup.put("alert", _column);
                _column = new TableInfo.Column("text_app_name", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_app_name", _column);
                _column = new TableInfo.Column("text_name", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_name", _column);
                _column = new TableInfo.Column("text_title", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_title", _column);
                _column = new TableInfo.Column("text_content", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_content", _column);
                _column = new TableInfo.Column("text_big_content", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_big_content", _column);
                _column = new TableInfo.Column("text_content_size", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("text_content_size", _column);
                _column = new TableInfo.Column("display_time", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("display_time", _column);
                // The expected default "0" pairs with DEFAULT 0 on vibration_times in
                // createAllTables.
                _column = new TableInfo.Column("vibration_times", "INTEGER", true, 0, "0", 1);
                _columnsHhNotificationGroup.put("vibration_times", _column);
                _column = new TableInfo.Column("immediate", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("immediate", _column);
                _column = new TableInfo.Column("connecting", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("connecting", _column);
                _column = new TableInfo.Column("reminder", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("reminder", _column);
                _column = new TableInfo.Column("ongoing", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("ongoing", _column);
                _column = new TableInfo.Column("screen_off", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("screen_off", _column);
                _column = new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("repeat", _column);
                _column = new TableInfo.Column("wakelock", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("wakelock", _column);
                // The text default is written with its single quotes, as 'AUTO' appears in the
                // CREATE statement, so the expected and read defaults carry the same text.
                _column = new TableInfo.Column("group_display", "TEXT", true, 0, "'AUTO'", 1);
                _columnsHhNotificationGroup.put("group_display", _column);
                _column = new TableInfo.Column("group_order", "TEXT", true, 0, "'NORMAL'", 1);
                _columnsHhNotificationGroup.put("group_order", _column);
                _column = new TableInfo.Column("remove_device", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("remove_device", _column);
                _column = new TableInfo.Column("remove_watch", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("remove_watch", _column);
                _column = new TableInfo.Column("filter", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("filter", _column);
                _column = new TableInfo.Column("filter_title", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("filter_title", _column);
                _column = new TableInfo.Column("filter_content", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("filter_content", _column);
                _column = new TableInfo.Column("filter_regex", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("filter_regex", _column);
                // filter_contains_text and filter_not_contains_text are the only nullable columns
                // in this table.
                _column = new TableInfo.Column("filter_contains_text", "TEXT", false, 0, null, 1);
                _columnsHhNotificationGroup.put("filter_contains_text", _column);
                _column = new TableInfo.Column("filter_not_contains_text", "TEXT", false, 0, null, 1);
                _columnsHhNotificationGroup.put("filter_not_contains_text", _column);
                _column = new TableInfo.Column("correction", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("correction", _column);
                _column = new TableInfo.Column("correction_title", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("correction_title", _column);
                _column = new TableInfo.Column("correction_content", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("correction_content", _column);
                _column = new TableInfo.Column("correction_regex", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("correction_regex", _column);
                _column = new TableInfo.Column("_order", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationGroup.put("_order", _column);
                final HashSet _foreignKeysHhNotificationGroup = new HashSet(0);
                final HashSet _indicesHhNotificationGroup = new HashSet(1);
                // Non-unique index on monitoring, then _order, matching notification_group_ix_1 in
                // createAllTables.
                _indicesHhNotificationGroup.add(new TableInfo.Index("notification_group_ix_1", false, Arrays.asList("monitoring", "_order"), Arrays.asList("ASC", "ASC")));
                _info = new TableInfo("hh_notification_group", _columnsHhNotificationGroup, _foreignKeysHhNotificationGroup, _indicesHhNotificationGroup);
                final TableInfo _existingHhNotificationGroup;
                _existingHhNotificationGroup = TableInfo.read(connection, "hh_notification_group");
                // A mismatch here stops validation before hh_notification and
                // hh_notification_correction are read.
                if (!_info.equals(_existingHhNotificationGroup)) {
                    return new RoomOpenDelegate.ValidationResult(false, "hh_notification_group(hu.selronia.tibowa.db.NotificationGroupEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhNotificationGroup);
                }
                // hh_notification has four required columns: id, group_id, package_name and
                // _order.
                final HashMap _columnsHhNotification = new HashMap(4);
                _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                _columnsHhNotification.put("id", _column);
                _column = new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1);
                _columnsHhNotification.put("group_id", _column);
                _column = new TableInfo.Column("package_name", "TEXT", true, 0, null, 1);
                _columnsHhNotification.put("package_name", _column);
                _column = new TableInfo.Column("_order", "INTEGER", true, 0, null, 1);
                _columnsHhNotification.put("_order", _column);
                final HashSet _foreignKeysHhNotification = new HashSet(1);
                // Expected cascade from hh_notification_group to hh_notification, matching the
                // FOREIGN KEY clause in createAllTables case 1.
                _foreignKeysHhNotification.add(new TableInfo.ForeignKey("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                final HashSet _indicesHhNotification = new HashSet(1);
                // Not unique, so repeated group_id and package_name pairs are allowed both by
                // validation and on insert.
                _indicesHhNotification.add(new TableInfo.Index("notification_ix_1", false, Arrays.asList("group_id", "package_name"), Arrays.asList("ASC", "ASC")));
                _info = new TableInfo("hh_notification", _columnsHhNotification, _foreignKeysHhNotification, _indicesHhNotification);
                final TableInfo _existingHhNotification;
                _existingHhNotification = TableInfo.read(connection, "hh_notification");
                if (!_info.equals(_existingHhNotification)) {
                    return new RoomOpenDelegate.ValidationResult(false, "hh_notification(hu.selronia.tibowa.db.NotificationEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhNotification);
                }
                // hh_notification_correction has four columns, with find and replace nullable and
                // one cascading foreign key to the group table.
                final HashMap _columnsHhNotificationCorrection = new HashMap(4);
                _column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                _columnsHhNotificationCorrection.put("id", _column);
                _column = new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1);
                _columnsHhNotificationCorrection.put("group_id", _column);
                // The false not-null flag matches find being declared TEXT without NOT NULL.
                _column = new TableInfo.Column("find", "TEXT", false, 0, null, 1);
                _columnsHhNotificationCorrection.put("find", _column);
                _column = new TableInfo.Column("replace", "TEXT", false, 0, null, 1);
                _columnsHhNotificationCorrection.put("replace", _column);
                final HashSet _foreignKeysHhNotificationCorrection = new HashSet(1);
                _foreignKeysHhNotificationCorrection.add(new TableInfo.ForeignKey("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                final HashSet _indicesHhNotificationCorrection = new HashSet(1);
                // Non-unique index on group_id alone, so one group can own many correction rows.
                _indicesHhNotificationCorrection.add(new TableInfo.Index("notification_correction_ix_1", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                _info = new TableInfo("hh_notification_correction", _columnsHhNotificationCorrection, _foreignKeysHhNotificationCorrection, _indicesHhNotificationCorrection);
                final TableInfo _existingHhNotificationCorrection;
                _existingHhNotificationCorrection = TableInfo.read(connection, "hh_notification_correction");
                if (!_info.equals(_existingHhNotificationCorrection)) {
                    return new RoomOpenDelegate.ValidationResult(false, "hh_notification_correction(hu.selronia.tibowa.db.NotificationCorrectionEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhNotificationCorrection);
                }
                // All three notification tables matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            // Any version other than 0 or 1 validates the preference schema.
            default: {
                final HashMap _columnsHhPreference = new HashMap(6);
                TableInfo.Column _column;
                TableInfo _info;
                // key is TEXT and the sole primary key column at position 1, matching PRIMARY
                // KEY(`key`) in the CREATE statement.
                _column = new TableInfo.Column("key", "TEXT", true, 1, null, 1);
                _columnsHhPreference.put("key", _column);
                _column = new TableInfo.Column("type", "TEXT", true, 0, null, 1);
                _columnsHhPreference.put("type", _column);
                // value_text is the one column allowed to be null. value_integer, value_real and
                // value_boolean are all required, so every row must fill all three whatever its
                // type.
                _column = new TableInfo.Column("value_text", "TEXT", false, 0, null, 1);
                _columnsHhPreference.put("value_text", _column);
                _column = new TableInfo.Column("value_integer", "INTEGER", true, 0, null, 1);
                _columnsHhPreference.put("value_integer", _column);
                _column = new TableInfo.Column("value_real", "REAL", true, 0, null, 1);
                _columnsHhPreference.put("value_real", _column);
                _column = new TableInfo.Column("value_boolean", "INTEGER", true, 0, null, 1);
                _columnsHhPreference.put("value_boolean", _column);
                final HashSet _foreignKeysHhPreference = new HashSet(0);
                // The expected index set is empty, with capacity 0, because no index is created
                // for hh_preference.
                final HashSet _indicesHhPreference = new HashSet(0);
                _info = new TableInfo("hh_preference", _columnsHhPreference, _foreignKeysHhPreference, _indicesHhPreference);
                final TableInfo _existingHhPreference;
                _existingHhPreference = TableInfo.read(connection, "hh_preference");
                // A mismatch returns the failure message for hh_preference. There is no other
                // table in this schema to check.
                if (!_info.equals(_existingHhPreference)) {
                    return new RoomOpenDelegate.ValidationResult(false, "hh_preference(hu.selronia.tibowa.db.PreferenceEntity).\n Expected:\n" + _info + "\n Found:\n" + _existingHhPreference);
                }
                // Passing result for the single preference table.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }
}
