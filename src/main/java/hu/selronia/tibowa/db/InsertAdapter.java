/*
 * Builds the SQL insert statements and parameter bindings for many Room tables from one adapter
 * class, choosing the table by an integer fixed at construction. Room's EntityInsertAdapter base
 * prepares a statement from createQuery and then calls bind to fill its placeholders from an
 * entity object. For that to work, each case number in bind must match the same case number in
 * createQuery: the same entity type and the same column order. Indexes 0 to 17 each select one
 * table and conflict strategy. Any other index falls through to the hh_preference statement in
 * both methods, so 18, -1 or 99 all write preferences.
 */
package hu.selronia.tibowa.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * One instance serves one table and conflict mode for its whole life, because tableIndex is final
 * and both overridden methods switch on it. Separate tables need separate instances built with
 * different indexes.
 */
public final class InsertAdapter extends EntityInsertAdapter {
    /**
     * Returns the INSERT text for the current tableIndex. Every case returns directly, so there is
     * no fall-through between cases. Any index without a case reaches the final return after the
     * switch. Except for the preference statement, each statement wraps the first placeholder in
     * nullif(?, 0). An id bound as 0 is therefore inserted as NULL, while an id of 5 stays 5. With
     * an INTEGER PRIMARY KEY column, SQLite then picks a fresh rowid for the NULL.
     */
    @Override
    public final String createQuery() {
        // The number of ? marks in each string must equal the number of bind calls in the matching
        // bind case; for example, case 0 lists 13 columns and bind case 0 fills positions 1 to 13.
        switch (tableIndex) {
            case 0:
                // OR IGNORE makes SQLite skip a row whose key or unique constraint clashes with an
                // existing row, without raising an error, so an existing alarm is left unchanged.
                return "INSERT OR IGNORE INTO `hh_alarm` (`id`,`enabled`,`time`,`device_id`,`name`,`enable_bluetooth`,`day_sunday`,`day_monday`,`day_tuesday`,`day_wednesday`,`day_thursday`,`day_friday`,`day_saturday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Same table and columns as case 0. OR REPLACE instead deletes the clashing row
                // and inserts the new one, so index 1 overwrites an alarm that index 0 would leave
                // alone.
                return "INSERT OR REPLACE INTO `hh_alarm` (`id`,`enabled`,`time`,`device_id`,`name`,`enable_bluetooth`,`day_sunday`,`day_monday`,`day_tuesday`,`day_wednesday`,`day_thursday`,`day_friday`,`day_saturday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Reminders carry 16 columns. Only inserts that do not clash are kept, because of
                // OR IGNORE.
                return "INSERT OR IGNORE INTO `hh_reminder` (`id`,`enabled`,`type`,`time_start`,`time_end`,`repeat_interval`,`device_ids`,`name`,`notification`,`day_sunday`,`day_monday`,`day_tuesday`,`day_wednesday`,`day_thursday`,`day_friday`,`day_saturday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Do-not-disturb rows have 15 columns, including three enable flags before the
                // seven weekday flags.
                return "INSERT OR IGNORE INTO `hh_dnd` (`id`,`enabled`,`time_start`,`time_end`,`name`,`enable_call`,`enable_notification`,`enable_bluetooth`,`day_sunday`,`day_monday`,`day_tuesday`,`day_wednesday`,`day_thursday`,`day_friday`,`day_saturday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // The `_order` column name is backquoted like every other name here, and bind case
                // 4 fills it from getOrder at position 5.
                return "INSERT OR REPLACE INTO `hh_contact` (`id`,`name`,`phone_number`,`lookup_key`,`_order`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                // The widest statement here, with 33 columns. Positions 12 to 16, 23 to 25 and 28
                // are bound as doubles and the rest as integers or text, so keep this column order
                // in step with bind case 5.
                return "INSERT OR REPLACE INTO `hh_weather` (`id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`type`,`city_id`,`city_name`,`location_latitude`,`location_longitude`,`temperature`,`temperature_min`,`temperature_max`,`humidity`,`weather_id`,`condition_id`,`condition_main`,`condition_description`,`clouds_all`,`wind_speed`,`wind_deg`,`precip_rain_value`,`precip_rain_unit`,`precip_rain_probability`,`precip_snow_value`,`precip_snow_unit`,`precip_snow_probability`,`sun_rise`,`sun_set`,`uv_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Four columns. A battery row with a clashing key is replaced rather than kept.
                return "INSERT OR REPLACE INTO `hh_battery` (`id`,`state`,`time`,`level`) VALUES (nullif(?, 0),?,?,?)";
            case 7:
                // Pulse and blood oxygen share the same ten-column layout, ending with the
                // `_synchronized` flag.
                return "INSERT OR REPLACE INTO `hh_pulse` (`id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`value`,`_synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `hh_blood_oxygen` (`id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`value`,`_synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 9:
                // Blood pressure stores two readings, systolic then diastolic, before the flag, so
                // it needs 11 placeholders instead of 10.
                return "INSERT OR REPLACE INTO `hh_blood_pressure` (`id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`value_systolic`,`value_diastolic`,`_synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `hh_activity` (`id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`value`,`distance`,`calorie`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // A sleep row stores a start and end time instead of hour and minute. Its detail
                // rows in hh_sleep_value point back to it through sleep_id.
                return "INSERT OR REPLACE INTO `hh_sleep` (`id`,`time`,`year`,`week`,`month`,`day`,`time_start`,`time_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `hh_sleep_value` (`id`,`sleep_id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`value`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // Workout rows hold totals and heart-rate min, max and average. Their detail rows
                // go to hh_workout_value and reference them through workout_id.
                return "INSERT OR REPLACE INTO `hh_workout` (`id`,`time`,`year`,`week`,`month`,`day`,`time_start`,`time_end`,`type`,`step`,`distance`,`calorie`,`heart_rate_min`,`heart_rate_max`,`heart_rate_avg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `hh_workout_value` (`id`,`workout_id`,`time`,`year`,`week`,`month`,`day`,`hour`,`minute`,`type`,`value`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                // 34 columns, the largest IGNORE statement. An existing group with the same key is
                // not overwritten by this index.
                return "INSERT OR IGNORE INTO `hh_notification_group` (`id`,`name`,`monitoring`,`alert`,`text_app_name`,`text_name`,`text_title`,`text_content`,`text_big_content`,`text_content_size`,`display_time`,`vibration_times`,`immediate`,`connecting`,`reminder`,`ongoing`,`screen_off`,`repeat`,`wakelock`,`group_display`,`group_order`,`remove_device`,`remove_watch`,`filter`,`filter_title`,`filter_content`,`filter_regex`,`filter_contains_text`,`filter_not_contains_text`,`correction`,`correction_title`,`correction_content`,`correction_regex`,`_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                // Links a package name to a group through group_id, with its own `_order`.
                return "INSERT OR IGNORE INTO `hh_notification` (`id`,`group_id`,`package_name`,`_order`) VALUES (nullif(?, 0),?,?,?)";
            case 17:
                // Find and replace text pairs belonging to a group, kept only when no clash
                // occurs.
                return "INSERT OR IGNORE INTO `hh_notification_correction` (`id`,`group_id`,`find`,`replace`) VALUES (nullif(?, 0),?,?,?)";
        }
        // The default statement for any index not handled above. Unlike all the others, its first
        // column, `key`, has no nullif and is bound as text. OR REPLACE means writing an existing
        // key swaps in the new row.
        return "INSERT OR REPLACE INTO `hh_preference` (`key`,`type`,`value_text`,`value_integer`,`value_real`,`value_boolean`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Copies one entity's fields into the prepared statement's placeholders, which are numbered
     * from 1. The cast in each case throws ClassCastException if value is not the type that
     * tableIndex expects. Nullable strings go through bindNull or bindText. Booleans are stored as
     * 1 or 0. The id is bound as-is, and the nullif in the SQL turns 0 into NULL.
     */
    @Override
    public final void bind(SQLiteStatement stmt, Object value) {
        // This switch must list the same cases as the one in createQuery. If an index is added to
        // only one of them, that index gets the preference SQL or the preference binding while the
        // other method uses a different table.
        switch (tableIndex) {
            case 0:
                // Each case casts once and reads every field in column order. Each case ends in
                // return because falling into the next case would recast the same object to a
                // different entity type.
                AlarmEntity alarmEntity = (AlarmEntity) value;
                stmt.bindLong(1, alarmEntity.getId());
                // True is bound as 1 and false as 0, the usual SQLite boolean encoding.
                stmt.bindLong(2, alarmEntity.isEnabled() ? 1L : 0L);
                stmt.bindLong(3, alarmEntity.getTime());
                stmt.bindLong(4, alarmEntity.getDeviceId());
                // A null name is written as SQL NULL instead of being passed to bindText.
                if (alarmEntity.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, alarmEntity.getName());
                }
                stmt.bindLong(6, alarmEntity.isEnableBluetooth() ? 1L : 0L);
                stmt.bindLong(7, alarmEntity.isDaySunday() ? 1L : 0L);
                stmt.bindLong(8, alarmEntity.isDayMonday() ? 1L : 0L);
                stmt.bindLong(9, alarmEntity.isDayTuesday() ? 1L : 0L);
                stmt.bindLong(10, alarmEntity.isDayWednesday() ? 1L : 0L);
                stmt.bindLong(11, alarmEntity.isDayThursday() ? 1L : 0L);
                stmt.bindLong(12, alarmEntity.isDayFriday() ? 1L : 0L);
                stmt.bindLong(13, alarmEntity.isDaySaturday() ? 1L : 0L);
                return;
            case 1:
                // Index 1 shares the column list with index 0, so the bindings are identical. Only
                // the conflict clause in the SQL differs.
                AlarmEntity alarmEntity2 = (AlarmEntity) value;
                stmt.bindLong(1, alarmEntity2.getId());
                stmt.bindLong(2, alarmEntity2.isEnabled() ? 1L : 0L);
                stmt.bindLong(3, alarmEntity2.getTime());
                stmt.bindLong(4, alarmEntity2.getDeviceId());
                if (alarmEntity2.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, alarmEntity2.getName());
                }
                stmt.bindLong(6, alarmEntity2.isEnableBluetooth() ? 1L : 0L);
                stmt.bindLong(7, alarmEntity2.isDaySunday() ? 1L : 0L);
                stmt.bindLong(8, alarmEntity2.isDayMonday() ? 1L : 0L);
                stmt.bindLong(9, alarmEntity2.isDayTuesday() ? 1L : 0L);
                stmt.bindLong(10, alarmEntity2.isDayWednesday() ? 1L : 0L);
                stmt.bindLong(11, alarmEntity2.isDayThursday() ? 1L : 0L);
                stmt.bindLong(12, alarmEntity2.isDayFriday() ? 1L : 0L);
                stmt.bindLong(13, alarmEntity2.isDaySaturday() ? 1L : 0L);
                return;
            case 2:
                ReminderEntity reminderEntity = (ReminderEntity) value;
                stmt.bindLong(1, reminderEntity.getId());
                stmt.bindLong(2, reminderEntity.isEnabled() ? 1L : 0L);
                // The reminder type is stored as text and may be NULL.
                if (reminderEntity.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, reminderEntity.getType());
                }
                stmt.bindLong(4, reminderEntity.getTimeStart());
                stmt.bindLong(5, reminderEntity.getTimeEnd());
                stmt.bindLong(6, reminderEntity.getRepeatInterval());
                // Device ids are stored together in one text column rather than as a list of rows.
                if (reminderEntity.getDeviceIds() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindText(7, reminderEntity.getDeviceIds());
                }
                if (reminderEntity.getName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindText(8, reminderEntity.getName());
                }
                // Position 9 is the notification flag. The seven weekday flags follow at 10 to 16,
                // Sunday first.
                stmt.bindLong(9, reminderEntity.isNotification() ? 1L : 0L);
                stmt.bindLong(10, reminderEntity.isDaySunday() ? 1L : 0L);
                stmt.bindLong(11, reminderEntity.isDayMonday() ? 1L : 0L);
                stmt.bindLong(12, reminderEntity.isDayTuesday() ? 1L : 0L);
                stmt.bindLong(13, reminderEntity.isDayWednesday() ? 1L : 0L);
                stmt.bindLong(14, reminderEntity.isDayThursday() ? 1L : 0L);
                stmt.bindLong(15, reminderEntity.isDayFriday() ? 1L : 0L);
                stmt.bindLong(16, reminderEntity.isDaySaturday() ? 1L : 0L);
                return;
            case 3:
                DndEntity dndEntity = (DndEntity) value;
                stmt.bindLong(1, dndEntity.getId());
                stmt.bindLong(2, dndEntity.isEnabled() ? 1L : 0L);
                stmt.bindLong(3, dndEntity.getTimeStart());
                stmt.bindLong(4, dndEntity.getTimeEnd());
                if (dndEntity.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, dndEntity.getName());
                }
                // Positions 6 to 8 are the call, notification and bluetooth flags, in the same
                // order as the column list.
                stmt.bindLong(6, dndEntity.isEnableCall() ? 1L : 0L);
                stmt.bindLong(7, dndEntity.isEnableNotification() ? 1L : 0L);
                stmt.bindLong(8, dndEntity.isEnableBluetooth() ? 1L : 0L);
                stmt.bindLong(9, dndEntity.isDaySunday() ? 1L : 0L);
                stmt.bindLong(10, dndEntity.isDayMonday() ? 1L : 0L);
                stmt.bindLong(11, dndEntity.isDayTuesday() ? 1L : 0L);
                stmt.bindLong(12, dndEntity.isDayWednesday() ? 1L : 0L);
                stmt.bindLong(13, dndEntity.isDayThursday() ? 1L : 0L);
                stmt.bindLong(14, dndEntity.isDayFriday() ? 1L : 0L);
                stmt.bindLong(15, dndEntity.isDaySaturday() ? 1L : 0L);
                return;
            case 4:
                ContactEntity contactEntity = (ContactEntity) value;
                // Contacts use getters. The weather case and most of the health cases read public
                // fields directly.
                stmt.bindLong(1, contactEntity.getId());
                if (contactEntity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, contactEntity.getName());
                }
                if (contactEntity.getPhoneNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, contactEntity.getPhoneNumber());
                }
                if (contactEntity.getLookupKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, contactEntity.getLookupKey());
                }
                // The last placeholder, 5, is the `_order` column.
                stmt.bindLong(5, contactEntity.getOrder());
                return;
            case 5:
                // Position 1 is the id, then the time and its split-out parts: year, week, month,
                // day, hour and minute at positions 3 to 8.
                WeatherEntry weatherEntry = (WeatherEntry) value;
                stmt.bindLong(1, weatherEntry.id);
                stmt.bindLong(2, weatherEntry.time);
                stmt.bindLong(3, weatherEntry.year);
                stmt.bindLong(4, weatherEntry.week);
                stmt.bindLong(5, weatherEntry.month);
                stmt.bindLong(6, weatherEntry.day);
                stmt.bindLong(7, weatherEntry.hour);
                stmt.bindLong(8, weatherEntry.minute);
                if (weatherEntry.type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindText(9, weatherEntry.type);
                }
                stmt.bindLong(10, weatherEntry.cityId);
                if (weatherEntry.cityName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindText(11, weatherEntry.cityName);
                }
                // double values take the value first, then the index
                stmt.bindDouble(12, weatherEntry.locationLatitude);
                // Positions 12 to 16 take latitude, longitude, then current, minimum and maximum
                // temperature. The field temperatureCurrent fills the column named `temperature`.
                stmt.bindDouble(13, weatherEntry.locationLongitude);
                stmt.bindDouble(14, weatherEntry.temperatureCurrent);
                stmt.bindDouble(15, weatherEntry.temperatureMin);
                stmt.bindDouble(16, weatherEntry.temperatureMax);
                // Humidity, weather id and condition id are written as integers at positions 17 to
                // 19.
                stmt.bindLong(17, weatherEntry.humidity);
                stmt.bindLong(18, weatherEntry.weatherId);
                stmt.bindLong(19, weatherEntry.conditionId);
                if (weatherEntry.conditionMain == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindText(20, weatherEntry.conditionMain);
                }
                if (weatherEntry.conditionDescription == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindText(21, weatherEntry.conditionDescription);
                }
                stmt.bindLong(22, weatherEntry.cloudsAll);
                // Wind speed and direction are doubles. Each precipitation kind then follows as a
                // value (double), a unit (nullable text) and a probability (integer), first rain
                // at 25 to 27 and then snow at 28 to 30.
                stmt.bindDouble(23, weatherEntry.windSpeed);
                stmt.bindDouble(24, weatherEntry.windDeg);
                stmt.bindDouble(25, weatherEntry.rainValue);
                if (weatherEntry.rainUnit == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindText(26, weatherEntry.rainUnit);
                }
                stmt.bindLong(27, weatherEntry.rainProbability);
                stmt.bindDouble(28, weatherEntry.snowValue);
                if (weatherEntry.snowUnit == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindText(29, weatherEntry.snowUnit);
                }
                stmt.bindLong(30, weatherEntry.snowProbability);
                // Sunrise, sunset and UV index close the list at positions 31 to 33, matching the
                // last three columns.
                stmt.bindLong(31, weatherEntry.sunRise);
                stmt.bindLong(32, weatherEntry.sunSet);
                stmt.bindLong(33, weatherEntry.uvIndex);
                return;
            case 6:
                // Battery rows bind four integers: id, state, time and level, in that order.
                BatteryEntity batteryEntity = (BatteryEntity) value;
                stmt.bindLong(1, batteryEntity.id);
                stmt.bindLong(2, batteryEntity.state);
                stmt.bindLong(3, batteryEntity.time);
                stmt.bindLong(4, batteryEntity.level);
                return;
            case 7:
                PulseEntity pulseEntity = (PulseEntity) value;
                stmt.bindLong(1, pulseEntity.id);
                stmt.bindLong(2, pulseEntity.time);
                stmt.bindLong(3, pulseEntity.year);
                stmt.bindLong(4, pulseEntity.week);
                stmt.bindLong(5, pulseEntity.month);
                stmt.bindLong(6, pulseEntity.day);
                stmt.bindLong(7, pulseEntity.hour);
                stmt.bindLong(8, pulseEntity.minute);
                stmt.bindLong(9, pulseEntity.value);
                // The field synchronizedFlag maps to the `_synchronized` column as 1 or 0.
                stmt.bindLong(10, pulseEntity.synchronizedFlag ? 1L : 0L);
                return;
            case 8:
                BloodOxygenEntity bloodOxygenEntity = (BloodOxygenEntity) value;
                stmt.bindLong(1, bloodOxygenEntity.id);
                stmt.bindLong(2, bloodOxygenEntity.time);
                stmt.bindLong(3, bloodOxygenEntity.year);
                stmt.bindLong(4, bloodOxygenEntity.week);
                stmt.bindLong(5, bloodOxygenEntity.month);
                stmt.bindLong(6, bloodOxygenEntity.day);
                stmt.bindLong(7, bloodOxygenEntity.hour);
                stmt.bindLong(8, bloodOxygenEntity.minute);
                stmt.bindLong(9, bloodOxygenEntity.value);
                // The same column in hh_blood_oxygen is filled from a field named isSynchronized.
                stmt.bindLong(10, bloodOxygenEntity.isSynchronized ? 1L : 0L);
                return;
            case 9:
                BloodPressureEntity bloodPressureEntity = (BloodPressureEntity) value;
                stmt.bindLong(1, bloodPressureEntity.id);
                stmt.bindLong(2, bloodPressureEntity.time);
                stmt.bindLong(3, bloodPressureEntity.year);
                stmt.bindLong(4, bloodPressureEntity.week);
                stmt.bindLong(5, bloodPressureEntity.month);
                stmt.bindLong(6, bloodPressureEntity.day);
                stmt.bindLong(7, bloodPressureEntity.hour);
                stmt.bindLong(8, bloodPressureEntity.minute);
                stmt.bindLong(9, bloodPressureEntity.valueSystolic);
                stmt.bindLong(10, bloodPressureEntity.valueDiastolic);
                // Here the flag comes from the field synced and lands at position 11, because this
                // table stores two readings.
                stmt.bindLong(11, bloodPressureEntity.synced ? 1L : 0L);
                return;
            case 10:
                ActivityEntity activityEntity = (ActivityEntity) value;
                stmt.bindLong(1, activityEntity.id);
                // The field timestamp fills the column named `time`.
                stmt.bindLong(2, activityEntity.timestamp);
                stmt.bindLong(3, activityEntity.year);
                stmt.bindLong(4, activityEntity.week);
                stmt.bindLong(5, activityEntity.month);
                stmt.bindLong(6, activityEntity.day);
                stmt.bindLong(7, activityEntity.hour);
                stmt.bindLong(8, activityEntity.minute);
                stmt.bindLong(9, activityEntity.value);
                // Distance and calorie are written as integers at positions 10 and 11.
                stmt.bindLong(10, activityEntity.distance);
                stmt.bindLong(11, activityEntity.calorie);
                return;
            case 11:
                SleepEntity sleepEntity = (SleepEntity) value;
                stmt.bindLong(1, sleepEntity.id);
                stmt.bindLong(2, sleepEntity.time);
                stmt.bindLong(3, sleepEntity.year);
                stmt.bindLong(4, sleepEntity.week);
                stmt.bindLong(5, sleepEntity.month);
                stmt.bindLong(6, sleepEntity.day);
                // Start and end times take positions 7 and 8, where other tables put hour and
                // minute.
                stmt.bindLong(7, sleepEntity.timeStart);
                stmt.bindLong(8, sleepEntity.timeEnd);
                return;
            case 12:
                SleepValueEntity sleepValueEntity = (SleepValueEntity) value;
                stmt.bindLong(1, sleepValueEntity.id);
                // The parent sleep id goes at position 2, before the time fields, matching the
                // column list.
                stmt.bindLong(2, sleepValueEntity.sleepId);
                stmt.bindLong(3, sleepValueEntity.time);
                stmt.bindLong(4, sleepValueEntity.year);
                stmt.bindLong(5, sleepValueEntity.week);
                stmt.bindLong(6, sleepValueEntity.month);
                stmt.bindLong(7, sleepValueEntity.day);
                stmt.bindLong(8, sleepValueEntity.hour);
                stmt.bindLong(9, sleepValueEntity.minute);
                // Unlike the numeric value in the pulse and activity tables, a sleep value is text
                // and may be NULL.
                if (sleepValueEntity.value == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindText(10, sleepValueEntity.value);
                }
                // Duration is the final placeholder, 11.
                stmt.bindLong(11, sleepValueEntity.duration);
                return;
            case 13:
                WorkoutEntity workoutEntity = (WorkoutEntity) value;
                stmt.bindLong(1, workoutEntity.id);
                stmt.bindLong(2, workoutEntity.time);
                stmt.bindLong(3, workoutEntity.year);
                stmt.bindLong(4, workoutEntity.week);
                stmt.bindLong(5, workoutEntity.month);
                stmt.bindLong(6, workoutEntity.day);
                stmt.bindLong(7, workoutEntity.timeStart);
                stmt.bindLong(8, workoutEntity.timeEnd);
                // The workout type is nullable text at position 9. Step count, distance, calories
                // and the three heart-rate figures follow as integers.
                if (workoutEntity.type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindText(9, workoutEntity.type);
                }
                stmt.bindLong(10, workoutEntity.step);
                stmt.bindLong(11, workoutEntity.distance);
                stmt.bindLong(12, workoutEntity.calorie);
                stmt.bindLong(13, workoutEntity.heartRateMin);
                stmt.bindLong(14, workoutEntity.heartRateMax);
                stmt.bindLong(15, workoutEntity.heartRateAvg);
                return;
            case 14:
                WorkoutValueEntity workoutValueEntity = (WorkoutValueEntity) value;
                stmt.bindLong(1, workoutValueEntity.id);
                // The parent workout id comes second, as sleepId does for sleep values.
                stmt.bindLong(2, workoutValueEntity.workoutId);
                stmt.bindLong(3, workoutValueEntity.time);
                stmt.bindLong(4, workoutValueEntity.year);
                stmt.bindLong(5, workoutValueEntity.week);
                stmt.bindLong(6, workoutValueEntity.month);
                stmt.bindLong(7, workoutValueEntity.day);
                stmt.bindLong(8, workoutValueEntity.hour);
                stmt.bindLong(9, workoutValueEntity.minute);
                // The type is nullable text at 10, then the integer value and duration at 11 and
                // 12.
                if (workoutValueEntity.type == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindText(10, workoutValueEntity.type);
                }
                stmt.bindLong(11, workoutValueEntity.value);
                stmt.bindLong(12, workoutValueEntity.duration);
                return;
            case 15:
                // All 34 placeholders are filled in the order of the column list. Mixing up two
                // adjacent boolean flags here would not fail, but it would store each flag in the
                // other's column.
                NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) value;
                stmt.bindLong(1, notificationGroupEntity.getId());
                if (notificationGroupEntity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, notificationGroupEntity.getName());
                }
                stmt.bindLong(3, notificationGroupEntity.isMonitoring() ? 1L : 0L);
                if (notificationGroupEntity.getAlert() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, notificationGroupEntity.getAlert());
                }
                // Positions 5 to 9 choose which text parts are included, each stored as 1 or 0.
                stmt.bindLong(5, notificationGroupEntity.isTextAppName() ? 1L : 0L);
                stmt.bindLong(6, notificationGroupEntity.isTextName() ? 1L : 0L);
                stmt.bindLong(7, notificationGroupEntity.isTextTitle() ? 1L : 0L);
                stmt.bindLong(8, notificationGroupEntity.isTextContent() ? 1L : 0L);
                stmt.bindLong(9, notificationGroupEntity.isTextBigContent() ? 1L : 0L);
                // Content size, display time and vibration times are integers, unlike the boolean
                // flags around them.
                stmt.bindLong(10, notificationGroupEntity.getTextContentSize());
                stmt.bindLong(11, notificationGroupEntity.getDisplayTime());
                stmt.bindLong(12, notificationGroupEntity.getVibrationTimes());
                stmt.bindLong(13, notificationGroupEntity.isImmediate() ? 1L : 0L);
                stmt.bindLong(14, notificationGroupEntity.isConnecting() ? 1L : 0L);
                stmt.bindLong(15, notificationGroupEntity.isReminder() ? 1L : 0L);
                stmt.bindLong(16, notificationGroupEntity.isOngoing() ? 1L : 0L);
                stmt.bindLong(17, notificationGroupEntity.isScreenOff() ? 1L : 0L);
                // Repeat is an integer, placed between the screen-off and wakelock flags.
                stmt.bindLong(18, notificationGroupEntity.getRepeat());
                stmt.bindLong(19, notificationGroupEntity.isWakelock() ? 1L : 0L);
                // Group display and group order are nullable text at 20 and 21.
                if (notificationGroupEntity.getGroupDisplay() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindText(20, notificationGroupEntity.getGroupDisplay());
                }
                if (notificationGroupEntity.getGroupOrder() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindText(21, notificationGroupEntity.getGroupOrder());
                }
                stmt.bindLong(22, notificationGroupEntity.isRemoveDevice() ? 1L : 0L);
                stmt.bindLong(23, notificationGroupEntity.isRemoveWatch() ? 1L : 0L);
                // Filter flags take 24 to 27, and the two filter text fields take 28 and 29.
                stmt.bindLong(24, notificationGroupEntity.isFilter() ? 1L : 0L);
                stmt.bindLong(25, notificationGroupEntity.isFilterTitle() ? 1L : 0L);
                stmt.bindLong(26, notificationGroupEntity.isFilterContent() ? 1L : 0L);
                stmt.bindLong(27, notificationGroupEntity.isFilterRegex() ? 1L : 0L);
                if (notificationGroupEntity.getFilterContainsText() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindText(28, notificationGroupEntity.getFilterContainsText());
                }
                if (notificationGroupEntity.getFilterNotContainsText() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindText(29, notificationGroupEntity.getFilterNotContainsText());
                }
                // The four correction flags sit at 30 to 33, and the group's `_order` is last at
                // 34.
                stmt.bindLong(30, notificationGroupEntity.isCorrection() ? 1L : 0L);
                stmt.bindLong(31, notificationGroupEntity.isCorrectionTitle() ? 1L : 0L);
                stmt.bindLong(32, notificationGroupEntity.isCorrectionContent() ? 1L : 0L);
                stmt.bindLong(33, notificationGroupEntity.isCorrectionRegex() ? 1L : 0L);
                stmt.bindLong(34, notificationGroupEntity.getOrder());
                return;
            case 16:
                // Index 16 writes RuleEntry objects to hh_notification: id, group id, nullable
                // package name and order.
                RuleEntry ruleEntry = (RuleEntry) value;
                stmt.bindLong(1, ruleEntry.id);
                stmt.bindLong(2, ruleEntry.groupId);
                if (ruleEntry.packageName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, ruleEntry.packageName);
                }
                stmt.bindLong(4, ruleEntry.order);
                return;
            case 17:
                // Index 17 binds the group id and then the find and replace strings, either of
                // which may be NULL.
                NotificationCorrectionEntity notificationCorrectionEntity = (NotificationCorrectionEntity) value;
                stmt.bindLong(1, notificationCorrectionEntity.id);
                stmt.bindLong(2, notificationCorrectionEntity.groupId);
                if (notificationCorrectionEntity.find == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, notificationCorrectionEntity.find);
                }
                if (notificationCorrectionEntity.replace == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, notificationCorrectionEntity.replace);
                }
                return;
            default:
                // Reached for any tableIndex outside 0 to 17. The key and type are nullable text,
                // and no id column is bound.
                PreferenceEntity preferenceEntity = (PreferenceEntity) value;
                if (preferenceEntity.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, preferenceEntity.key);
                }
                if (preferenceEntity.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, preferenceEntity.type);
                }
                if (preferenceEntity.stringValue == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, preferenceEntity.stringValue);
                }
                // The integer, real and boolean columns are written on every call, whatever the
                // type field says. Fields that a preference does not use are stored with whatever
                // values the entity holds.
                stmt.bindLong(4, preferenceEntity.longValue);
                stmt.bindDouble(5, preferenceEntity.doubleValue);
                stmt.bindLong(6, preferenceEntity.booleanValue ? 1L : 0L);
                return;
        }
    }

    // Selects which table and conflict strategy this adapter writes to
    public final int tableIndex;

    /**
     * The index passed here chooses both the SQL and the binding for every later call. For
     * example, new InsertAdapter(1) replaces alarms, and new InsertAdapter(18) writes preferences.
     */
    public InsertAdapter(int i) {
        super();
        // The index is stored once and never changed afterwards.
        this.tableIndex = i;
    }
}
