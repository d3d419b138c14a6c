/*
 * Serves delete and update statements for many tables from one class, choosing which one by an
 * integer code fixed at construction. createQuery returns the SQL for the code, and bind fills
 * that SQL's placeholders from an entity whose class must match the code. Both methods switch on
 * the same field, so for each code the placeholder count in the SQL must equal the highest
 * position the matching binder writes. Codes 0 to 11, 16 and 17 delete one row by id, codes 12 to
 * 15 and 18 rewrite a whole row by id, and any other value deletes a preference by its key. An
 * entity of the wrong class makes the cast in its binder throw ClassCastException.
 */
package hu.selronia.tibowa.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntityStatementAdapter extends EntityDeleteOrUpdateAdapter {
    // Selects which table's delete or update statement this adapter serves
    public final int switching_field;
    /**
     * The code is final, so createQuery and bind on one instance keep agreeing on which table they
     * serve.
     */
    public EntityStatementAdapter(int value) {
        super();
        this.switching_field = value;
    }

    /**
     * Any value without its own case, such as 19 or -1, falls to the preference delete in the
     * default branch.
     */
    @Override
    public String createQuery() {
        switch (switching_field) {
            // Each delete form has a single placeholder, the row id.
            case  0: return "DELETE FROM `hh_battery` WHERE `id` = ?";
            case  1: return "DELETE FROM `hh_pulse` WHERE `id` = ?";
            case  2: return "DELETE FROM `hh_blood_oxygen` WHERE `id` = ?";
            case  3: return "DELETE FROM `hh_blood_pressure` WHERE `id` = ?";
            case  4: return "DELETE FROM `hh_activity` WHERE `id` = ?";
            case  5: return "DELETE FROM `hh_sleep` WHERE `id` = ?";
            case  6: return "DELETE FROM `hh_workout` WHERE `id` = ?";
            case  7: return "DELETE FROM `hh_workout_value` WHERE `id` = ?";
            case  8: return "DELETE FROM `hh_alarm` WHERE `id` = ?";
            case  9: return "DELETE FROM `hh_reminder` WHERE `id` = ?";
            case 10: return "DELETE FROM `hh_dnd` WHERE `id` = ?";
            case 11: return "DELETE FROM `hh_contact` WHERE `id` = ?";
            // Both `id = ?` in SET and the WHERE clause receive the same id, so the key is
            // rewritten unchanged. Four SET placeholders plus the WHERE make 5. Under SQLite's OR
            // REPLACE rule, rows whose uniqueness constraints the new values would break are
            // deleted before the update.
            case 12: return "UPDATE OR REPLACE `hh_battery` SET `id` = ?,`state` = ?,`time` = ?,`level` = ? WHERE `id` = ?";
            // Thirteen SET placeholders plus the WHERE make 14, the last position written by
            // bindAlarmRow.
            case 13: return "UPDATE OR REPLACE `hh_alarm` SET `id` = ?,`enabled` = ?,`time` = ?,`device_id` = ?,`name` = ?,`enable_bluetooth` = ?,`day_sunday` = ?,`day_monday` = ?,`day_tuesday` = ?,`day_wednesday` = ?,`day_thursday` = ?,`day_friday` = ?,`day_saturday` = ? WHERE `id` = ?";
            // Sixteen SET placeholders plus the WHERE make 17, matching bindReminderRow.
            case 14: return "UPDATE OR REPLACE `hh_reminder` SET `id` = ?,`enabled` = ?,`type` = ?,`time_start` = ?,`time_end` = ?,`repeat_interval` = ?,`device_ids` = ?,`name` = ?,`notification` = ?,`day_sunday` = ?,`day_monday` = ?,`day_tuesday` = ?,`day_wednesday` = ?,`day_thursday` = ?,`day_friday` = ?,`day_saturday` = ? WHERE `id` = ?";
            // Fifteen SET placeholders plus the WHERE make 16, matching bindDndRow.
            case 15: return "UPDATE OR REPLACE `hh_dnd` SET `id` = ?,`enabled` = ?,`time_start` = ?,`time_end` = ?,`name` = ?,`enable_call` = ?,`enable_notification` = ?,`enable_bluetooth` = ?,`day_sunday` = ?,`day_monday` = ?,`day_tuesday` = ?,`day_wednesday` = ?,`day_thursday` = ?,`day_friday` = ?,`day_saturday` = ? WHERE `id` = ?";
            case 16: return "DELETE FROM `hh_notification_group` WHERE `id` = ?";
            case 17: return "DELETE FROM `hh_notification` WHERE `id` = ?";
            // Thirty-four SET placeholders plus the WHERE id make 35, matching the highest
            // position bound in bindNotificationGroupRow.
            case 18: return "UPDATE OR REPLACE `hh_notification_group` SET `id` = ?,`name` = ?,`monitoring` = ?,`alert` = ?,`text_app_name` = ?,`text_name` = ?,`text_title` = ?,`text_content` = ?,`text_big_content` = ?,`text_content_size` = ?,`display_time` = ?,`vibration_times` = ?,`immediate` = ?,`connecting` = ?,`reminder` = ?,`ongoing` = ?,`screen_off` = ?,`repeat` = ?,`wakelock` = ?,`group_display` = ?,`group_order` = ?,`remove_device` = ?,`remove_watch` = ?,`filter` = ?,`filter_title` = ?,`filter_content` = ?,`filter_regex` = ?,`filter_contains_text` = ?,`filter_not_contains_text` = ?,`correction` = ?,`correction_title` = ?,`correction_content` = ?,`correction_regex` = ?,`_order` = ? WHERE `id` = ?";
            // Unlike every other delete here, this one matches on the text `key` column instead of
            // a numeric id.
            default: return "DELETE FROM `hh_preference` WHERE `key` = ?";
        }
    }

    /**
     * Mirrors createQuery case by case; changing a code in one switch but not the other would bind
     * one entity's fields into another table's SQL.
     */
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        switch (switching_field) {
            // Every delete binder writes position 1 only.
            case  0: bindBatteryId(statement, entity); break;
            case  1: bindPulseId(statement, entity); break;
            case  2: bindBloodOxygenId(statement, entity); break;
            case  3: bindBloodPressureId(statement, entity); break;
            case  4: bindActivityId(statement, entity); break;
            case  5: bindSleepId(statement, entity); break;
            case  6: bindWorkoutId(statement, entity); break;
            case  7: bindWorkoutValueId(statement, entity); break;
            case  8: bindAlarmId(statement, entity); break;
            case  9: bindReminderId(statement, entity); break;
            case 10: bindDndId(statement, entity); break;
            case 11: bindContactId(statement, entity); break;
            case 12: bindBatteryRow(statement, entity); break;
            case 13: bindAlarmRow(statement, entity); break;
            case 14: bindReminderRow(statement, entity); break;
            case 15: bindDndRow(statement, entity); break;
            case 16: bindNotificationGroupId(statement, entity); break;
            case 17: bindNotificationId(statement, entity); break;
            case 18: bindNotificationGroupRow(statement, entity); break;
            default: bindPreferenceKey(statement, entity); break;
        }
    }

    /**
     * Battery, pulse, blood oxygen, blood pressure, activity, sleep, workout and workout value
     * entities expose id as a field; the alarm, reminder, dnd, contact and notification group
     * binders call getId().
     */
    private void bindBatteryId(SQLiteStatement statement, Object entity) {
        BatteryEntity battery = (BatteryEntity) entity;
        statement.bindLong(1, battery.id);
    }

    private void bindPulseId(SQLiteStatement statement, Object entity) {
        PulseEntity pulse = (PulseEntity) entity;
        statement.bindLong(1, pulse.id);
    }

    private void bindBloodOxygenId(SQLiteStatement statement, Object entity) {
        BloodOxygenEntity bloodOxygen = (BloodOxygenEntity) entity;
        statement.bindLong(1, bloodOxygen.id);
    }

    private void bindBloodPressureId(SQLiteStatement statement, Object entity) {
        BloodPressureEntity bloodPressure = (BloodPressureEntity) entity;
        statement.bindLong(1, bloodPressure.id);
    }

    private void bindActivityId(SQLiteStatement statement, Object entity) {
        ActivityEntity activity = (ActivityEntity) entity;
        statement.bindLong(1, activity.id);
    }

    private void bindSleepId(SQLiteStatement statement, Object entity) {
        SleepEntity sleep = (SleepEntity) entity;
        statement.bindLong(1, sleep.id);
    }

    private void bindWorkoutId(SQLiteStatement statement, Object entity) {
        WorkoutEntity workout = (WorkoutEntity) entity;
        statement.bindLong(1, workout.id);
    }

    private void bindWorkoutValueId(SQLiteStatement statement, Object entity) {
        WorkoutValueEntity workoutValue = (WorkoutValueEntity) entity;
        statement.bindLong(1, workoutValue.id);
    }

    private void bindAlarmId(SQLiteStatement statement, Object entity) {
        AlarmEntity alarm = (AlarmEntity) entity;
        statement.bindLong(1, alarm.getId());
    }

    private void bindReminderId(SQLiteStatement statement, Object entity) {
        ReminderEntity reminder = (ReminderEntity) entity;
        statement.bindLong(1, reminder.getId());
    }

    private void bindDndId(SQLiteStatement statement, Object entity) {
        DndEntity dnd = (DndEntity) entity;
        statement.bindLong(1, dnd.getId());
    }

    private void bindContactId(SQLiteStatement statement, Object entity) {
        ContactEntity contact = (ContactEntity) entity;
        statement.bindLong(1, contact.getId());
    }

    /**
     * id is written twice: position 1 feeds `SET id` and position 5 feeds the WHERE clause that
     * picks the row.
     */
    private void bindBatteryRow(SQLiteStatement statement, Object entity) {
        BatteryEntity battery = (BatteryEntity) entity;
        statement.bindLong(1, battery.id);
        statement.bindLong(2, battery.state);
        statement.bindLong(3, battery.time);
        statement.bindLong(4, battery.level);
        statement.bindLong(5, battery.id);
    }

    private void bindAlarmRow(SQLiteStatement statement, Object entity) {
        AlarmEntity alarm = (AlarmEntity) entity;
        statement.bindLong(1, alarm.getId());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(2, alarm.isEnabled() ? 1L : 0L);
        statement.bindLong(3, alarm.getTime());
        statement.bindLong(4, alarm.getDeviceId());
        // A null name is bound as SQL NULL rather than being passed to bindText.
        if (alarm.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, alarm.getName());
        }

        statement.bindLong(6, alarm.isEnableBluetooth() ? 1L : 0L);
        statement.bindLong(7, alarm.isDaySunday() ? 1L : 0L);
        statement.bindLong(8, alarm.isDayMonday() ? 1L : 0L);
        statement.bindLong(9, alarm.isDayTuesday() ? 1L : 0L);
        statement.bindLong(10, alarm.isDayWednesday() ? 1L : 0L);
        statement.bindLong(11, alarm.isDayThursday() ? 1L : 0L);
        statement.bindLong(12, alarm.isDayFriday() ? 1L : 0L);
        statement.bindLong(13, alarm.isDaySaturday() ? 1L : 0L);
        // Position 14 repeats the id for the WHERE clause.
        statement.bindLong(14, alarm.getId());
    }

    private void bindReminderRow(SQLiteStatement statement, Object entity) {
        ReminderEntity reminder = (ReminderEntity) entity;
        statement.bindLong(1, reminder.getId());
        statement.bindLong(2, reminder.isEnabled() ? 1L : 0L);
        // type, device_ids and name are nullable text; each becomes SQL NULL when its getter
        // returns null.
        if (reminder.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, reminder.getType());
        }

        statement.bindLong(4, reminder.getTimeStart());
        statement.bindLong(5, reminder.getTimeEnd());
        statement.bindLong(6, reminder.getRepeatInterval());
        // Device ids are stored as a single text value.
        if (reminder.getDeviceIds() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, reminder.getDeviceIds());
        }

        if (reminder.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, reminder.getName());
        }

        statement.bindLong(9, reminder.isNotification() ? 1L : 0L);
        statement.bindLong(10, reminder.isDaySunday() ? 1L : 0L);
        statement.bindLong(11, reminder.isDayMonday() ? 1L : 0L);
        statement.bindLong(12, reminder.isDayTuesday() ? 1L : 0L);
        statement.bindLong(13, reminder.isDayWednesday() ? 1L : 0L);
        statement.bindLong(14, reminder.isDayThursday() ? 1L : 0L);
        statement.bindLong(15, reminder.isDayFriday() ? 1L : 0L);
        statement.bindLong(16, reminder.isDaySaturday() ? 1L : 0L);
        // Position 17 repeats the id for the WHERE clause.
        statement.bindLong(17, reminder.getId());
    }

    private void bindDndRow(SQLiteStatement statement, Object entity) {
        DndEntity dnd = (DndEntity) entity;
        statement.bindLong(1, dnd.getId());
        statement.bindLong(2, dnd.isEnabled() ? 1L : 0L);
        statement.bindLong(3, dnd.getTimeStart());
        statement.bindLong(4, dnd.getTimeEnd());
        // A null name is written as SQL NULL.
        if (dnd.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, dnd.getName());
        }

        statement.bindLong(6, dnd.isEnableCall() ? 1L : 0L);
        statement.bindLong(7, dnd.isEnableNotification() ? 1L : 0L);
        statement.bindLong(8, dnd.isEnableBluetooth() ? 1L : 0L);
        statement.bindLong(9, dnd.isDaySunday() ? 1L : 0L);
        statement.bindLong(10, dnd.isDayMonday() ? 1L : 0L);
        statement.bindLong(11, dnd.isDayTuesday() ? 1L : 0L);
        statement.bindLong(12, dnd.isDayWednesday() ? 1L : 0L);
        statement.bindLong(13, dnd.isDayThursday() ? 1L : 0L);
        statement.bindLong(14, dnd.isDayFriday() ? 1L : 0L);
        statement.bindLong(15, dnd.isDaySaturday() ? 1L : 0L);
        // Position 16 repeats the id for the WHERE clause.
        statement.bindLong(16, dnd.getId());
    }

    private void bindNotificationGroupId(SQLiteStatement statement, Object entity) {
        NotificationGroupEntity group = (NotificationGroupEntity) entity;
        statement.bindLong(1, group.getId());
    }

    /**
     * hh_notification rows are handled through RuleEntry, so a NotificationGroupEntity passed with
     * code 17 fails the cast.
     */
    private void bindNotificationId(SQLiteStatement statement, Object entity) {
        RuleEntry rule = (RuleEntry) entity;
        statement.bindLong(1, rule.id);
    }

    /**
     * Positions follow the SET column order of code 18's SQL. For example, position 10 is
     * text_content_size, position 18 is repeat, and position 34 is _order from getOrder.
     */
    private void bindNotificationGroupRow(SQLiteStatement statement, Object entity) {
        NotificationGroupEntity group = (NotificationGroupEntity) entity;
        statement.bindLong(1, group.getId());
        if (group.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, group.getName());
        }

        statement.bindLong(3, group.isMonitoring() ? 1L : 0L);
        // alert is nullable text.
        if (group.getAlert() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, group.getAlert());
        }

        statement.bindLong(5, group.isTextAppName() ? 1L : 0L);
        statement.bindLong(6, group.isTextName() ? 1L : 0L);
        statement.bindLong(7, group.isTextTitle() ? 1L : 0L);
        statement.bindLong(8, group.isTextContent() ? 1L : 0L);
        statement.bindLong(9, group.isTextBigContent() ? 1L : 0L);
        // Numeric settings are bound with bindLong instead of the 1/0 boolean form.
        statement.bindLong(10, group.getTextContentSize());
        statement.bindLong(11, group.getDisplayTime());
        statement.bindLong(12, group.getVibrationTimes());
        statement.bindLong(13, group.isImmediate() ? 1L : 0L);
        statement.bindLong(14, group.isConnecting() ? 1L : 0L);
        statement.bindLong(15, group.isReminder() ? 1L : 0L);
        statement.bindLong(16, group.isOngoing() ? 1L : 0L);
        statement.bindLong(17, group.isScreenOff() ? 1L : 0L);
        statement.bindLong(18, group.getRepeat());
        statement.bindLong(19, group.isWakelock() ? 1L : 0L);
        // group_display and group_order are nullable text.
        if (group.getGroupDisplay() == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, group.getGroupDisplay());
        }

        if (group.getGroupOrder() == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, group.getGroupOrder());
        }

        statement.bindLong(22, group.isRemoveDevice() ? 1L : 0L);
        statement.bindLong(23, group.isRemoveWatch() ? 1L : 0L);
        statement.bindLong(24, group.isFilter() ? 1L : 0L);
        statement.bindLong(25, group.isFilterTitle() ? 1L : 0L);
        statement.bindLong(26, group.isFilterContent() ? 1L : 0L);
        statement.bindLong(27, group.isFilterRegex() ? 1L : 0L);
        // The contains and not-contains filter texts are nullable and become SQL NULL when absent.
        if (group.getFilterContainsText() == null) {
            statement.bindNull(28);
        } else {
            statement.bindText(28, group.getFilterContainsText());
        }

        if (group.getFilterNotContainsText() == null) {
            statement.bindNull(29);
        } else {
            statement.bindText(29, group.getFilterNotContainsText());
        }

        statement.bindLong(30, group.isCorrection() ? 1L : 0L);
        statement.bindLong(31, group.isCorrectionTitle() ? 1L : 0L);
        statement.bindLong(32, group.isCorrectionContent() ? 1L : 0L);
        statement.bindLong(33, group.isCorrectionRegex() ? 1L : 0L);
        statement.bindLong(34, group.getOrder());
        // Position 35 repeats the id for the WHERE clause.
        statement.bindLong(35, group.getId());
    }

    /**
     * A null key is bound as NULL. In SQL, `key` = NULL is never true, so that delete removes no
     * row.
     */
    private void bindPreferenceKey(SQLiteStatement statement, Object entity) {
        PreferenceEntity preference = (PreferenceEntity) entity;
        if (preference.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, preference.key);
        }

    }
}
