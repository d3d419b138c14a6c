package hu.selronia.tibowa.db;

import androidx.room.i0_2;
import androidx.room.j0;
import androidx.room.util.lpt2;
import androidx.room.util.lpt3;
import androidx.room.util.lpt4;
import androidx.room.util.lpt5;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One delegate serves three databases. The version field, fixed by whichever constructor ran,
 * picks the branch in every switch below. For the same value, createAllTables, dropAllTables,
 * onOpen and onValidateSchema must all cover the same tables. Any value other than 0 or 1 takes
 * the preference branch in each of them.
 */
public final class DatabaseOpenDelegate extends j0 {
    // Selects the served database: 0 = app, 1 = notification, 2 = preference.
    public final int version;

    /**
     * Always the implementation handed to the same constructor that set version: 0 pairs with
     * AppDatabase_Impl, 1 with NotificationDatabase_Impl, 2 with PreferenceDatabase_Impl. onOpen
     * casts this field according to version, so a mismatched pair would throw ClassCastException
     * there.
     */
    public final androidx.room.y_2 database;

    public DatabaseOpenDelegate(AppDatabase_Impl impl) {
        // The second string is the same text that the version 0 branch of createAllTables writes
        // into room_master_table as identity_hash. When either one changes, change both so they
        // stay identical.
        super(12, "328afc1441f68a64373aa6879b55adce", "9f85c6912c193be2bec8f689b9342cda");
        version = 0;
        this.database = impl;
    }

    public DatabaseOpenDelegate(NotificationDatabase_Impl impl) {
        // The second string matches the identity_hash inserted by the version 1 branch of
        // createAllTables. Keep the two in step.
        super(2, "0a8301a84883bab378e1296f4936104c", "037a4099ed25eddcd4f94371a4fa2a26");
        version = 1;
        this.database = impl;
    }

    public DatabaseOpenDelegate(PreferenceDatabase_Impl impl) {
        // The second string matches the identity_hash inserted by the default branch of
        // createAllTables. Keep the two in step.
        super(1, "7e5359bec7dcd9aeeb68f6b0ee1ca48f", "2b8ea3d8aa965f2b6792bcb8b9fe2702");
        version = 2;
        this.database = impl;
    }

    private void noOpDefault(q.Com1_2 connection) {

    }

    private final void noOpExtends(q.Com1_2 connection) {
    }

    private final void noOpFinally(q.Com1_2 connection) {
    }

    private final void noOpSuper(q.Com1_2 connection) {
    }

    private final void noOpThrow(q.Com1_2 connection) {
    }

    private final void noOpThrows(q.Com1_2 connection) {
    }

    /**
     * Checks the fourteen app tables one after another, in the order they are created. The first
     * table whose shape differs returns a false result carrying the expected and found
     * descriptions, and the tables after it are not checked at all. Only when every table matches
     * does the method return true with a null message.
     */
    private final androidx.room.i0_2 validateMainSchema(q.Com1_2 connection) {
        // The capacity equals the column count, 4 for hh_battery. It only sizes the map, so a
        // wrong number costs a resize, not correctness. What matters is that every column of the
        // CREATE TABLE statement has an entry here, keyed by its exact name.
        final HashMap _columnsHhBattery = new HashMap(4);
        lpt2 _column;
        lpt5 _info;
        // The leading 1 appears only on the column declared PRIMARY KEY in createAllTables; every
        // other column passes 0. The boolean is true for NOT NULL columns and false for nullable
        // ones. The default text is null wherever the DDL has no DEFAULT clause.
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhBattery.put("id", _column);
        _column = new lpt2(0, "state", "INTEGER", null, true, 1);
        _columnsHhBattery.put("state", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhBattery.put("time", _column);
        _column = new lpt2(0, "level", "INTEGER", null, true, 1);
        _columnsHhBattery.put("level", _column);
        final HashSet _foreignKeysHhBattery = new HashSet(0);
        final HashSet _indicesHhBattery = new HashSet(1);
        // The final true matches the UNIQUE keyword on batter_ix_1 in createAllTables. The index
        // name must be spelled exactly as in the CREATE INDEX statement. The order list needs one
        // ASC per indexed column: two columns here, two entries.
        _indicesHhBattery.add(new lpt4("batter_ix_1", Arrays.asList("state", "time"), Arrays.asList("ASC", "ASC"), true));
        _info = new lpt5("hh_battery", _columnsHhBattery, _foreignKeysHhBattery, _indicesHhBattery);
        final lpt5 _existingHhBattery;
        // This is the shape read back from the connection for hh_battery, compared as a whole with
        // the expected shape built above.
        _existingHhBattery = lpt5.throws_("hh_battery", connection);
        // Each table below repeats this step: build the expected shape, read the existing one, and
        // return on the first difference.
        if (!_info.equals(_existingHhBattery)) {
            // The message is the table name with its entity class, then "\n Expected:\n" and the
            // expected shape, then "\n Found:\n" and the found shape. For example:
            // hh_battery(hu.selronia.tibowa.db.BatteryEntity). followed by both descriptions.
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_battery(hu.selronia.tibowa.db.BatteryEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhBattery));
        }
        // Ten columns: id, the time and calendar fields, value and _synchronized.
        final HashMap _columnsHhPulse = new HashMap(10);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhPulse.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhPulse.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhPulse.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhPulse.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhPulse.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhPulse.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhPulse.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhPulse.put("minute", _column);
        _column = new lpt2(0, "value", "INTEGER", null, true, 1);
        _columnsHhPulse.put("value", _column);
        _column = new lpt2(0, "_synchronized", "INTEGER", null, true, 1);
        _columnsHhPulse.put("_synchronized", _column);
        final HashSet _foreignKeysHhPulse = new HashSet(0);
        final HashSet _indicesHhPulse = new HashSet(1);
        // The unique key covers time, year, week, month and day, but not hour or minute. Two rows
        // with the same time and date fields therefore cannot coexist even if they differ in hour.
        _indicesHhPulse.add(new lpt4("pulse_ix_1", Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_pulse", _columnsHhPulse, _foreignKeysHhPulse, _indicesHhPulse);
        final lpt5 _existingHhPulse;
        _existingHhPulse = lpt5.throws_("hh_pulse", connection);
        if (!_info.equals(_existingHhPulse)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_pulse(hu.selronia.tibowa.db.PulseEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhPulse));
        }
        final HashMap _columnsHhActivity = new HashMap(11);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhActivity.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhActivity.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhActivity.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhActivity.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhActivity.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhActivity.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhActivity.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhActivity.put("minute", _column);
        _column = new lpt2(0, "value", "INTEGER", null, true, 1);
        _columnsHhActivity.put("value", _column);
        _column = new lpt2(0, "distance", "INTEGER", null, true, 1);
        _columnsHhActivity.put("distance", _column);
        // The "0" default must match DEFAULT 0 on hh_activity.calorie in createAllTables.
        // hh_workout.calorie has no DEFAULT clause and passes null, so the two calorie columns are
        // validated differently.
        _column = new lpt2(0, "calorie", "INTEGER", "0", true, 1);
        _columnsHhActivity.put("calorie", _column);
        final HashSet _foreignKeysHhActivity = new HashSet(0);
        final HashSet _indicesHhActivity = new HashSet(1);
        _indicesHhActivity.add(new lpt4("activity_ix_1", Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_activity", _columnsHhActivity, _foreignKeysHhActivity, _indicesHhActivity);
        final lpt5 _existingHhActivity;
        _existingHhActivity = lpt5.throws_("hh_activity", connection);
        if (!_info.equals(_existingHhActivity)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_activity(hu.selronia.tibowa.db.ActivityEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhActivity));
        }
        final HashMap _columnsHhAlarm = new HashMap(13);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("id", _column);
        _column = new lpt2(0, "enabled", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("enabled", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("time", _column);
        _column = new lpt2(0, "device_id", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("device_id", _column);
        _column = new lpt2(0, "name", "TEXT", null, true, 1);
        _columnsHhAlarm.put("name", _column);
        _column = new lpt2(0, "enable_bluetooth", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("enable_bluetooth", _column);
        _column = new lpt2(0, "day_sunday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_sunday", _column);
        _column = new lpt2(0, "day_monday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_monday", _column);
        _column = new lpt2(0, "day_tuesday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_tuesday", _column);
        _column = new lpt2(0, "day_wednesday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_wednesday", _column);
        _column = new lpt2(0, "day_thursday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_thursday", _column);
        _column = new lpt2(0, "day_friday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_friday", _column);
        _column = new lpt2(0, "day_saturday", "INTEGER", null, true, 1);
        _columnsHhAlarm.put("day_saturday", _column);
        final HashSet _foreignKeysHhAlarm = new HashSet(0);
        final HashSet _indicesHhAlarm = new HashSet(1);
        // The final false matches the plain CREATE INDEX, without UNIQUE, for alarm_ix_1. The same
        // holds for reminder_ix_1 and dnd_ix_1, so several rows may share an enabled value.
        _indicesHhAlarm.add(new lpt4("alarm_ix_1", Arrays.asList("enabled"), Arrays.asList("ASC"), false));
        _info = new lpt5("hh_alarm", _columnsHhAlarm, _foreignKeysHhAlarm, _indicesHhAlarm);
        final lpt5 _existingHhAlarm;
        _existingHhAlarm = lpt5.throws_("hh_alarm", connection);
        if (!_info.equals(_existingHhAlarm)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_alarm(hu.selronia.tibowa.db.AlarmEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhAlarm));
        }
        // Sixteen columns, which is the count in the hh_reminder CREATE TABLE statement.
        final HashMap _columnsHhReminder = new HashMap(16);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhReminder.put("id", _column);
        _column = new lpt2(0, "enabled", "INTEGER", null, true, 1);
        _columnsHhReminder.put("enabled", _column);
        _column = new lpt2(0, "type", "TEXT", null, true, 1);
        _columnsHhReminder.put("type", _column);
        _column = new lpt2(0, "time_start", "INTEGER", null, true, 1);
        _columnsHhReminder.put("time_start", _column);
        _column = new lpt2(0, "time_end", "INTEGER", null, true, 1);
        _columnsHhReminder.put("time_end", _column);
        _column = new lpt2(0, "repeat_interval", "INTEGER", null, true, 1);
        _columnsHhReminder.put("repeat_interval", _column);
        // device_ids is the only nullable column of hh_reminder. It is declared TEXT without NOT
        // NULL, hence false.
        _column = new lpt2(0, "device_ids", "TEXT", null, false, 1);
        _columnsHhReminder.put("device_ids", _column);
        _column = new lpt2(0, "name", "TEXT", null, true, 1);
        _columnsHhReminder.put("name", _column);
        _column = new lpt2(0, "notification", "INTEGER", null, true, 1);
        _columnsHhReminder.put("notification", _column);
        _column = new lpt2(0, "day_sunday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_sunday", _column);
        _column = new lpt2(0, "day_monday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_monday", _column);
        _column = new lpt2(0, "day_tuesday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_tuesday", _column);
        _column = new lpt2(0, "day_wednesday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_wednesday", _column);
        _column = new lpt2(0, "day_thursday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_thursday", _column);
        _column = new lpt2(0, "day_friday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_friday", _column);
        _column = new lpt2(0, "day_saturday", "INTEGER", null, true, 1);
        _columnsHhReminder.put("day_saturday", _column);
        final HashSet _foreignKeysHhReminder = new HashSet(0);
        final HashSet _indicesHhReminder = new HashSet(1);
        // Non-unique index on enabled and type, in that order, matching reminder_ix_1 in
        // createAllTables.
        _indicesHhReminder.add(new lpt4("reminder_ix_1", Arrays.asList("enabled", "type"), Arrays.asList("ASC", "ASC"), false));
        _info = new lpt5("hh_reminder", _columnsHhReminder, _foreignKeysHhReminder, _indicesHhReminder);
        final lpt5 _existingHhReminder;
        _existingHhReminder = lpt5.throws_("hh_reminder", connection);
        if (!_info.equals(_existingHhReminder)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_reminder(hu.selronia.tibowa.db.ReminderEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhReminder));
        }
        final HashMap _columnsHhDnd = new HashMap(15);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhDnd.put("id", _column);
        _column = new lpt2(0, "enabled", "INTEGER", null, true, 1);
        _columnsHhDnd.put("enabled", _column);
        _column = new lpt2(0, "time_start", "INTEGER", null, true, 1);
        _columnsHhDnd.put("time_start", _column);
        _column = new lpt2(0, "time_end", "INTEGER", null, true, 1);
        _columnsHhDnd.put("time_end", _column);
        _column = new lpt2(0, "name", "TEXT", null, true, 1);
        _columnsHhDnd.put("name", _column);
        _column = new lpt2(0, "enable_call", "INTEGER", null, true, 1);
        _columnsHhDnd.put("enable_call", _column);
        _column = new lpt2(0, "enable_notification", "INTEGER", null, true, 1);
        _columnsHhDnd.put("enable_notification", _column);
        _column = new lpt2(0, "enable_bluetooth", "INTEGER", null, true, 1);
        _columnsHhDnd.put("enable_bluetooth", _column);
        _column = new lpt2(0, "day_sunday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_sunday", _column);
        _column = new lpt2(0, "day_monday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_monday", _column);
        _column = new lpt2(0, "day_tuesday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_tuesday", _column);
        _column = new lpt2(0, "day_wednesday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_wednesday", _column);
        _column = new lpt2(0, "day_thursday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_thursday", _column);
        _column = new lpt2(0, "day_friday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_friday", _column);
        _column = new lpt2(0, "day_saturday", "INTEGER", null, true, 1);
        _columnsHhDnd.put("day_saturday", _column);
        final HashSet _foreignKeysHhDnd = new HashSet(0);
        final HashSet _indicesHhDnd = new HashSet(1);
        _indicesHhDnd.add(new lpt4("dnd_ix_1", Arrays.asList("enabled"), Arrays.asList("ASC"), false));
        _info = new lpt5("hh_dnd", _columnsHhDnd, _foreignKeysHhDnd, _indicesHhDnd);
        final lpt5 _existingHhDnd;
        _existingHhDnd = lpt5.throws_("hh_dnd", connection);
        if (!_info.equals(_existingHhDnd)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_dnd(hu.selronia.tibowa.db.DndEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhDnd));
        }
        // Counting id through uv_index in the hh_weather CREATE TABLE statement gives 33 columns,
        // the capacity used here.
        final HashMap _columnsHhWeather = new HashMap(33);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhWeather.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhWeather.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhWeather.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhWeather.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhWeather.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhWeather.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhWeather.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhWeather.put("minute", _column);
        _column = new lpt2(0, "type", "TEXT", null, true, 1);
        _columnsHhWeather.put("type", _column);
        _column = new lpt2(0, "city_id", "INTEGER", null, true, 1);
        _columnsHhWeather.put("city_id", _column);
        _column = new lpt2(0, "city_name", "TEXT", null, true, 1);
        _columnsHhWeather.put("city_name", _column);
        // The REAL columns here must stay REAL in both places. A type string that differs from the
        // DDL fails the comparison.
        _column = new lpt2(0, "location_latitude", "REAL", null, true, 1);
        _columnsHhWeather.put("location_latitude", _column);
        _column = new lpt2(0, "location_longitude", "REAL", null, true, 1);
        _columnsHhWeather.put("location_longitude", _column);
        _column = new lpt2(0, "temperature", "REAL", null, true, 1);
        _columnsHhWeather.put("temperature", _column);
        _column = new lpt2(0, "temperature_min", "REAL", null, true, 1);
        _columnsHhWeather.put("temperature_min", _column);
        _column = new lpt2(0, "temperature_max", "REAL", null, true, 1);
        _columnsHhWeather.put("temperature_max", _column);
        _column = new lpt2(0, "humidity", "INTEGER", null, true, 1);
        _columnsHhWeather.put("humidity", _column);
        _column = new lpt2(0, "weather_id", "INTEGER", null, true, 1);
        _columnsHhWeather.put("weather_id", _column);
        _column = new lpt2(0, "condition_id", "INTEGER", null, true, 1);
        _columnsHhWeather.put("condition_id", _column);
        _column = new lpt2(0, "condition_main", "TEXT", null, true, 1);
        _columnsHhWeather.put("condition_main", _column);
        _column = new lpt2(0, "condition_description", "TEXT", null, true, 1);
        _columnsHhWeather.put("condition_description", _column);
        _column = new lpt2(0, "clouds_all", "INTEGER", null, true, 1);
        _columnsHhWeather.put("clouds_all", _column);
        _column = new lpt2(0, "wind_speed", "REAL", null, true, 1);
        _columnsHhWeather.put("wind_speed", _column);
        _column = new lpt2(0, "wind_deg", "REAL", null, true, 1);
        _columnsHhWeather.put("wind_deg", _column);
        _column = new lpt2(0, "precip_rain_value", "REAL", null, true, 1);
        _columnsHhWeather.put("precip_rain_value", _column);
        _column = new lpt2(0, "precip_rain_unit", "TEXT", null, true, 1);
        _columnsHhWeather.put("precip_rain_unit", _column);
        _column = new lpt2(0, "precip_rain_probability", "INTEGER", null, true, 1);
        _columnsHhWeather.put("precip_rain_probability", _column);
        _column = new lpt2(0, "precip_snow_value", "REAL", null, true, 1);
        _columnsHhWeather.put("precip_snow_value", _column);
        _column = new lpt2(0, "precip_snow_unit", "TEXT", null, true, 1);
        _columnsHhWeather.put("precip_snow_unit", _column);
        _column = new lpt2(0, "precip_snow_probability", "INTEGER", null, true, 1);
        _columnsHhWeather.put("precip_snow_probability", _column);
        _column = new lpt2(0, "sun_rise", "INTEGER", null, true, 1);
        _columnsHhWeather.put("sun_rise", _column);
        _column = new lpt2(0, "sun_set", "INTEGER", null, true, 1);
        _columnsHhWeather.put("sun_set", _column);
        _column = new lpt2(0, "uv_index", "INTEGER", null, true, 1);
        _columnsHhWeather.put("uv_index", _column);
        final HashSet _foreignKeysHhWeather = new HashSet(0);
        final HashSet _indicesHhWeather = new HashSet(1);
        // The unique key spans seven columns and includes hour and type. Two rows for the same
        // hour are allowed only when their type differs.
        _indicesHhWeather.add(new lpt4("weather_ix_1", Arrays.asList("time", "year", "week", "month", "day", "hour", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_weather", _columnsHhWeather, _foreignKeysHhWeather, _indicesHhWeather);
        final lpt5 _existingHhWeather;
        _existingHhWeather = lpt5.throws_("hh_weather", connection);
        if (!_info.equals(_existingHhWeather)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_weather(hu.selronia.tibowa.db.WeatherEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhWeather));
        }
        // Eight columns. The unique index below adds time_start to the date fields, so one day may
        // hold several sleep rows with different start times.
        final HashMap _columnsHhSleep = new HashMap(8);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhSleep.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhSleep.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhSleep.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhSleep.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhSleep.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhSleep.put("day", _column);
        _column = new lpt2(0, "time_start", "INTEGER", null, true, 1);
        _columnsHhSleep.put("time_start", _column);
        _column = new lpt2(0, "time_end", "INTEGER", null, true, 1);
        _columnsHhSleep.put("time_end", _column);
        final HashSet _foreignKeysHhSleep = new HashSet(0);
        final HashSet _indicesHhSleep = new HashSet(1);
        _indicesHhSleep.add(new lpt4("sleep_ix_1", Arrays.asList("time", "year", "week", "month", "day", "time_start"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_sleep", _columnsHhSleep, _foreignKeysHhSleep, _indicesHhSleep);
        final lpt5 _existingHhSleep;
        _existingHhSleep = lpt5.throws_("hh_sleep", connection);
        if (!_info.equals(_existingHhSleep)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_sleep(hu.selronia.tibowa.db.SleepEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhSleep));
        }
        final HashMap _columnsHhSleepValue = new HashMap(11);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("id", _column);
        _column = new lpt2(0, "sleep_id", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("sleep_id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("minute", _column);
        _column = new lpt2(0, "value", "TEXT", null, true, 1);
        _columnsHhSleepValue.put("value", _column);
        _column = new lpt2(0, "duration", "INTEGER", null, true, 1);
        _columnsHhSleepValue.put("duration", _column);
        final HashSet _foreignKeysHhSleepValue = new HashSet(1);
        // This matches FOREIGN KEY(sleep_id) REFERENCES hh_sleep(id) ON UPDATE NO ACTION ON DELETE
        // CASCADE. The second argument is the delete action and the third the update action, in
        // that order. Deleting an hh_sleep row removes its hh_sleep_value rows only while foreign
        // keys are enabled, which onOpen switches on.
        _foreignKeysHhSleepValue.add(new lpt3("hh_sleep", "CASCADE", "NO ACTION", Arrays.asList("sleep_id"), Arrays.asList("id")));
        final HashSet _indicesHhSleepValue = new HashSet(1);
        // sleep_id leads the unique key, so the same time and date fields may appear under
        // different sleep rows but not twice under one.
        _indicesHhSleepValue.add(new lpt4("sleep_value_ix_1", Arrays.asList("sleep_id", "time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_sleep_value", _columnsHhSleepValue, _foreignKeysHhSleepValue, _indicesHhSleepValue);
        final lpt5 _existingHhSleepValue;
        _existingHhSleepValue = lpt5.throws_("hh_sleep_value", connection);
        if (!_info.equals(_existingHhSleepValue)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_sleep_value(hu.selronia.tibowa.db.SleepValueEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhSleepValue));
        }
        final HashMap _columnsHhWorkout = new HashMap(15);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("day", _column);
        _column = new lpt2(0, "time_start", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("time_start", _column);
        _column = new lpt2(0, "time_end", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("time_end", _column);
        _column = new lpt2(0, "type", "TEXT", null, true, 1);
        _columnsHhWorkout.put("type", _column);
        _column = new lpt2(0, "step", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("step", _column);
        _column = new lpt2(0, "distance", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("distance", _column);
        _column = new lpt2(0, "calorie", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("calorie", _column);
        _column = new lpt2(0, "heart_rate_min", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("heart_rate_min", _column);
        _column = new lpt2(0, "heart_rate_max", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("heart_rate_max", _column);
        _column = new lpt2(0, "heart_rate_avg", "INTEGER", null, true, 1);
        _columnsHhWorkout.put("heart_rate_avg", _column);
        final HashSet _foreignKeysHhWorkout = new HashSet(0);
        final HashSet _indicesHhWorkout = new HashSet(1);
        // The unique key includes type and time_start, so one day may hold several workouts as
        // long as those two differ.
        _indicesHhWorkout.add(new lpt4("workout_ix_1", Arrays.asList("time", "year", "week", "month", "day", "type", "time_start"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_workout", _columnsHhWorkout, _foreignKeysHhWorkout, _indicesHhWorkout);
        final lpt5 _existingHhWorkout;
        _existingHhWorkout = lpt5.throws_("hh_workout", connection);
        if (!_info.equals(_existingHhWorkout)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_workout(hu.selronia.tibowa.db.WorkoutEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhWorkout));
        }
        final HashMap _columnsHhWorkoutValue = new HashMap(12);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("id", _column);
        _column = new lpt2(0, "workout_id", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("workout_id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("minute", _column);
        _column = new lpt2(0, "type", "TEXT", null, true, 1);
        _columnsHhWorkoutValue.put("type", _column);
        _column = new lpt2(0, "value", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("value", _column);
        _column = new lpt2(0, "duration", "INTEGER", null, true, 1);
        _columnsHhWorkoutValue.put("duration", _column);
        final HashSet _foreignKeysHhWorkoutValue = new HashSet(1);
        // Same pattern as hh_sleep_value: workout_value rows cascade when their hh_workout row is
        // deleted, and updates to the parent id take no action.
        _foreignKeysHhWorkoutValue.add(new lpt3("hh_workout", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("id")));
        final HashSet _indicesHhWorkoutValue = new HashSet(1);
        // workout_id leads the unique key, followed by the date fields and type.
        _indicesHhWorkoutValue.add(new lpt4("workout_value_ix_1", Arrays.asList("workout_id", "time", "year", "week", "month", "day", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_workout_value", _columnsHhWorkoutValue, _foreignKeysHhWorkoutValue, _indicesHhWorkoutValue);
        final lpt5 _existingHhWorkoutValue;
        _existingHhWorkoutValue = lpt5.throws_("hh_workout_value", connection);
        if (!_info.equals(_existingHhWorkoutValue)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_workout_value(hu.selronia.tibowa.db.WorkoutValueEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhWorkoutValue));
        }
        final HashMap _columnsHhBloodOxygen = new HashMap(10);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("minute", _column);
        _column = new lpt2(0, "value", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("value", _column);
        // _synchronized is NOT NULL and has no default, as in hh_pulse and hh_blood_pressure.
        // Inserts must always supply it.
        _column = new lpt2(0, "_synchronized", "INTEGER", null, true, 1);
        _columnsHhBloodOxygen.put("_synchronized", _column);
        final HashSet _foreignKeysHhBloodOxygen = new HashSet(0);
        final HashSet _indicesHhBloodOxygen = new HashSet(1);
        _indicesHhBloodOxygen.add(new lpt4("blood_oxygen_ix_1", Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_blood_oxygen", _columnsHhBloodOxygen, _foreignKeysHhBloodOxygen, _indicesHhBloodOxygen);
        final lpt5 _existingHhBloodOxygen;
        _existingHhBloodOxygen = lpt5.throws_("hh_blood_oxygen", connection);
        if (!_info.equals(_existingHhBloodOxygen)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_blood_oxygen(hu.selronia.tibowa.db.BloodOxygenEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhBloodOxygen));
        }
        final HashMap _columnsHhBloodPressure = new HashMap(11);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("id", _column);
        _column = new lpt2(0, "time", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("time", _column);
        _column = new lpt2(0, "year", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("year", _column);
        _column = new lpt2(0, "week", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("week", _column);
        _column = new lpt2(0, "month", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("month", _column);
        _column = new lpt2(0, "day", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("day", _column);
        _column = new lpt2(0, "hour", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("hour", _column);
        _column = new lpt2(0, "minute", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("minute", _column);
        _column = new lpt2(0, "value_systolic", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("value_systolic", _column);
        _column = new lpt2(0, "value_diastolic", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("value_diastolic", _column);
        _column = new lpt2(0, "_synchronized", "INTEGER", null, true, 1);
        _columnsHhBloodPressure.put("_synchronized", _column);
        final HashSet _foreignKeysHhBloodPressure = new HashSet(0);
        final HashSet _indicesHhBloodPressure = new HashSet(1);
        _indicesHhBloodPressure.add(new lpt4("blood_pressure_ix_1", Arrays.asList("time", "year", "week", "month", "day"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC"), true));
        _info = new lpt5("hh_blood_pressure", _columnsHhBloodPressure, _foreignKeysHhBloodPressure, _indicesHhBloodPressure);
        final lpt5 _existingHhBloodPressure;
        _existingHhBloodPressure = lpt5.throws_("hh_blood_pressure", connection);
        if (!_info.equals(_existingHhBloodPressure)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_blood_pressure(hu.selronia.tibowa.db.BloodPressureEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhBloodPressure));
        }
        final HashMap _columnsHhContact = new HashMap(5);
        _column = new lpt2(1, "id", "INTEGER", null, true, 1);
        _columnsHhContact.put("id", _column);
        _column = new lpt2(0, "name", "TEXT", null, true, 1);
        _columnsHhContact.put("name", _column);
        _column = new lpt2(0, "phone_number", "TEXT", null, true, 1);
        _columnsHhContact.put("phone_number", _column);
        // lookup_key is the only nullable column of hh_contact, hence false.
        _column = new lpt2(0, "lookup_key", "TEXT", null, false, 1);
        _columnsHhContact.put("lookup_key", _column);
        _column = new lpt2(0, "_order", "INTEGER", null, true, 1);
        _columnsHhContact.put("_order", _column);
        final HashSet _foreignKeysHhContact = new HashSet(0);
        // Two unique indices: a name and phone_number pair may not repeat, and no two contacts may
        // share an _order value. Reordering contacts therefore cannot pass through a state where
        // two rows hold the same _order.
        final HashSet _indicesHhContact = new HashSet(2);
        _indicesHhContact.add(new lpt4("contact_ix_1", Arrays.asList("name", "phone_number"), Arrays.asList("ASC", "ASC"), true));
        _indicesHhContact.add(new lpt4("contact_ix_2", Arrays.asList("_order"), Arrays.asList("ASC"), true));
        _info = new lpt5("hh_contact", _columnsHhContact, _foreignKeysHhContact, _indicesHhContact);
        final lpt5 _existingHhContact;
        _existingHhContact = lpt5.throws_("hh_contact", connection);
        if (!_info.equals(_existingHhContact)) {
            return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_contact(hu.selronia.tibowa.db.ContactEntity).\n Expected:\n",
                    _info, "\n Found:\n", _existingHhContact));
        }
        // Reached only after all fourteen comparisons have passed.
        return new i0_2(true, null);
    }

    /**
     * Every CREATE uses IF NOT EXISTS, so running a branch against a database that already holds
     * some of these tables creates only the missing ones and raises no error for the rest. Each
     * table is followed directly by its indices. hh_sleep and hh_workout are listed before the
     * tables that reference them.
     */
    @Override
    public final  void createAllTables(q.Com1_2 connection) {
        switch (version) {
            case 0: {
                final q.Com1_2 _db;
                _db = connection;
                // Each AUTOINCREMENT id column here is the one marked with a leading 1 in
                // validateMainSchema.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL, `level` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `batter_ix_1` ON `hh_battery` (`state`, `time`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `pulse_ix_1` ON `hh_pulse` (`time`, `year`, `week`, `month`, `day`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL DEFAULT 0)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `activity_ix_1` ON `hh_activity` (`time`, `year`, `week`, `month`, `day`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `alarm_ix_1` ON `hh_alarm` (`enabled`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `device_ids` TEXT, `name` TEXT NOT NULL, `notification` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `reminder_ix_1` ON `hh_reminder` (`enabled`, `type`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_dnd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_call` INTEGER NOT NULL, `enable_notification` INTEGER NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `dnd_ix_1` ON `hh_dnd` (`enabled`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `temperature` REAL NOT NULL, `temperature_min` REAL NOT NULL, `temperature_max` REAL NOT NULL, `humidity` INTEGER NOT NULL, `weather_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `condition_main` TEXT NOT NULL, `condition_description` TEXT NOT NULL, `clouds_all` INTEGER NOT NULL, `wind_speed` REAL NOT NULL, `wind_deg` REAL NOT NULL, `precip_rain_value` REAL NOT NULL, `precip_rain_unit` TEXT NOT NULL, `precip_rain_probability` INTEGER NOT NULL, `precip_snow_value` REAL NOT NULL, `precip_snow_unit` TEXT NOT NULL, `precip_snow_probability` INTEGER NOT NULL, `sun_rise` INTEGER NOT NULL, `sun_set` INTEGER NOT NULL, `uv_index` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `weather_ix_1` ON `hh_weather` (`time`, `year`, `week`, `month`, `day`, `hour`, `type`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_sleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_ix_1` ON `hh_sleep` (`time`, `year`, `week`, `month`, `day`, `time_start`)", _db);
                // The trailing FOREIGN KEY clause is what the lpt3 entry for hh_sleep_value in
                // validateMainSchema describes. Change both together.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_sleep_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleep_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`sleep_id`) REFERENCES `hh_sleep`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_value_ix_1` ON `hh_sleep_value` (`sleep_id`, `time`, `year`, `week`, `month`, `day`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_workout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `type` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `heart_rate_min` INTEGER NOT NULL, `heart_rate_max` INTEGER NOT NULL, `heart_rate_avg` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `workout_ix_1` ON `hh_workout` (`time`, `year`, `week`, `month`, `day`, `type`, `time_start`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_workout_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `hh_workout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `workout_value_ix_1` ON `hh_workout_value` (`workout_id`, `time`, `year`, `week`, `month`, `day`, `type`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_blood_oxygen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `blood_oxygen_ix_1` ON `hh_blood_oxygen` (`time`, `year`, `week`, `month`, `day`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_blood_pressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value_systolic` INTEGER NOT NULL, `value_diastolic` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `blood_pressure_ix_1` ON `hh_blood_pressure` (`time`, `year`, `week`, `month`, `day`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `lookup_key` TEXT, `_order` INTEGER NOT NULL)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_1` ON `hh_contact` (`name`, `phone_number`)", _db);
                com.bumptech.glide.com4_2.final_("CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_2` ON `hh_contact` (`_order`)", _db);
                // Every branch creates the master table. The INSERT OR REPLACE on the fixed id 42
                // keeps it at a single row, so running the create again overwrites the stored hash
                // instead of adding another row.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", _db);
                // This hash must be the same string as the second argument of the AppDatabase_Impl
                // constructor's super call.
                com.bumptech.glide.com4_2.final_("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '328afc1441f68a64373aa6879b55adce')", _db);
            }
            break;
            case 1: {
                final q.Com1_2 _db_1;
                _db_1 = connection;
                // vibration_times, group_display and group_order carry DEFAULT clauses.
                // onValidateSchema expects them as "0", "'AUTO'" and "'NORMAL'", keeping the
                // single quotes on the text defaults.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_notification_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `monitoring` INTEGER NOT NULL, `alert` TEXT NOT NULL, `text_app_name` INTEGER NOT NULL, `text_name` INTEGER NOT NULL, `text_title` INTEGER NOT NULL, `text_content` INTEGER NOT NULL, `text_big_content` INTEGER NOT NULL, `text_content_size` INTEGER NOT NULL, `display_time` INTEGER NOT NULL, `vibration_times` INTEGER NOT NULL DEFAULT 0, `immediate` INTEGER NOT NULL, `connecting` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `ongoing` INTEGER NOT NULL, `screen_off` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `wakelock` INTEGER NOT NULL, `group_display` TEXT NOT NULL DEFAULT 'AUTO', `group_order` TEXT NOT NULL DEFAULT 'NORMAL', `remove_device` INTEGER NOT NULL, `remove_watch` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `filter_title` INTEGER NOT NULL, `filter_content` INTEGER NOT NULL, `filter_regex` INTEGER NOT NULL, `filter_contains_text` TEXT, `filter_not_contains_text` TEXT, `correction` INTEGER NOT NULL, `correction_title` INTEGER NOT NULL, `correction_content` INTEGER NOT NULL, `correction_regex` INTEGER NOT NULL, `_order` INTEGER NOT NULL)", _db_1);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `notification_group_ix_1` ON `hh_notification_group` (`monitoring`, `_order`)", _db_1);
                // hh_notification and hh_notification_correction both reference
                // hh_notification_group(id) with ON DELETE CASCADE, so removing a group clears its
                // rows in both tables while foreign keys are on.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `_order` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", _db_1);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `notification_ix_1` ON `hh_notification` (`group_id`, `package_name`)", _db_1);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_notification_correction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `find` TEXT, `replace` TEXT, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", _db_1);
                com.bumptech.glide.com4_2.final_("CREATE INDEX IF NOT EXISTS `notification_correction_ix_1` ON `hh_notification_correction` (`group_id`)", _db_1);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", _db_1);
                // This hash must equal the second argument of the NotificationDatabase_Impl
                // constructor's super call.
                com.bumptech.glide.com4_2.final_("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a8301a84883bab378e1296f4936104c')", _db_1);
            }
            break;
            default: {
                final q.Com1_2 _db_2;
                _db_2 = connection;
                // The only table without an integer id. key is a TEXT primary key, so a preference
                // row is identified by its key and there is no auto-increment column. value_text
                // is the only nullable column.
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS `hh_preference` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `value_text` TEXT, `value_integer` INTEGER NOT NULL, `value_real` REAL NOT NULL, `value_boolean` INTEGER NOT NULL, PRIMARY KEY(`key`))", _db_2);
                com.bumptech.glide.com4_2.final_("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", _db_2);
                // This hash must equal the second argument of the PreferenceDatabase_Impl
                // constructor's super call.
                com.bumptech.glide.com4_2.final_("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e5359bec7dcd9aeeb68f6b0ee1ca48f')", _db_2);
            }
            break;
        }
    }

    /**
     * Drops only the data tables of the selected database; room_master_table is left in place. IF
     * EXISTS lets this run on a database where some tables are already gone. Indices need no
     * separate statements because SQLite drops a table's indices with the table.
     */
    @Override
    public final void dropAllTables(q.Com1_2 connection) {
        switch (version) {
            case 0: {
                final q.Com1_2 _db;
                _db = connection;
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_battery`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_pulse`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_activity`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_alarm`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_reminder`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_dnd`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_weather`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_sleep`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_sleep_value`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_workout`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_workout_value`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_blood_oxygen`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_blood_pressure`", _db);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_contact`", _db);
            }
            break;
            case 1: {
                final q.Com1_2 _db_1;
                _db_1 = connection;
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_notification_group`", _db_1);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_notification`", _db_1);
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_notification_correction`", _db_1);
            }
            break;
            default: {
                final q.Com1_2 _db_2;
                _db_2 = connection;
                com.bumptech.glide.com4_2.final_("DROP TABLE IF EXISTS `hh_preference`", _db_2);
            }
            break;
        }
    }

    /**
     * Takes the connection but issues no statements for any version.
     */
    @Override
    public final void onCreate(q.Com1_2 connection) {
        int delegateType = version;
    }

    @Override
    public final void onOpen(q.Com1_2 connection) {
        switch (version) {
            case 0: {
                final q.Com1_2 _db;
                _db = connection;
                com.bumptech.glide.com4_2.final_("PRAGMA foreign_keys = ON", _db);
                ((AppDatabase_Impl) database).internalInitInvalidationTracker(_db);
            }
            break;
            case 1: {
                final q.Com1_2 _db_1;
                _db_1 = connection;
                // The same order as the app branch, with the cast to NotificationDatabase_Impl.
                com.bumptech.glide.com4_2.final_("PRAGMA foreign_keys = ON", _db_1);
                ((NotificationDatabase_Impl) database).internalInitInvalidationTracker(_db_1);
            }
            break;
            // Only the tracker initialization runs here. The cast relies on version 2 having been
            // set by the PreferenceDatabase_Impl constructor.
            default: {
                ((PreferenceDatabase_Impl) database).internalInitInvalidationTracker(connection);
            }
            break;
        }
    }

    @Override
    public final void onPostMigrate(q.Com1_2 connection) {
        int delegateType = version;
    }

    /**
     * All three branches make the same call with the connection, so the outcome does not depend on
     * version.
     */
    @Override
    public final void onPreMigrate(q.Com1_2 connection) {
        switch (version) {
            case 0: {
                androidx.room.util.Com1_2.finally_(connection);
            }
            break;
            case 1: {
                androidx.room.util.Com1_2.finally_(connection);
            }
            break;
            default: {
                androidx.room.util.Com1_2.finally_(connection);
            }
            break;
        }

    }

    /**
     * The app database check lives in validateMainSchema, while the notification and preference
     * checks are inline and follow the same rules. The first table that differs returns false with
     * an expected and found message; true with a null message comes only when every table matches.
     */
    @Override
    public final i0_2 onValidateSchema(q.Com1_2 connection) {
        int delegateType = version;
        switch (delegateType) {
            case 0:
                return this.validateMainSchema(connection);
            case 1:  {
                // Counting id through _order in the hh_notification_group CREATE TABLE statement
                // gives 34 columns, the capacity here.
                final HashMap _columnsHhNotificationGroup = new HashMap(34);
                lpt2 _column;
                lpt5 _info;
                _column = new lpt2(1, "id", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("id", _column);
                _column = new lpt2(0, "name", "TEXT", null, true, 1);
                _columnsHhNotificationGroup.put("name", _column);
                _column = new lpt2(0, "monitoring", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("monitoring", _column);
                _column = new lpt2(0, "alert", "TEXT", null, true, 1);
                _columnsHhNotificationGroup.put("alert", _column);
                _column = new lpt2(0, "text_app_name", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_app_name", _column);
                _column = new lpt2(0, "text_name", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_name", _column);
                _column = new lpt2(0, "text_title", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_title", _column);
                _column = new lpt2(0, "text_content", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_content", _column);
                _column = new lpt2(0, "text_big_content", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_big_content", _column);
                _column = new lpt2(0, "text_content_size", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("text_content_size", _column);
                _column = new lpt2(0, "display_time", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("display_time", _column);
                // The "0" default matches DEFAULT 0 on vibration_times. The other numeric columns
                // have no default and pass null.
                _column = new lpt2(0, "vibration_times", "INTEGER", "0", true, 1);
                _columnsHhNotificationGroup.put("vibration_times", _column);
                _column = new lpt2(0, "immediate", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("immediate", _column);
                _column = new lpt2(0, "connecting", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("connecting", _column);
                _column = new lpt2(0, "reminder", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("reminder", _column);
                _column = new lpt2(0, "ongoing", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("ongoing", _column);
                _column = new lpt2(0, "screen_off", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("screen_off", _column);
                _column = new lpt2(0, "repeat", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("repeat", _column);
                _column = new lpt2(0, "wakelock", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("wakelock", _column);
                // Text defaults keep their SQL quotes, "'AUTO'" rather than "AUTO", exactly as
                // written in DEFAULT 'AUTO'. Numeric defaults such as vibration_times use the bare
                // "0".
                _column = new lpt2(0, "group_display", "TEXT", "'AUTO'", true, 1);
                _columnsHhNotificationGroup.put("group_display", _column);
                _column = new lpt2(0, "group_order", "TEXT", "'NORMAL'", true, 1);
                _columnsHhNotificationGroup.put("group_order", _column);
                _column = new lpt2(0, "remove_device", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("remove_device", _column);
                _column = new lpt2(0, "remove_watch", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("remove_watch", _column);
                _column = new lpt2(0, "filter", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("filter", _column);
                _column = new lpt2(0, "filter_title", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("filter_title", _column);
                _column = new lpt2(0, "filter_content", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("filter_content", _column);
                _column = new lpt2(0, "filter_regex", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("filter_regex", _column);
                // filter_contains_text and filter_not_contains_text are the two nullable columns
                // of this table.
                _column = new lpt2(0, "filter_contains_text", "TEXT", null, false, 1);
                _columnsHhNotificationGroup.put("filter_contains_text", _column);
                _column = new lpt2(0, "filter_not_contains_text", "TEXT", null, false, 1);
                _columnsHhNotificationGroup.put("filter_not_contains_text", _column);
                _column = new lpt2(0, "correction", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("correction", _column);
                _column = new lpt2(0, "correction_title", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("correction_title", _column);
                _column = new lpt2(0, "correction_content", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("correction_content", _column);
                _column = new lpt2(0, "correction_regex", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("correction_regex", _column);
                _column = new lpt2(0, "_order", "INTEGER", null, true, 1);
                _columnsHhNotificationGroup.put("_order", _column);
                final HashSet _foreignKeysHhNotificationGroup = new HashSet(0);
                final HashSet _indicesHhNotificationGroup = new HashSet(1);
                // notification_group_ix_1 is not unique, so several groups may share a monitoring
                // and _order pair.
                _indicesHhNotificationGroup.add(new lpt4("notification_group_ix_1", Arrays.asList("monitoring", "_order"), Arrays.asList("ASC", "ASC"), false));
                _info = new lpt5("hh_notification_group", _columnsHhNotificationGroup, _foreignKeysHhNotificationGroup, _indicesHhNotificationGroup);
                final lpt5 _existingHhNotificationGroup;
                _existingHhNotificationGroup = androidx.room.util.Com1_2.implements_("hh_notification_group", connection);
                if (!_info.equals(_existingHhNotificationGroup)) {
                    return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_notification_group(hu.selronia.tibowa.db.NotificationGroupEntity).\n Expected:\n",
                            _info, "\n Found:\n", _existingHhNotificationGroup));
                }
                final HashMap _columnsHhNotification = new HashMap(4);
                _column = new lpt2(1, "id", "INTEGER", null, true, 1);
                _columnsHhNotification.put("id", _column);
                _column = new lpt2(0, "group_id", "INTEGER", null, true, 1);
                _columnsHhNotification.put("group_id", _column);
                _column = new lpt2(0, "package_name", "TEXT", null, true, 1);
                _columnsHhNotification.put("package_name", _column);
                _column = new lpt2(0, "_order", "INTEGER", null, true, 1);
                _columnsHhNotification.put("_order", _column);
                final HashSet _foreignKeysHhNotification = new HashSet(1);
                // The second argument is the delete action (CASCADE) and the third the update
                // action (NO ACTION), matching the FOREIGN KEY clause of hh_notification.
                _foreignKeysHhNotification.add(new lpt3("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                final HashSet _indicesHhNotification = new HashSet(1);
                // notification_ix_1 is not unique, so one group may list the same package_name
                // more than once.
                _indicesHhNotification.add(new lpt4("notification_ix_1", Arrays.asList("group_id", "package_name"), Arrays.asList("ASC", "ASC"), false));
                _info = new lpt5("hh_notification", _columnsHhNotification, _foreignKeysHhNotification, _indicesHhNotification);
                final lpt5 _existingHhNotification;
                _existingHhNotification = androidx.room.util.Com1_2.implements_("hh_notification", connection);
                if (!_info.equals(_existingHhNotification)) {
                    return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_notification(hu.selronia.tibowa.db.NotificationEntity).\n Expected:\n",
                            _info, "\n Found:\n", _existingHhNotification));
                }
                final HashMap _columnsHhNotificationCorrection = new HashMap(4);
                _column = new lpt2(1, "id", "INTEGER", null, true, 1);
                _columnsHhNotificationCorrection.put("id", _column);
                _column = new lpt2(0, "group_id", "INTEGER", null, true, 1);
                _columnsHhNotificationCorrection.put("group_id", _column);
                // find and replace are both nullable, so a correction row may have either one
                // missing.
                _column = new lpt2(0, "find", "TEXT", null, false, 1);
                _columnsHhNotificationCorrection.put("find", _column);
                _column = new lpt2(0, "replace", "TEXT", null, false, 1);
                _columnsHhNotificationCorrection.put("replace", _column);
                final HashSet _foreignKeysHhNotificationCorrection = new HashSet(1);
                // Same parent, key and actions as the hh_notification foreign key above.
                _foreignKeysHhNotificationCorrection.add(new lpt3("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                final HashSet _indicesHhNotificationCorrection = new HashSet(1);
                _indicesHhNotificationCorrection.add(new lpt4("notification_correction_ix_1", Arrays.asList("group_id"), Arrays.asList("ASC"), false));
                _info = new lpt5("hh_notification_correction", _columnsHhNotificationCorrection, _foreignKeysHhNotificationCorrection, _indicesHhNotificationCorrection);
                final lpt5 _existingHhNotificationCorrection;
                _existingHhNotificationCorrection = androidx.room.util.Com1_2.implements_("hh_notification_correction", connection);
                if (!_info.equals(_existingHhNotificationCorrection)) {
                    return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_notification_correction(hu.selronia.tibowa.db.NotificationCorrectionEntity).\n Expected:\n",
                            _info, "\n Found:\n", _existingHhNotificationCorrection));
                }
                // Reached only after all three notification tables match.
                return new i0_2(true, null);
            }
            default: {
                // Six columns. key carries the leading 1 as the primary key, and value_text is the
                // only nullable column.
                final HashMap _columnsHhPreference = new HashMap(6);
                lpt2 _column;
                lpt5 _info;
                _column = new lpt2(1, "key", "TEXT", null, true, 1);
                _columnsHhPreference.put("key", _column);
                _column = new lpt2(0, "type", "TEXT", null, true, 1);
                _columnsHhPreference.put("type", _column);
                _column = new lpt2(0, "value_text", "TEXT", null, false, 1);
                _columnsHhPreference.put("value_text", _column);
                _column = new lpt2(0, "value_integer", "INTEGER", null, true, 1);
                _columnsHhPreference.put("value_integer", _column);
                _column = new lpt2(0, "value_real", "REAL", null, true, 1);
                _columnsHhPreference.put("value_real", _column);
                _column = new lpt2(0, "value_boolean", "INTEGER", null, true, 1);
                _columnsHhPreference.put("value_boolean", _column);
                final HashSet _foreignKeysHhPreference = new HashSet(0);
                // Capacity 0 with nothing added. The expected shape lists no indices, matching
                // createAllTables, which creates none for hh_preference.
                final HashSet _indicesHhPreference = new HashSet(0);
                _info = new lpt5("hh_preference", _columnsHhPreference, _foreignKeysHhPreference, _indicesHhPreference);
                final lpt5 _existingHhPreference;
                _existingHhPreference = androidx.room.util.Com1_2.implements_("hh_preference", connection);
                if (!_info.equals(_existingHhPreference)) {
                    return new i0_2(false, androidx.media3.exoplayer.hls.con_2.interface_("hh_preference(hu.selronia.tibowa.db.PreferenceEntity).\n Expected:\n",
                            _info, "\n Found:\n", _existingHhPreference));
                }
                // Reached only when hh_preference matches.
                return new i0_2(true, null);
            }
        }
    }
}
