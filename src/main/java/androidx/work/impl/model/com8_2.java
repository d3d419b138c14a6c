/*
 * Maps a selector number and a long key to one database operation on the object passed to invoke,
 * and returns the result as a plain Object: an entity, a list of entities, a String array, a row
 * count, or null. The selector and key are set once at construction, so an instance always
 * performs the same operation, and each call prepares a new statement. Each branch that runs SQL
 * binds the key to its placeholders, looks up columns by name, builds entities from the rows it
 * steps through, and closes the statement in a finally block. Selectors 0 and 1 hand the key to
 * other code instead, and any throwable raised on any path leaves invoke unchanged through
 * sneakyThrow.
 */
package androidx.work.impl.model;

import androidx.room.util.SQLiteStatementUtil;

import com.inmobi.media.I2;
import com.inmobi.media.q_2;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.work.impl.model.minified.WorkSpecDao_Impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Runs one database query, chosen by the selector, with the key bound as its parameter.
public final class com8_2 implements Function1 {

    /**
     * Chooses the branch of invoke's switch. Values 0 through 22 each have their own case. Any
     * other int, whether negative or above 22, falls to the default branch, which counts the
     * hh_notification rows for the key's group_id. The field is final, so the operation an
     * instance runs cannot change after construction.
     */
    public final int selector;

    /**
     * The one value that every branch uses. Cases 0 and 1 pass it on unchanged, and every other
     * branch binds it to each ? placeholder. Depending on the selector, it is matched as a row id,
     * as a parent id such as workout_id, sleep_id or group_id, as an inclusive lower bound on
     * time, or as an instant that must fall inside a time_start to time_end span. Its meaning
     * therefore comes entirely from the selector it is paired with.
     */
    public final long key;

    /**
     * Takes the key first and the selector second, the reverse of the field order. Both are stored
     * as given, with no range check, so an unknown selector is accepted here and only shows up as
     * the default count query when invoke runs.
     */
    public com8_2(long key, int selector) {
        this.selector = selector;
        this.key = key;
    }

    /**
     * Returns every hh_workout_value row whose workout_id equals the key, as a list of
     * WorkoutValueEntity. The query has no ORDER BY, so the rows come in whatever order SQLite
     * yields. A key with no matching rows gives an empty list, not null. Selector 12 reaches it.
     * obj must be a SQLiteConnection; otherwise the cast throws, and invoke rethrows that
     * exception unchanged.
     */
    private final Object loadWorkoutValues(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_workout_value WHERE `workout_id` =?");
        try {
            // SQLite numbers placeholders from 1, not 0, so the only ? in this query takes index
            // 1.
            statement.bindLong(1, key);
            // Each column position is resolved by name once, before any row is read, and reused
            // for every row in the loop. getColumnIndexOrThrow throws if a name is absent from the
            // result. If a table column is renamed and these names are not, the whole query fails
            // instead of reading the wrong column.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int workoutIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "workout_id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            ArrayList arrayList = new ArrayList();
            // step moves to the next row and returns false after the last one, so the loop adds
            // one entity per matching row. With no matches the body never runs and the empty list
            // is returned.
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long workoutId = statement.getLong(workoutIdColumn);
                long time = statement.getLong(timeColumn);
                // The calendar fields are read as long and narrowed to int. The narrowing keeps
                // the low 32 bits, so small values such as 12 or 59 pass through unchanged.
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                // type is checked with isNull before getText, so a NULL in the table reaches the
                // entity as a Java null.
                String type = statement.isNull(typeColumn) ? null : statement.getText(typeColumn);
                int value = (int) statement.getLong(valueColumn);
                long duration = statement.getLong(durationColumn);
                WorkoutValueEntity workoutValueEntity = new WorkoutValueEntity(id, workoutId, time, year, week, month, day, hour, minute, type, value, duration);
                arrayList.add(workoutValueEntity);
            }
            return arrayList;
        } finally {
            // The finally block closes the statement on every path: when the loop finishes, when a
            // column lookup throws, and when an entity constructor throws. Because finally runs
            // before the return completes, the statement is already closed when the caller
            // receives the list.
            statement.close();
        }
    }

    /**
     * Returns the hh_activity rows whose time is at or after the key, newest first, as
     * ActivityEntity objects; selector 13 reaches it. For example, with key 1000 and rows at times
     * 900, 1000 and 1500, the list holds the 1500 row and then the 1000 row. The 900 row is left
     * out because it falls below the inclusive bound.
     */
    private final Object loadActivities(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // time is the only sort key, so SQLite does not fix the relative order of rows that share
        // the same time.
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_activity WHERE `time` >= ? ORDER BY `time` DESC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
            int calorieColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                // value, distance and calorie are narrowed to int inside the constructor call.
                // Java evaluates arguments left to right, so they are read after the earlier
                // fields while the statement is still on the current row.
                ActivityEntity activityEntity = new ActivityEntity(id, time, year, week, month, day, hour, minute, (int) statement.getLong(valueColumn), (int) statement.getLong(distanceColumn), (int) statement.getLong(calorieColumn));
                arrayList.add(activityEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads every hh_sleep_value row whose sleep_id equals the key as SleepValueEntity objects,
     * for selector 14. It reads the same columns as loadSleepValuesAscending, but this query has
     * no ORDER BY. Callers that need time order get it from selector 11.
     */
    private final Object loadSleepValues(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The key is matched against the parent sleep id, not against this table's own id column.
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_sleep_value WHERE `sleep_id` =?");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int sleepIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sleep_id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long sleepId = statement.getLong(sleepIdColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                // Here value is a text column, unlike the integer value of workout values, and a
                // NULL stays null in the entity.
                String value = statement.isNull(valueColumn) ? null : statement.getText(valueColumn);
                long duration = statement.getLong(durationColumn);
                SleepValueEntity sleepValueEntity = new SleepValueEntity(id, sleepId, time, year, week, month, day, hour, minute, value, duration);
                arrayList.add(sleepValueEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the hh_notification_correction rows of the group whose id is the key, sorted by the
     * find text ascending, for selector 21. SQLite places NULL before any text in ascending order,
     * so a correction whose find is NULL comes first. A group with no corrections gives an empty
     * list.
     */
    private final Object loadNotificationCorrections(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_notification_correction WHERE `group_id` = ? ORDER BY `find` ASC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int groupIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group_id");
            int findColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "find");
            int replaceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replace");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long groupId = statement.getLong(groupIdColumn);
                String find = statement.isNull(findColumn) ? null : statement.getText(findColumn);
                String replace = statement.isNull(replaceColumn) ? null : statement.getText(replaceColumn);
                // NotificationCorrectionEntity takes find and replace before id and groupId, the
                // opposite of the column read order above. The arguments here must therefore
                // follow the constructor, not the table.
                NotificationCorrectionEntity notificationCorrectionEntity = new NotificationCorrectionEntity(find, replace, id, groupId);
                arrayList.add(notificationCorrectionEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the hh_notification rows of the group given by the key as RuleEntry objects, for
     * selector 19. The constructor takes only id, group_id and package_name; the _order column is
     * stored into the entry's order field afterwards.
     */
    private final Object loadNotifications(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The list is sorted by id, not by the _order column that is read into each entry below.
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_notification WHERE `group_id` = ? ORDER BY id ASC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int groupIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group_id");
            int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_order");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long groupId = statement.getLong(groupIdColumn);
                String packageName = statement.isNull(packageNameColumn) ? null : statement.getText(packageNameColumn);
                RuleEntry ruleEntry = new RuleEntry(id, groupId, packageName);
                // order is assigned after construction because this constructor takes no order
                // argument. Without this line, each entry would keep whatever the constructor set
                // instead of the stored _order value.
                ruleEntry.order = (int) statement.getLong(orderColumn);
                arrayList.add(ruleEntry);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Looks up the single hh_notification_group row whose id is the key and maps its thirty-four
     * columns into one NotificationGroupEntity, for selector 22. Returns null when no row has that
     * id.
     */
    private final Object loadNotificationGroup(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_notification_group WHERE id = ?");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int monitoringColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "monitoring");
            int alertColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert");
            int textAppNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_app_name");
            int textNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_name");
            int textTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_title");
            int textContentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_content");
            int textBigContentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_big_content");
            int textContentSizeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_content_size");
            int displayTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_time");
            int vibrationTimesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibration_times");
            int immediateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "immediate");
            int connectingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connecting");
            int reminderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder");
            int ongoingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ongoing");
            int screenOffColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screen_off");
            int repeatColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeat");
            int wakelockColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wakelock");
            int groupDisplayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group_display");
            int groupOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group_order");
            int removeDeviceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remove_device");
            int removeWatchColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remove_watch");
            int filterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter");
            int filterTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter_title");
            int filterContentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter_content");
            int filterRegexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter_regex");
            int filterContainsTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter_contains_text");
            int filterNotContainsTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter_not_contains_text");
            int correctionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "correction");
            int correctionTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "correction_title");
            int correctionContentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "correction_content");
            int correctionRegexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "correction_regex");
            int orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_order");
            // Starts as null and is replaced only if step finds a row, so a missing id returns
            // null instead of throwing.
            NotificationGroupEntity notificationGroupEntity = null;
            // step is called at most once, so the entity is built from the first row only and any
            // later row the query could yield is never read.
            if (statement.step()) {
                long id = statement.getLong(idColumn);
                String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                // Flags are stored as integers and become booleans by comparison with zero. The
                // long is first narrowed to int, then tested. A stored 0 gives false, and 1 or 2
                // gives true.
                boolean monitoring = (int) statement.getLong(monitoringColumn) != 0;
                String alert = statement.isNull(alertColumn) ? null : statement.getText(alertColumn);
                boolean textAppName = (int) statement.getLong(textAppNameColumn) != 0;
                boolean textName = (int) statement.getLong(textNameColumn) != 0;
                boolean textTitle = (int) statement.getLong(textTitleColumn) != 0;
                boolean textContent = (int) statement.getLong(textContentColumn) != 0;
                boolean textBigContent = (int) statement.getLong(textBigContentColumn) != 0;
                // Sizes and counts such as text_content_size, display_time and vibration_times,
                // and later repeat and _order, are kept as narrowed ints rather than booleans, so
                // they are not compared with zero.
                int textContentSize = (int) statement.getLong(textContentSizeColumn);
                int displayTime = (int) statement.getLong(displayTimeColumn);
                int vibrationTimes = (int) statement.getLong(vibrationTimesColumn);
                boolean immediate = (int) statement.getLong(immediateColumn) != 0;
                boolean connecting = (int) statement.getLong(connectingColumn) != 0;
                boolean reminder = (int) statement.getLong(reminderColumn) != 0;
                boolean ongoing = (int) statement.getLong(ongoingColumn) != 0;
                boolean screenOff = (int) statement.getLong(screenOffColumn) != 0;
                int repeat = (int) statement.getLong(repeatColumn);
                boolean wakelock = (int) statement.getLong(wakelockColumn) != 0;
                String groupDisplay = statement.isNull(groupDisplayColumn) ? null : statement.getText(groupDisplayColumn);
                String groupOrder = statement.isNull(groupOrderColumn) ? null : statement.getText(groupOrderColumn);
                boolean removeDevice = (int) statement.getLong(removeDeviceColumn) != 0;
                boolean removeWatch = (int) statement.getLong(removeWatchColumn) != 0;
                boolean filter = (int) statement.getLong(filterColumn) != 0;
                boolean filterTitle = (int) statement.getLong(filterTitleColumn) != 0;
                boolean filterContent = (int) statement.getLong(filterContentColumn) != 0;
                boolean filterRegex = (int) statement.getLong(filterRegexColumn) != 0;
                String filterContainsText = statement.isNull(filterContainsTextColumn) ? null : statement.getText(filterContainsTextColumn);
                String filterNotContainsText = statement.isNull(filterNotContainsTextColumn) ? null : statement.getText(filterNotContainsTextColumn);
                boolean correction = (int) statement.getLong(correctionColumn) != 0;
                boolean correctionTitle = (int) statement.getLong(correctionTitleColumn) != 0;
                boolean correctionContent = (int) statement.getLong(correctionContentColumn) != 0;
                boolean correctionRegex = (int) statement.getLong(correctionRegexColumn) != 0;
                int order = (int) statement.getLong(orderColumn);
                notificationGroupEntity = new NotificationGroupEntity(id, name, monitoring, alert, textAppName, textName, textTitle, textContent, textBigContent, textContentSize, displayTime, vibrationTimes, immediate, connecting, reminder, ongoing, screenOff, repeat, wakelock, groupDisplay, groupOrder, removeDevice, removeWatch, filter, filterTitle, filterContent, filterRegex, filterContainsText, filterNotContainsText, correction, correctionTitle, correctionContent, correctionRegex, order);
            }
            // null tells the caller that no group with this id exists. Nothing here throws for a
            // missing row, so callers must check for null.
            return notificationGroupEntity;
        } finally {
            statement.close();
        }
    }

    /**
     * Fetches the one hh_sleep row whose id equals the key as a SleepEntity, or null if there is
     * none, for selector 15. Case 7 builds the same entity from the same columns, but for every
     * row at or after a time.
     */
    private final Object loadSleep(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The key is matched against id here, whereas case 7 uses it as a lower bound on time.
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_sleep WHERE `id` =?");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
            int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
            // Remains null unless step finds a row, so an unknown id produces null rather than an
            // exception.
            SleepEntity sleepEntity = null;
            if (statement.step()) {
                long id = statement.getLong(idColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                sleepEntity = new SleepEntity(id, time, year, week, month, day, statement.getLong(timeStartColumn), statement.getLong(timeEndColumn));
            }
            return sleepEntity;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the hh_pulse rows whose time is at or after the key, newest first, for selector 16.
     * Both the value column and the _synchronized flag go straight into the PulseEntity
     * constructor. The flag becomes true for any nonzero stored int.
     */
    private final Object loadPulses(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_pulse WHERE `time` >= ? ORDER BY `time` DESC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int synchronizedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_synchronized");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                PulseEntity pulseEntity = new PulseEntity(id, time, year, week, month, day, hour, minute, (int) statement.getLong(valueColumn), ((int) statement.getLong(synchronizedColumn)) != 0);
                arrayList.add(pulseEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the hh_sleep_value rows of the sleep whose id is the key, earliest time first, for
     * selector 11. Selecting hh_sleep_value.* yields the same column names as SELECT *, so the
     * by-name lookups below match those in loadSleepValues.
     */
    private final Object loadSleepValuesAscending(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // ASC orders the values from earliest to latest time. Rows that share a time have no fixed
        // relative order.
        SQLiteStatement statement = connection.prepare("SELECT hh_sleep_value.* FROM hh_sleep_value WHERE `sleep_id` = ? ORDER BY `time` ASC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int sleepIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sleep_id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long sleepId = statement.getLong(sleepIdColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                String value = statement.isNull(valueColumn) ? null : statement.getText(valueColumn);
                SleepValueEntity sleepValueEntity = new SleepValueEntity(id, sleepId, time, year, week, month, day, hour, minute, value, statement.getLong(durationColumn));
                arrayList.add(sleepValueEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the hh_blood_oxygen rows whose time is at or after the key, newest first, for
     * selector 17. Unlike the pulse loader, this constructor does not take the reading, so value
     * is written into each entity in a separate step after it is built.
     */
    private final Object loadBloodOxygen(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM hh_blood_oxygen WHERE `time` >= ? ORDER BY `time` DESC");
        try {
            statement.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
            int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int synchronizedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_synchronized");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long time = statement.getLong(timeColumn);
                int year = (int) statement.getLong(yearColumn);
                int week = (int) statement.getLong(weekColumn);
                int month = (int) statement.getLong(monthColumn);
                int day = (int) statement.getLong(dayColumn);
                int hour = (int) statement.getLong(hourColumn);
                int minute = (int) statement.getLong(minuteColumn);
                // The _synchronized column becomes true for any nonzero stored int and is passed
                // as the last constructor argument.
                BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(id, time, year, week, month, day, hour, minute, ((int) statement.getLong(synchronizedColumn)) != 0);
                // Without this assignment, each entity would keep whatever value its constructor
                // sets instead of the stored reading.
                bloodOxygenEntity.value = (int) statement.getLong(valueColumn);
                arrayList.add(bloodOxygenEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the operation chosen by selector with obj as its argument and returns the result boxed
     * as Object. The delete branches return null, and so do single-row lookups that find nothing.
     * obj must be a SQLiteConnection for every selector except 1. A wrong type raises
     * ClassCastException inside the try, and that exception is rethrown as is, like any other
     * failure.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Selectors 11 to 17, 19, 21 and 22 forward to the private loaders above; the other
            // selectors have their work inline in their case. Every case returns, so no case falls
            // through into the next.
            switch (this.selector) {
                case 0:
                    // Hands the key and the connection to WorkSpecDao_Impl.goto_ and returns
                    // whatever it produces. No statement is prepared here for this selector.
                    return WorkSpecDao_Impl.goto_(this.key, (SQLiteConnection) obj);
                case 1:
                    // This case alone casts obj to I2, not to SQLiteConnection. The key is passed on
                    // unchanged and the call's result is returned as is.
                    return q_2.a(this.key, (I2) obj);
                // Loads the hh_reminder row whose id is the key into a ReminderEntity, or returns
                // null when none exists. The seven day columns become one boolean each, Sunday
                // first, in the order the constructor takes them.
                case 2: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_reminder WHERE id = ?");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        int repeatIntervalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeat_interval");
                        int deviceIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_ids");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int notificationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notification");
                        int daySundayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_sunday");
                        int dayMondayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_monday");
                        int dayTuesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_tuesday");
                        int dayWednesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_wednesday");
                        int dayThursdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_thursday");
                        int dayFridayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_friday");
                        int daySaturdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_saturday");
                        ReminderEntity reminderEntity = null;
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            String type = statement.isNull(typeColumn) ? null : statement.getText(typeColumn);
                            long timeStart = statement.getLong(timeStartColumn);
                            long timeEnd = statement.getLong(timeEndColumn);
                            long repeatInterval = statement.getLong(repeatIntervalColumn);
                            String deviceIds = statement.isNull(deviceIdsColumn) ? null : statement.getText(deviceIdsColumn);
                            // name is read with an explicit null check instead of the conditional
                            // expression used for type and device_ids. Both forms turn a NULL
                            // column into a Java null.
                            String name = null;
                            if (!statement.isNull(nameColumn)) {
                                name = statement.getText(nameColumn);
                            }
                            boolean notification = (int) statement.getLong(notificationColumn) != 0;
                            boolean daySunday = (int) statement.getLong(daySundayColumn) != 0;
                            boolean dayMonday = (int) statement.getLong(dayMondayColumn) != 0;
                            boolean dayTuesday = (int) statement.getLong(dayTuesdayColumn) != 0;
                            boolean dayWednesday = (int) statement.getLong(dayWednesdayColumn) != 0;
                            boolean dayThursday = (int) statement.getLong(dayThursdayColumn) != 0;
                            boolean dayFriday = (int) statement.getLong(dayFridayColumn) != 0;
                            boolean daySaturday = (int) statement.getLong(daySaturdayColumn) != 0;
                            reminderEntity = new ReminderEntity(id, enabled, type, timeStart, timeEnd, repeatInterval, deviceIds, name, notification, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday);
                        }
                        return reminderEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Loads the hh_dnd row whose id is the key into a DndEntity, or returns null when
                // there is none. time_start and time_end stay longs. The three enable flags and
                // the seven day flags each become a boolean by comparison with zero.
                case 3: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_dnd WHERE id = ?");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int enableCallColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enable_call");
                        int enableNotificationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enable_notification");
                        int enableBluetoothColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enable_bluetooth");
                        int daySundayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_sunday");
                        int dayMondayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_monday");
                        int dayTuesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_tuesday");
                        int dayWednesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_wednesday");
                        int dayThursdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_thursday");
                        int dayFridayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_friday");
                        int daySaturdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_saturday");
                        DndEntity dndEntity = null;
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            long timeStart = statement.getLong(timeStartColumn);
                            long timeEnd = statement.getLong(timeEndColumn);
                            String name = null;
                            if (!statement.isNull(nameColumn)) {
                                name = statement.getText(nameColumn);
                            }
                            boolean enableCall = (int) statement.getLong(enableCallColumn) != 0;
                            boolean enableNotification = (int) statement.getLong(enableNotificationColumn) != 0;
                            boolean enableBluetooth = (int) statement.getLong(enableBluetoothColumn) != 0;
                            boolean daySunday = (int) statement.getLong(daySundayColumn) != 0;
                            boolean dayMonday = (int) statement.getLong(dayMondayColumn) != 0;
                            boolean dayTuesday = (int) statement.getLong(dayTuesdayColumn) != 0;
                            boolean dayWednesday = (int) statement.getLong(dayWednesdayColumn) != 0;
                            boolean dayThursday = (int) statement.getLong(dayThursdayColumn) != 0;
                            boolean dayFriday = (int) statement.getLong(dayFridayColumn) != 0;
                            // day_saturday is read inline as the last constructor argument, after
                            // every other column of the same row.
                            dndEntity = new DndEntity(id, enabled, timeStart, timeEnd, name, enableCall, enableNotification, enableBluetooth, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, (int) statement.getLong(daySaturdayColumn) != 0);
                        }
                        return dndEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Returns the single hh_battery row with the latest time at or after the key, or
                // null if no row is that recent. For example, with key 500 and rows at 400, 600
                // and 700, the query picks the 700 row. With key 800, nothing matches and null
                // comes back.
                case 4: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // LIMIT 1 makes this a single-row lookup, which is why step is called under if
                    // rather than while.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_battery WHERE `time` >= ? ORDER BY `time` DESC LIMIT 1");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int levelColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "level");
                        BatteryEntity batteryEntity = null;
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            int state = (int) statement.getLong(stateColumn);
                            long time = statement.getLong(timeColumn);
                            int level = (int) statement.getLong(levelColumn);
                            // BatteryEntity takes state and level before id and time, unlike the
                            // column read order, so these arguments follow the constructor's
                            // order.
                            batteryEntity = new BatteryEntity(state, level, id, time);
                        }
                        return batteryEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Loads the hh_alarm row whose id is the key into an AlarmEntity, or returns null
                // if none exists. device_id is narrowed to int, time stays a long, and the day
                // columns map to seven booleans from Sunday to Saturday.
                case 5: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_alarm WHERE id = ?");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int deviceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int enableBluetoothColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enable_bluetooth");
                        int daySundayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_sunday");
                        int dayMondayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_monday");
                        int dayTuesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_tuesday");
                        int dayWednesdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_wednesday");
                        int dayThursdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_thursday");
                        int dayFridayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_friday");
                        int daySaturdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_saturday");
                        AlarmEntity alarmEntity = null;
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            long time = statement.getLong(timeColumn);
                            int deviceId = (int) statement.getLong(deviceIdColumn);
                            String name = null;
                            if (!statement.isNull(nameColumn)) {
                                name = statement.getText(nameColumn);
                            }
                            boolean enableBluetooth = (int) statement.getLong(enableBluetoothColumn) != 0;
                            boolean daySunday = (int) statement.getLong(daySundayColumn) != 0;
                            boolean dayMonday = (int) statement.getLong(dayMondayColumn) != 0;
                            boolean dayTuesday = (int) statement.getLong(dayTuesdayColumn) != 0;
                            boolean dayWednesday = (int) statement.getLong(dayWednesdayColumn) != 0;
                            boolean dayThursday = (int) statement.getLong(dayThursdayColumn) != 0;
                            boolean dayFriday = (int) statement.getLong(dayFridayColumn) != 0;
                            alarmEntity = new AlarmEntity(id, enabled, time, deviceId, name, enableBluetooth, daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, (int) statement.getLong(daySaturdayColumn) != 0);
                        }
                        return alarmEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Lists every hh_workout row whose time is at or after the key, newest first, as
                // WorkoutEntity objects. An empty list means no workout is that recent.
                case 6: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_workout WHERE `time` >= ? ORDER BY `time` DESC");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                        int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                        int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int stepColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "step");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int calorieColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
                        int heartRateMinColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_min");
                        int heartRateMaxColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_max");
                        int heartRateAvgColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_avg");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            long time = statement.getLong(timeColumn);
                            int year = (int) statement.getLong(yearColumn);
                            int week = (int) statement.getLong(weekColumn);
                            int month = (int) statement.getLong(monthColumn);
                            int day = (int) statement.getLong(dayColumn);
                            long timeStart = statement.getLong(timeStartColumn);
                            long timeEnd = statement.getLong(timeEndColumn);
                            String type = statement.isNull(typeColumn) ? null : statement.getText(typeColumn);
                            int step = (int) statement.getLong(stepColumn);
                            int distance = (int) statement.getLong(distanceColumn);
                            int calorie = (int) statement.getLong(calorieColumn);
                            int heartRateMin = (int) statement.getLong(heartRateMinColumn);
                            int heartRateMax = (int) statement.getLong(heartRateMaxColumn);
                            int heartRateAvg = (int) statement.getLong(heartRateAvgColumn);
                            WorkoutEntity workoutEntity = new WorkoutEntity(time, year, week, month, day, timeStart, timeEnd, type, step, distance, calorie, heartRateMin, heartRateMax, heartRateAvg);
                            // The WorkoutEntity constructor takes no id, so the row's id is copied
                            // in after construction. Without this line, id would keep whatever the
                            // constructor set, not the database id.
                            workoutEntity.id = statement.getLong(idColumn);
                            arrayList.add(workoutEntity);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                // Lists the hh_sleep rows whose time is at or after the key, newest first. Each
                // SleepEntity is built from the same eight columns as the single lookup in
                // loadSleep.
                case 7: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_sleep WHERE `time` >= ? ORDER BY `time` DESC");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                        int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                        int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            long time = statement.getLong(timeColumn);
                            int year = (int) statement.getLong(yearColumn);
                            int week = (int) statement.getLong(weekColumn);
                            int month = (int) statement.getLong(monthColumn);
                            int day = (int) statement.getLong(dayColumn);
                            SleepEntity sleepEntity = new SleepEntity(id, time, year, week, month, day, statement.getLong(timeStartColumn), statement.getLong(timeEndColumn));
                            arrayList.add(sleepEntity);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                // Finds the workout whose time_start to time_end span contains the key, with both
                // ends inclusive, and returns it or null. If several spans contain the key, ORDER
                // BY time DESC LIMIT 1 keeps the one with the latest time. For example, key 150
                // matches a row spanning 100 to 200 and a row spanning 150 to 150, but not a row
                // spanning 160 to 300.
                case 8: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_workout WHERE `time_start` <= ?  AND `time_end` >= ? ORDER BY `time` DESC LIMIT 1");
                    try {
                        // The same key fills both placeholders: index 1 for the time_start bound
                        // and index 2 for the time_end bound. An unbound placeholder acts as SQL
                        // NULL, so binding only one would make the other comparison never true,
                        // and no row would match.
                        statement.bindLong(1, key);
                        statement.bindLong(2, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                        int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                        int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int stepColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "step");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int calorieColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
                        int heartRateMinColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_min");
                        int heartRateMaxColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_max");
                        int heartRateAvgColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_avg");
                        WorkoutEntity workoutEntity = null;
                        if (statement.step()) {
                            long time = statement.getLong(timeColumn);
                            int year = (int) statement.getLong(yearColumn);
                            int week = (int) statement.getLong(weekColumn);
                            int month = (int) statement.getLong(monthColumn);
                            int day = (int) statement.getLong(dayColumn);
                            long timeStart = statement.getLong(timeStartColumn);
                            long timeEnd = statement.getLong(timeEndColumn);
                            String type = null;
                            if (!statement.isNull(typeColumn)) {
                                type = statement.getText(typeColumn);
                            }
                            int step = (int) statement.getLong(stepColumn);
                            int distance = (int) statement.getLong(distanceColumn);
                            int calorie = (int) statement.getLong(calorieColumn);
                            int heartRateMin = (int) statement.getLong(heartRateMinColumn);
                            int heartRateMax = (int) statement.getLong(heartRateMaxColumn);
                            int heartRateAvg = (int) statement.getLong(heartRateAvgColumn);
                            workoutEntity = new WorkoutEntity(time, year, week, month, day, timeStart, timeEnd, type, step, distance, calorie, heartRateMin, heartRateMax, heartRateAvg);
                            workoutEntity.id = statement.getLong(idColumn);
                        }
                        return workoutEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Fetches the hh_workout row whose id is the key, with the same column mapping as
                // cases 6 and 8, and returns null if the id is absent.
                case 9: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM hh_workout WHERE `id`=?");
                    try {
                        statement.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int weekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                        int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                        int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int timeStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                        int timeEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int stepColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "step");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                        int calorieColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
                        int heartRateMinColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_min");
                        int heartRateMaxColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_max");
                        int heartRateAvgColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_avg");
                        WorkoutEntity workoutEntity = null;
                        if (statement.step()) {
                            long time = statement.getLong(timeColumn);
                            int year = (int) statement.getLong(yearColumn);
                            int week = (int) statement.getLong(weekColumn);
                            int month = (int) statement.getLong(monthColumn);
                            int day = (int) statement.getLong(dayColumn);
                            long timeStart = statement.getLong(timeStartColumn);
                            long timeEnd = statement.getLong(timeEndColumn);
                            String type = null;
                            if (!statement.isNull(typeColumn)) {
                                type = statement.getText(typeColumn);
                            }
                            int step = (int) statement.getLong(stepColumn);
                            int distance = (int) statement.getLong(distanceColumn);
                            int calorie = (int) statement.getLong(calorieColumn);
                            int heartRateMin = (int) statement.getLong(heartRateMinColumn);
                            int heartRateMax = (int) statement.getLong(heartRateMaxColumn);
                            int heartRateAvg = (int) statement.getLong(heartRateAvgColumn);
                            workoutEntity = new WorkoutEntity(time, year, week, month, day, timeStart, timeEnd, type, step, distance, calorie, heartRateMin, heartRateMax, heartRateAvg);
                            workoutEntity.id = statement.getLong(idColumn);
                        }
                        return workoutEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Deletes every hh_workout_value row whose workout_id is the key and returns null.
                // A key with no values deletes nothing and still returns null.
                case 10: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("DELETE FROM hh_workout_value WHERE `workout_id` =?");
                    try {
                        statement.bindLong(1, key);
                        // A single step runs the DELETE to completion. Its boolean result is not
                        // used, because a DELETE produces no rows to read.
                        statement.step();
                        // finally still runs after this return, so the statement is closed before
                        // null reaches the caller.
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                // Case 11 is the time-ordered variant and case 14 the unordered variant of the
                // same sleep-value lookup.
                case 11:
                    return loadSleepValuesAscending(obj);
                case 12:
                    return loadWorkoutValues(obj);
                case 13:
                    return loadActivities(obj);
                case 14:
                    return loadSleepValues(obj);
                case 15:
                    return loadSleep(obj);
                case 16:
                    return loadPulses(obj);
                case 17:
                    return loadBloodOxygen(obj);
                // Deletes all hh_notification_correction rows of the group whose id is the key and
                // returns null. It removes exactly the rows that selector 21 would list for the
                // same key.
                case 18: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("DELETE FROM hh_notification_correction WHERE `group_id` = ?");
                    try {
                        statement.bindLong(1, key);
                        statement.step();
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 19:
                    return loadNotifications(obj);
                // Returns the package_name values of the group's hh_notification rows as a String
                // array. The query has no ORDER BY, so element order is whatever SQLite yields,
                // and duplicate names are kept.
                case 20: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT `package_name` FROM hh_notification WHERE `group_id` = ?");
                    try {
                        statement.bindLong(1, key);
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // The query selects one column, so index 0 is package_name. A NULL
                            // entry is added as null rather than skipped, so the array length
                            // always equals the number of matching rows.
                            String packageName = !statement.isNull(0) ? statement.getText(0) : null;
                            arrayList.add(packageName);
                        }
                        // toArray with a zero-length array returns a new array of exactly the
                        // list's size. With no matching rows, the result is an empty array, never
                        // null.
                        String[] packageNames = (String[]) arrayList.toArray(new String[0]);
                        return packageNames;
                    } finally {
                        statement.close();
                    }
                }
                case 21:
                    return loadNotificationCorrections(obj);
                case 22:
                    return loadNotificationGroup(obj);
                // Every selector outside 0 to 22 lands here. It counts the hh_notification rows of
                // the group given by the key and returns the count as a boxed Integer.
                default: {
                    long key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // COUNT(0) counts every row the WHERE clause keeps, because the constant 0 is
                    // never NULL, so it gives the same number as COUNT(*).
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(0) FROM hh_notification WHERE `group_id` = ?");
                    try {
                        statement.bindLong(1, key);
                        // COUNT always yields exactly one row, even when nothing matches, so step
                        // is true and the count is read from column 0. The fallback to 0 only
                        // applies if step returns false. The count is narrowed to int.
                        int count = statement.step() ? (int) statement.getLong(0) : 0;
                        return count;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns, because it throws the caught throwable itself; the throw
            // keyword here only tells the compiler that this path ends. invoke cannot declare
            // checked exceptions, and this lets checked ones, such as those the loaders declare,
            // leave with their original type instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown whatever its type.
        // At the call site T is inferred as RuntimeException, so the compiler requires no throws
        // clause there.
        throw (T) thrown;
    }
}
